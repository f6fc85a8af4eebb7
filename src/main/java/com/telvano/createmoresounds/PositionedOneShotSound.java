/*
 * A single, non-tickable block sound at fixed coordinates. It passes 0.15 and 1.0 as volume and
 * pitch, and the handler uses it for elevator start and stop and for clutch and gearshift toggles.
 */
package com.telvano.createmoresounds;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class PositionedOneShotSound extends SimpleSoundInstance {

    public PositionedOneShotSound(SoundEvent sound, double x, double y, double z) {
        super(sound, SoundSource.BLOCKS, 0.15f, 1.0f, SoundInstance.m_235150_(), x, y, z);
    }
}
