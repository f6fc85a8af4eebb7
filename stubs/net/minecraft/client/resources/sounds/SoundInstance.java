/* Stand-in for Minecraft 1.20.1 (the host), not part of the mod. */
package net.minecraft.client.resources.sounds;

import java.util.Random;

import net.minecraft.util.RandomSource;

public interface SoundInstance {
    enum Attenuation { NONE, LINEAR }

    /** A fresh random source for a new instance. */
    static RandomSource m_235150_() {
        return new Random()::nextFloat;
    }
}
