/*
 * Once per client tick, scans block entities in the 5 by 5 chunks around the block position of
 * mc.f_91074_ and starts or stops sounds for valve handles, pulleys, clutches and gearshifts from
 * their synced data and block state. onClientTick matches each block by the string from its
 * registry key's m_135815_(), reads values such as InUse, Running and Offset, and passes new sound
 * instances to mc.m_91106_().m_120367_. Static maps keyed by position, or by position-based
 * strings, hold one live instance per role, so a loop is not restarted every tick. A final pass
 * drops instances that report m_7801_. Other maps carry the last powered state and the elevator's
 * offset, movement flag and still count from one tick to the next.
 */
package com.telvano.createmoresounds;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = CreateMoreSounds.MOD_ID, value = Dist.CLIENT)
public class ClientSoundHandler {
    /**
     * One valve sound per block position; a new one replaces it only after the stored instance
     * reports m_7801_.
     */
    private static final Map<BlockPos, ValveTurnSoundInstance> activeValveSounds = new HashMap<>();
    /**
     * Shared by rope and chain pulleys. Keys are the value of pos.m_123344_() plus a role suffix,
     * so each pulley can hold up to three loops (top, bottom, middle).
     */
    private static final Map<String, PulleyLoopSoundInstance> activePulleySounds = new HashMap<>();
    private static final Map<String, ElevatorSoundInstance> activeElevatorSounds = new HashMap<>();
    private static final Map<String, HoseLoopSoundInstance> activeHoseSounds = new HashMap<>();
    /**
     * Last seen powered flag per position, shared by the clutch, inverted clutch and gearshift
     * branches; a sound plays only when the new flag differs from this one.
     */
    private static final Map<BlockPos, Boolean> previousPoweredState = new HashMap<>();
    /**
     * Elevator offset from the previous tick. Comparing it with the current offset is the only way
     * the handler detects motion.
     */
    private static final Map<BlockPos, Float> elevatorPreviousOffset = new HashMap<>();
    /**
     * Whether the elevator was treated as moving on its last processed tick, so the start and stop
     * one-shots fire once per edge.
     */
    private static final Map<BlockPos, Boolean> elevatorWasMoving = new HashMap<>();
    /**
     * Consecutive ticks without offset change; stop handling waits for this to exceed 5.
     */
    private static final Map<BlockPos, Integer> elevatorStillTicks = new HashMap<>();

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Forge fires the tick event in both START and END phases; handling only END keeps the
        // scan to once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // Both are null before a world is joined, and the scan needs the level and the position
        // below.
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        ClientLevel level = mc.f_91073_;
        BlockPos playerPos = mc.f_91074_.m_20183_();
        int chunkRange = 2;
        // Shifting right by 4 turns a block coordinate into a chunk coordinate, flooring for
        // negatives: x = 37 gives chunk 2 and x = -1 gives chunk -1.
        int playerChunkX = playerPos.m_123341_() >> 4;
        int playerChunkZ = playerPos.m_123343_() >> 4;

        // With chunkRange 2 this covers chunk offsets -2..2 on both axes, 25 chunks in all.
        for (int cx = playerChunkX - chunkRange; cx <= playerChunkX + chunkRange; cx++) {
            for (int cz = playerChunkZ - chunkRange; cz <= playerChunkZ + chunkRange; cz++) {
                // Chunks for which level.m_7232_ returns false are skipped before m_6325_ is
                // called on them.
                if (!level.m_7232_(cx, cz)) continue;
                LevelChunk chunk = level.m_6325_(cx, cz);
                for (Map.Entry<BlockPos, BlockEntity> entry : chunk.m_62954_().entrySet()) {
                    BlockPos pos = entry.getKey();
                    BlockEntity be = entry.getValue();
                    ResourceLocation blockId =
                            ForgeRegistries.BLOCKS.getKey(level.m_8055_(pos).m_60734_());
                    // Blocks with no registry key are skipped, because every branch below matches
                    // on that key.
                    if (blockId == null) continue;

                    // Valve turning
                    if (blockId.m_135815_().contains("valve_handle")) {
                        // InUse is read as an int, and any positive value counts as turning. How
                        // long the sound lasts is left to the instance itself.
                        int inUse = be.m_187482_().m_128451_("InUse");
                        if (inUse > 0) {
                            ValveTurnSoundInstance existing = activeValveSounds.get(pos);
                            // An instance is created only when none is stored or the stored one
                            // reports m_7801_, so a valve held for many ticks keeps one sound
                            // rather than stacking new ones.
                            if (existing == null || existing.m_7801_()) {
                                ValveTurnSoundInstance sound = new ValveTurnSoundInstance(be);
                                activeValveSounds.put(pos, sound);
                                mc.m_91106_().m_120367_(sound);
                            }
                        }
                    }

                    // Rope Pulley: three loop sounds — fixed top, tracked bottom, tracked middle
                    if (blockId.m_135815_().equals("rope_pulley")) {
                        // When Running is false no new loops start here, and nothing in this
                        // branch stops loops already playing.
                        boolean running = be.m_187482_().m_128471_("Running");
                        if (running) {
                            // Offset sets how many loops play. At 2 only the top loop runs, at 5
                            // top and bottom run, and at 12 all three run. The thresholds are
                            // checked again on every tick.
                            float offset = be.m_187482_().m_128457_("Offset");
                            // The suffixes keep the three roles of one pulley apart in the shared
                            // map.
                            String topKey = pos.m_123344_() + "_top";
                            String bottomKey = pos.m_123344_() + "_bottom";
                            String middleKey = pos.m_123344_() + "_middle";

                            PulleyLoopSoundInstance existingTop = activePulleySounds.get(topKey);
                            if (existingTop == null || existingTop.m_7801_()) {
                                PulleyLoopSoundInstance sound = new PulleyLoopSoundInstance(
                                        be, PulleyLoopSoundInstance.TrackingMode.FIXED_TOP,
                                        SoundRegistry.PULLEY_LOOP.get());
                                activePulleySounds.put(topKey, sound);
                                mc.m_91106_().m_120367_(sound);
                            }

                            // Each role is checked on its own, so a bottom loop can start later
                            // than the top one, once Offset passes 3 while the pulley keeps
                            // running.
                            if (offset > 3) {
                                PulleyLoopSoundInstance existingBottom = activePulleySounds.get(bottomKey);
                                if (existingBottom == null || existingBottom.m_7801_()) {
                                    PulleyLoopSoundInstance sound = new PulleyLoopSoundInstance(
                                            be, PulleyLoopSoundInstance.TrackingMode.TRACK_BOTTOM,
                                            SoundRegistry.PULLEY_LOOP.get());
                                    activePulleySounds.put(bottomKey, sound);
                                    mc.m_91106_().m_120367_(sound);
                                }
                            }

                            if (offset > 10) {
                                PulleyLoopSoundInstance existingMiddle = activePulleySounds.get(middleKey);
                                if (existingMiddle == null || existingMiddle.m_7801_()) {
                                    PulleyLoopSoundInstance sound = new PulleyLoopSoundInstance(
                                            be, PulleyLoopSoundInstance.TrackingMode.TRACK_MIDDLE,
                                            SoundRegistry.PULLEY_LOOP.get());
                                    activePulleySounds.put(middleKey, sound);
                                    mc.m_91106_().m_120367_(sound);
                                }
                            }
                        }
                    }

                    // Chain Pulley: same structure, chain variant
                    if (blockId.m_135815_().equals("chain_pulley")) {
                        boolean running = be.m_187482_().m_128471_("Running");
                        if (running) {
                            float offset = be.m_187482_().m_128457_("Offset");
                            // The c-prefixed suffixes keep chain pulley entries apart from rope
                            // pulley entries in the same map. The logic matches the rope branch
                            // but uses CHAIN_PULLEY_LOOP.
                            String topKey = pos.m_123344_() + "_ctop";
                            String bottomKey = pos.m_123344_() + "_cbottom";
                            String middleKey = pos.m_123344_() + "_cmiddle";

                            PulleyLoopSoundInstance existingTop = activePulleySounds.get(topKey);
                            if (existingTop == null || existingTop.m_7801_()) {
                                PulleyLoopSoundInstance sound = new PulleyLoopSoundInstance(
                                        be, PulleyLoopSoundInstance.TrackingMode.FIXED_TOP,
                                        SoundRegistry.CHAIN_PULLEY_LOOP.get());
                                activePulleySounds.put(topKey, sound);
                                mc.m_91106_().m_120367_(sound);
                            }

                            if (offset > 3) {
                                PulleyLoopSoundInstance existingBottom = activePulleySounds.get(bottomKey);
                                if (existingBottom == null || existingBottom.m_7801_()) {
                                    PulleyLoopSoundInstance sound = new PulleyLoopSoundInstance(
                                            be, PulleyLoopSoundInstance.TrackingMode.TRACK_BOTTOM,
                                            SoundRegistry.CHAIN_PULLEY_LOOP.get());
                                    activePulleySounds.put(bottomKey, sound);
                                    mc.m_91106_().m_120367_(sound);
                                }
                            }

                            if (offset > 10) {
                                PulleyLoopSoundInstance existingMiddle = activePulleySounds.get(middleKey);
                                if (existingMiddle == null || existingMiddle.m_7801_()) {
                                    PulleyLoopSoundInstance sound = new PulleyLoopSoundInstance(
                                            be, PulleyLoopSoundInstance.TrackingMode.TRACK_MIDDLE,
                                            SoundRegistry.CHAIN_PULLEY_LOOP.get());
                                    activePulleySounds.put(middleKey, sound);
                                    mc.m_91106_().m_120367_(sound);
                                }
                            }
                        }
                    }

                    // Elevator Pulley: start/stop one-shots and loop sounds driven by changes in Offset
                    if (blockId.m_135815_().equals("elevator_pulley")) {
                        // Skip sound if game is paused (offset freezes)
                        if (mc.m_91104_()) continue;
                        float currentOffset = be.m_187482_().m_128457_("Offset");
                        Float prevOffset = elevatorPreviousOffset.get(pos);
                        // Motion needs a stored previous offset, so the first tick an elevator is
                        // seen never counts as moving. The 0.001 threshold ignores tiny float
                        // differences.
                        boolean moving = prevOffset != null && Math.abs(currentOffset - prevOffset) > 0.001f;
                        boolean wasMoving = elevatorWasMoving.getOrDefault(pos, false);
                        int stillCount = elevatorStillTicks.getOrDefault(pos, 0);

                        // The block centre; the second one-shot of each pair goes to centerY minus
                        // the offset. A pulley at y = 64 with Offset 8.0 plays at 64.5 and 56.5.
                        double centerX = pos.m_123341_() + 0.5;
                        double centerY = pos.m_123342_() + 0.5;
                        double centerZ = pos.m_123343_() + 0.5;

                        if (moving) {
                            stillCount = 0;
                            // Start sounds fire only on the still-to-moving edge, because
                            // wasMoving stays true on every later moving tick.
                            if (!wasMoving) {
                                // Start — one-shot at top and bottom
                                mc.m_91106_().m_120367_(new PositionedOneShotSound(SoundRegistry.ELEVATOR_START.get(), centerX, centerY, centerZ));
                                mc.m_91106_().m_120367_(new PositionedOneShotSound(SoundRegistry.ELEVATOR_START.get(), centerX, centerY - currentOffset, centerZ));
                            }
                            wasMoving = true;

                            // These suffixes match the ones rebuilt in the stop branch, so the
                            // removals there find the same entries.
                            String topKey = pos.m_123344_() + "_etop";
                            String bottomKey = pos.m_123344_() + "_ebottom";
                            String middleKey = pos.m_123344_() + "_emiddle";

                            ElevatorSoundInstance existingTop = activeElevatorSounds.get(topKey);
                            if (existingTop == null || existingTop.m_7801_()) {
                                ElevatorSoundInstance sound = new ElevatorSoundInstance(be, ElevatorSoundInstance.TrackingMode.FIXED_TOP);
                                activeElevatorSounds.put(topKey, sound);
                                mc.m_91106_().m_120367_(sound);
                            }

                            // Same thresholds as the rope and chain pulleys: bottom loop above 3,
                            // middle loop above 10.
                            if (currentOffset > 3) {
                                ElevatorSoundInstance existingBottom = activeElevatorSounds.get(bottomKey);
                                if (existingBottom == null || existingBottom.m_7801_()) {
                                    ElevatorSoundInstance sound = new ElevatorSoundInstance(be, ElevatorSoundInstance.TrackingMode.TRACK_BOTTOM);
                                    activeElevatorSounds.put(bottomKey, sound);
                                    mc.m_91106_().m_120367_(sound);
                                }
                            }

                            if (currentOffset > 10) {
                                ElevatorSoundInstance existingMiddle = activeElevatorSounds.get(middleKey);
                                if (existingMiddle == null || existingMiddle.m_7801_()) {
                                    ElevatorSoundInstance sound = new ElevatorSoundInstance(be, ElevatorSoundInstance.TrackingMode.TRACK_MIDDLE);
                                    activeElevatorSounds.put(middleKey, sound);
                                    mc.m_91106_().m_120367_(sound);
                                }
                            }
                        } else {
                            // Stopping needs more than 5 still ticks in a row, so the stop fires
                            // on the sixth. Short gaps between offset updates do not cause a stop
                            // and restart.
                            stillCount++;
                            // The wasMoving check makes the stop pair play once; later still ticks
                            // only increase stillCount.
                            if (stillCount > 5 && wasMoving) {
                                // Stop — one-shot at top and bottom
                                mc.m_91106_().m_120367_(new PositionedOneShotSound(SoundRegistry.ELEVATOR_STOP.get(), centerX, centerY, centerZ));
                                mc.m_91106_().m_120367_(new PositionedOneShotSound(SoundRegistry.ELEVATOR_STOP.get(), centerX, centerY - currentOffset, centerZ));
                                wasMoving = false;

                                String topKey = pos.m_123344_() + "_etop";
                                String bottomKey = pos.m_123344_() + "_ebottom";
                                String middleKey = pos.m_123344_() + "_emiddle";
                                // Each loop is removed from the map and ended with stopSound. The
                                // next start then finds no entry and creates fresh instances.
                                ElevatorSoundInstance t = activeElevatorSounds.remove(topKey);
                                if (t != null) t.stopSound();
                                ElevatorSoundInstance b = activeElevatorSounds.remove(bottomKey);
                                if (b != null) b.stopSound();
                                ElevatorSoundInstance mi = activeElevatorSounds.remove(middleKey);
                                if (mi != null) mi.stopSound();
                            }
                        }

                        // Written on every unpaused tick, so the next tick compares against this
                        // tick's offset and state.
                        elevatorPreviousOffset.put(pos, currentOffset);
                        elevatorWasMoving.put(pos, wasMoving);
                        elevatorStillTicks.put(pos, stillCount);
                    }

                    // Fluid Hose Pulley: three loop sounds following the hose Offset
                    if (blockId.m_135815_().equals("hose_pulley")) {
                        // The hose offset is read from the Value entry nested under Offset, unlike
                        // the flat float the other pulleys use.
                        float offset = be.m_187482_().m_128469_("Offset").m_128457_("Value");
                        String topKey = pos.m_123344_() + "_htop";
                        String bottomKey = pos.m_123344_() + "_hbottom";
                        String middleKey = pos.m_123344_() + "_hmiddle";

                        // There is no running check here. Hose loops are created whenever the
                        // block is in range, and HoseLoopSoundInstance handles quiet versus
                        // audible by watching the offset itself.
                        HoseLoopSoundInstance existingTop = activeHoseSounds.get(topKey);
                        if (existingTop == null || existingTop.m_7801_()) {
                            HoseLoopSoundInstance sound = new HoseLoopSoundInstance(
                                    be, HoseLoopSoundInstance.TrackingMode.FIXED_TOP);
                            activeHoseSounds.put(topKey, sound);
                            mc.m_91106_().m_120367_(sound);
                        }

                        if (offset > 3) {
                            HoseLoopSoundInstance existingBottom = activeHoseSounds.get(bottomKey);
                            if (existingBottom == null || existingBottom.m_7801_()) {
                                HoseLoopSoundInstance sound = new HoseLoopSoundInstance(
                                        be, HoseLoopSoundInstance.TrackingMode.TRACK_BOTTOM);
                                activeHoseSounds.put(bottomKey, sound);
                                mc.m_91106_().m_120367_(sound);
                            }
                        }

                        if (offset > 10) {
                            HoseLoopSoundInstance existingMiddle = activeHoseSounds.get(middleKey);
                            if (existingMiddle == null || existingMiddle.m_7801_()) {
                                HoseLoopSoundInstance sound = new HoseLoopSoundInstance(
                                        be, HoseLoopSoundInstance.TrackingMode.TRACK_MIDDLE);
                                activeHoseSounds.put(middleKey, sound);
                                mc.m_91106_().m_120367_(sound);
                            }
                        }
                    }

                    // Clutch: play one-shot on power state change
                    if (blockId.m_135815_().equals("clutch")) {
                        // Reads the f_61448_ property from the block state, not from block entity
                        // data.
                        boolean powered = level.m_8055_(pos).m_61143_(BlockStateProperties.f_61448_);
                        Boolean previousState = previousPoweredState.get(pos);
                        // One side is a primitive, so the comparison unboxes previousState. The
                        // null check means the first sighting of a position only records its state
                        // and plays nothing.
                        if (previousState != null && previousState != powered) {
                            // Clutch: powered = engage sound, unpowered = disengage sound
                            mc.m_91106_().m_120367_(new PositionedOneShotSound(
                                    powered ? SoundRegistry.CLUTCH_ENGAGE.get() : SoundRegistry.CLUTCH_DISENGAGE.get(),
                                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5
                            ));
                        }
                        // Recorded every tick so that only a change between two consecutive ticks
                        // triggers a sound.
                        previousPoweredState.put(pos, powered);
                    }

                    // Inverted Clutch: opposite mapping from standard clutch
                    if (blockId.m_135815_().equals("inverted_clutch")) {
                        boolean powered = level.m_8055_(pos).m_61143_(BlockStateProperties.f_61448_);
                        Boolean previousState = previousPoweredState.get(pos);
                        // Same edge detection as the clutch, with the two sound events swapped.
                        if (previousState != null && previousState != powered) {
                            // Inverted: powered = disengage sound, unpowered = engage sound
                            mc.m_91106_().m_120367_(new PositionedOneShotSound(
                                    powered ? SoundRegistry.CLUTCH_DISENGAGE.get() : SoundRegistry.CLUTCH_ENGAGE.get(),
                                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5
                            ));
                        }
                        previousPoweredState.put(pos, powered);
                    }

                    // Gearshift / Inverted Gearshift: play one-shots on power state change
                    if (blockId.m_135815_().equals("gearshift") || blockId.m_135815_().equals("inverted_gearshift")) {
                        boolean powered = level.m_8055_(pos).m_61143_(BlockStateProperties.f_61448_);
                        Boolean previousState = previousPoweredState.get(pos);
                        if (previousState != null && previousState != powered) {
                            mc.m_91106_().m_120367_(new PositionedOneShotSound(
                                    SoundRegistry.GEARSHIFT_TOGGLE.get(),
                                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5
                            ));
                        }
                        previousPoweredState.put(pos, powered);
                    }
                }
            }
        }

        // Drops entries whose instances report m_7801_, so the maps do not keep ended sounds. A
        // later tick can then start a new one for the same key.
        activeValveSounds.entrySet().removeIf(e -> e.getValue().m_7801_());
        activePulleySounds.entrySet().removeIf(e -> e.getValue().m_7801_());
        activeElevatorSounds.entrySet().removeIf(e -> e.getValue().m_7801_());
        activeHoseSounds.entrySet().removeIf(e -> e.getValue().m_7801_());
    }
}
