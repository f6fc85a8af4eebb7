/*
 * Declares sound events in a Forge DeferredRegister under the "createmoresounds" namespace, each
 * with a name equal to its resource path. The suppliers only run when Forge fires the registry
 * event, and that requires register(bus) to have been called first. Until then get() on these
 * RegistryObject fields cannot resolve, so code such as ValveTurnSoundInstance may only build its
 * sound after registration.
 */
package com.telvano.createmoresounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundRegistry {
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "createmoresounds");

    /**
     * The registered name and the ResourceLocation path use the same string so the RegistryObject
     * and the sound event share one id; registering a duplicate name in SOUNDS makes Forge throw.
     */
    public static final RegistryObject<SoundEvent> valve_turn = SOUNDS.register("valve_turn",
            () -> SoundEvent.m_262824_(
                    new ResourceLocation("createmoresounds", "valve_turn")
            ));

    public static final RegistryObject<SoundEvent> PULLEY_LOOP = SOUNDS.register("pulley_loop",
            () -> SoundEvent.m_262824_(
                    new ResourceLocation("createmoresounds", "pulley_loop")
            ));

    public static final RegistryObject<SoundEvent> CHAIN_PULLEY_LOOP = SOUNDS.register("chain_pulley_loop",
            () -> SoundEvent.m_262824_(
                    new ResourceLocation("createmoresounds", "chain_pulley_loop")
            ));

    public static final RegistryObject<SoundEvent> ELEVATOR_START = SOUNDS.register("elevator_start",
            () -> SoundEvent.m_262824_(
                    new ResourceLocation("createmoresounds", "elevator_start")
            ));

    public static final RegistryObject<SoundEvent> ELEVATOR_LOOP = SOUNDS.register("elevator_loop",
            () -> SoundEvent.m_262824_(
                    new ResourceLocation("createmoresounds", "elevator_loop")
            ));

    public static final RegistryObject<SoundEvent> ELEVATOR_STOP = SOUNDS.register("elevator_stop",
            () -> SoundEvent.m_262824_(
                    new ResourceLocation("createmoresounds", "elevator_stop")
            ));

    public static final RegistryObject<SoundEvent> CLUTCH_ENGAGE = SOUNDS.register("clutch_engage",
            () -> SoundEvent.m_262824_(
                    new ResourceLocation("createmoresounds", "clutch_engage")
            ));

    public static final RegistryObject<SoundEvent> CLUTCH_DISENGAGE = SOUNDS.register("clutch_disengage",
            () -> SoundEvent.m_262824_(
                    new ResourceLocation("createmoresounds", "clutch_disengage")
            ));

    public static final RegistryObject<SoundEvent> GEARSHIFT_TOGGLE = SOUNDS.register("gearshift_toggle",
            () -> SoundEvent.m_262824_(
                    new ResourceLocation("createmoresounds", "gearshift_toggle")
            ));

    /**
     * Attaches SOUNDS to the given mod event bus; it must run before the registry event fires, or
     * none of the entries above get registered.
     */
    public static void register(IEventBus bus) {
        SOUNDS.register(bus);
    }
}
