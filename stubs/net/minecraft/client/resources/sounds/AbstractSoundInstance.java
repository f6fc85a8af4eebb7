/* Stand-in for Minecraft 1.20.1 (the host), not part of the mod. */
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected final SoundEvent sound;
    protected final SoundSource source;
    protected final RandomSource random;
    /** Volume. */
    protected float f_119573_ = 1.0f;
    /** Pitch. */
    protected float f_119574_ = 1.0f;
    /** x, y and z. */
    protected double f_119575_;
    protected double f_119576_;
    protected double f_119577_;
    /** Looping. */
    protected boolean f_119578_;
    /** Delay before a loop repeats. */
    protected int f_119579_;
    protected Attenuation f_119580_ = Attenuation.LINEAR;
    /** Relative to the listener. */
    protected boolean f_119582_;

    protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        this.sound = sound;
        this.source = source;
        this.random = random;
    }

    public SoundEvent getSound() {
        return sound;
    }

    public float getVolume() {
        return f_119573_;
    }

    public double getX() {
        return f_119575_;
    }

    public double getY() {
        return f_119576_;
    }

    public double getZ() {
        return f_119577_;
    }
}
