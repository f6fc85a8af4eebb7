/*
 * Checks what the mod plays on client ticks for valve handles, pulleys, clutches and gearshifts.
 * Each test builds a Host, places blocks around the player with saved tags and a power state, and
 * changes them between ticks. tick() returns only the sounds first played in that tick, sorted,
 * while loops() and volumes() read the loops still held. Descriptions give x and z relative to the
 * player and y as absolute, at block centres, so a block placed at dy 20 sounds at y 84.5.
 */
package com.telvano.createmoresounds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

class ClientSoundHandlerTest {

    @Test
    void loadingRegistersEverySoundUnderItsOwnName() throws ReflectiveOperationException {
        // The first Host made in the run loads the mod, and loading fills the sound registry read
        // below.
        new Host();
        int entries = 0;
        for (Field field : SoundRegistry.class.getFields()) {
            // Only public fields typed exactly RegistryObject are counted, so the 9 below is the
            // number of such fields.
            if (field.getType() != RegistryObject.class) continue;
            SoundEvent event = (SoundEvent) ((RegistryObject<?>) field.get(null)).get();
            ResourceLocation name = ForgeRegistries.SOUND_EVENTS.getKey(event);
            // Each event's own location must equal its registry key under the createmoresounds
            // namespace, so a key with path valve_turn needs the location
            // createmoresounds:valve_turn.
            assertEquals("createmoresounds:" + name.m_135815_(), event.getLocation().toString());
            entries++;
        }
        assertEquals(9, entries);
    }

    @Test
    void valveLoopsWhileTurnedAndAgainOnTheNextTurn() {
        Host host = new Host();
        BlockEntity valve = host.place("valve_handle", 3, 0, 3, Host.tag().putInt("InUse", 1), false);
        // InUse 1 plays the turn loop once at the valve's centre; the next tick plays nothing new
        // while that loop stays held.
        assertEquals(List.of("valve_turn 3.5 64.5 3.5"), host.tick());
        assertEquals(List.of(), host.tick());
        assertEquals(List.of("valve_turn 3.5 64.5 3.5"), host.loops());

        valve.setSaved(Host.tag().putInt("InUse", 0));
        host.tick();
        // Dropping InUse to 0 ends the held loop within one tick.
        assertEquals(List.of(), host.loops());

        // Any nonzero InUse counts as turned, 2 here, and a new turn plays the loop again.
        valve.setSaved(Host.tag().putInt("InUse", 2));
        assertEquals(List.of("valve_turn 3.5 64.5 3.5"), host.tick());
    }

    @Test
    void ropePulleyLoopsFollowTheRope() {
        Host host = new Host();
        runPulley(host, host.place("rope_pulley", 2, 20, 2, Host.tag(), false), "pulley_loop");
    }

    @Test
    void chainPulleyLoopsFollowTheChainApartFromARopePulley() {
        Host host = new Host();
        host.place("rope_pulley", 5, 20, 5, running(14), false);
        host.tick();
        runPulley(host, host.place("chain_pulley", 2, 20, 2, Host.tag(), false), "chain_pulley_loop");
        assertEquals(3, host.loops().size());
    }

    /** Runs a pulley at 2 84 2 out to 14 blocks, then stops it, checking the loops of that sound. */
    private static void runPulley(Host host, BlockEntity pulley, String sound) {
        pulley.setSaved(running(2));
        assertEquals(List.of(sound + " 2.5 84.5 2.5"), host.tick());
        pulley.setSaved(running(6));
        host.tick();
        host.tick();
        // The head stays at y 84.5 and the end sits Offset blocks lower, so offset 6 gives 84.5 -
        // 6 = 78.5.
        assertTrue(host.loops().containsAll(List.of(sound + " 2.5 84.5 2.5", sound + " 2.5 78.5 2.5")));
        pulley.setSaved(running(14));
        host.tick();
        host.tick();
        // At offset 14 the end is 84.5 - 14 = 70.5, and a third loop is held midway at (84.5 +
        // 70.5) / 2 = 77.5.
        assertTrue(host.loops().containsAll(
                List.of(sound + " 2.5 84.5 2.5", sound + " 2.5 70.5 2.5", sound + " 2.5 77.5 2.5")));
        // Loops of other blocks are counted first, so the check after stopping shows only this
        // pulley's three were removed.
        int others = host.loops().size() - 3;

        // Running false with the offset unchanged must drop every loop of this sound at this
        // pulley.
        pulley.setSaved(Host.tag().putBoolean("Running", false).putFloat("Offset", 14));
        host.tick();
        assertEquals(others, host.loops().size());
        assertTrue(host.loops().stream().noneMatch(loop -> loop.startsWith(sound + " 2.5")));
    }

    private static CompoundTag running(float offset) {
        return Host.tag().putBoolean("Running", true).putFloat("Offset", offset);
    }

    @Test
    void elevatorPlaysStartLoopsAndStop() {
        Host host = new Host();
        BlockEntity elevator = host.place("elevator_pulley", 2, 20, 2, offset(0), false);
        // Offset 0 when the elevator is first seen plays nothing.
        assertEquals(List.of(), host.tick());

        elevator.setSaved(offset(1));
        // A move from 0 to 1 plays a loop at the head and a start sound at each end, 84.5 and
        // 83.5.
        assertEquals(List.of("elevator_loop 2.5 84.5 2.5", "elevator_start 2.5 83.5 2.5",
                "elevator_start 2.5 84.5 2.5"), host.tick());
        elevator.setSaved(offset(12));
        assertEquals(List.of("elevator_loop 2.5 84.5 2.5", "elevator_loop 2.5 84.5 2.5"), host.tick());
        elevator.setSaved(offset(13));
        assertEquals(List.of(), host.tick());
        // From 12 to 13 nothing new plays, but loops are held at the end 84.5 - 13 = 71.5, the
        // midpoint 78.0 and the head.
        assertEquals(List.of("elevator_loop 2.5 71.5 2.5", "elevator_loop 2.5 78.0 2.5",
                "elevator_loop 2.5 84.5 2.5"), host.loops());

        // Five still ticks play nothing; the sixth plays a stop sound at both ends, and one tick
        // later no loops remain.
        for (int still = 1; still <= 5; still++) assertEquals(List.of(), host.tick());
        assertEquals(List.of("elevator_stop 2.5 71.5 2.5", "elevator_stop 2.5 84.5 2.5"), host.tick());
        host.tick();
        assertEquals(List.of(), host.loops());
    }

    private static CompoundTag offset(float offset) {
        return Host.tag().putFloat("Offset", offset);
    }

    @Test
    void hoseLoopsRiseWhileItMovesAndFallBackWhenStill() {
        Host host = new Host();
        BlockEntity hose = host.place("hose_pulley", 2, 20, 2, hoseOffset(0), false);
        // A hose already placed holds a head loop from its first tick, at volume 0.001.
        assertEquals(List.of("pulley_loop 2.5 84.5 2.5"), host.tick());
        assertEquals(List.of(0.001f), host.volumes());

        hose.setSaved(hoseOffset(6));
        host.tick();
        hose.setSaved(hoseOffset(12));
        host.tick();
        hose.setSaved(hoseOffset(13));
        host.tick();
        assertEquals(List.of("pulley_loop 2.5 71.5 2.5", "pulley_loop 2.5 78.0 2.5", "pulley_loop 2.5 84.5 2.5"),
                host.loops());
        // Once run out to 13, the three loops at 71.5, 78.0 and 84.5 are held at volume 0.06.
        assertEquals(Collections.nCopies(3, 0.06f), host.volumes());

        for (int still = 1; still <= 5; still++) host.tick();
        // Five still ticks keep 0.06; the sixth lowers all three to 0.001, and they stay held.
        assertEquals(Collections.nCopies(3, 0.06f), host.volumes());
        host.tick();
        assertEquals(Collections.nCopies(3, 0.001f), host.volumes());
        assertEquals(3, host.loops().size());
    }

    private static CompoundTag hoseOffset(float value) {
        return Host.tag().put("Offset", Host.tag().putFloat("Value", value));
    }

    @Test
    void clutchesAndGearshiftsSoundOnPowerChanges() {
        Host host = new Host();
        List<BlockEntity> shafts = List.of(host.place("clutch", 1, 0, 1, Host.tag(), false),
                host.place("inverted_clutch", 2, 0, 1, Host.tag(), false),
                host.place("gearshift", 3, 0, 1, Host.tag(), false),
                host.place("inverted_gearshift", 4, 0, 1, Host.tag(), false));
        assertEquals(List.of(), host.tick());

        shafts.forEach(be -> host.power(be, true));
        // Results are sorted by name: with power on, the clutch engages, the inverted clutch
        // disengages and both gearshifts toggle, while removing power swaps the two clutch sounds.
        assertEquals(List.of("clutch_disengage 2.5 64.5 1.5", "clutch_engage 1.5 64.5 1.5",
                "gearshift_toggle 3.5 64.5 1.5", "gearshift_toggle 4.5 64.5 1.5"), host.tick());
        // Keeping the same power plays nothing more.
        assertEquals(List.of(), host.tick());

        shafts.forEach(be -> host.power(be, false));
        assertEquals(List.of("clutch_disengage 1.5 64.5 1.5", "clutch_engage 2.5 64.5 1.5",
                "gearshift_toggle 3.5 64.5 1.5", "gearshift_toggle 4.5 64.5 1.5"), host.tick());
    }

    @Test
    void blocksMoreThanTwoChunksAwayAreNotHeard() {
        Host host = new Host();
        // The player's chunk x is 64 times the world count, and 48 blocks east lands 3 chunks
        // away; z -33 falls in chunk -3, since -33 >> 4 = -3.
        host.place("valve_handle", 48, 0, 0, Host.tag().putInt("InUse", 1), false);
        host.place("valve_handle", 0, 0, -33, Host.tag().putInt("InUse", 1), false);
        assertEquals(List.of(), host.tick());
    }

    @Test
    void aFirstSightingPlaysNothing() {
        Host host = new Host();
        // A clutch already powered and an elevator already at offset 10 when first seen play
        // nothing on the first tick or the next.
        host.place("clutch", 1, 0, 1, Host.tag(), true);
        host.place("elevator_pulley", 2, 20, 2, offset(10), false);
        assertEquals(List.of(), host.tick());
        assertEquals(List.of(), host.tick());
    }

    @Test
    void theStartPhaseDoesNothing() {
        Host host = new Host();
        host.place("valve_handle", 3, 0, 3, Host.tag().putInt("InUse", 1), false);
        // Only the START phase is posted here, so a valve in use must play nothing on it.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertEquals(List.of(), host.mc.m_91106_().getPlayed());
    }

    @Test
    void anElevatorIsLeftAloneWhileThePauseLasts() {
        Host host = new Host();
        BlockEntity elevator = host.place("elevator_pulley", 2, 20, 2, offset(0), false);
        host.tick();
        // While paused, Minecraft.tick still posts both phases but skips the sound manager tick,
        // and the offset change made now plays nothing.
        host.mc.setPaused(true);
        elevator.setSaved(offset(1));
        assertEquals(List.of(), host.tick());
        host.mc.setPaused(false);
        // The first unpaused tick plays the three sounds of the move from 0 to 1: a loop and two
        // starts.
        assertEquals(3, host.tick().size());
    }
}
