/* Stand-in for Minecraft 1.20.1 (the host), not part of the mod. */
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/** A sound the SoundManager ticks each client tick until it reports stopped. */
public abstract class AbstractTickableSoundInstance extends AbstractSoundInstance {
    private boolean stopped;

    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        super(sound, source, random);
    }

    /** Tick. */
    public abstract void m_7788_();

    /** Stop. */
    protected final void m_119609_() {
        stopped = true;
    }

    /** Stopped. */
    public boolean m_7801_() {
        return stopped;
    }
}
