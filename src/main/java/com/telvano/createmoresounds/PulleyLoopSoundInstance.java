/*
 * Produces a sound for a block entity whose vertical position can follow the pulley's extension.
 * The constructor fixes pulleyY from the block position. Each m_7788_ call first calls m_119609_
 * and returns if m_58901_ is true or "Running" is false. Otherwise it sets f_119576_ from pulleyY,
 * the "Offset" value and the TrackingMode.
 */
package com.telvano.createmoresounds;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.entity.BlockEntity;

public class PulleyLoopSoundInstance extends AbstractTickableSoundInstance {

    /**
     * Chooses how f_119576_ follows "Offset": FIXED_TOP keeps pulleyY, TRACK_BOTTOM subtracts the
     * full offset and TRACK_MIDDLE subtracts half of it.
     */
    public enum TrackingMode {
        FIXED_TOP,
        TRACK_BOTTOM,
        TRACK_MIDDLE
    }

    private final BlockEntity blockEntity;
    private final TrackingMode mode;
    private final double pulleyY;

    public PulleyLoopSoundInstance(BlockEntity be, TrackingMode mode, SoundEvent soundEvent) {
        super(soundEvent, SoundSource.BLOCKS, SoundInstance.m_235150_());

        this.blockEntity = be;
        this.mode = mode;

        BlockPos pos = be.m_58899_();
        this.f_119575_ = pos.m_123341_() + 0.5;

        // Kept in its own field because m_7788_ recomputes f_119576_ from this start value each
        // call, so repeated calls never add up.
        pulleyY = pos.m_123342_() + 0.5;

        this.f_119576_ = pulleyY;

        this.f_119577_ = pos.m_123343_() + 0.5;
        this.f_119578_ = true;
        this.f_119579_ = 0;
        this.f_119573_ = 0.06f;
        this.f_119574_ = 1.0f;
        this.f_119580_ = Attenuation.LINEAR;
        this.f_119582_ = false;
    }

    @Override
    public void m_7788_() {
        if (this.blockEntity.m_58901_()) {
            this.m_119609_();
            return;
        }

        boolean running = this.blockEntity.m_187482_().m_128471_("Running");
        // Returning here skips reading "Offset" once the pulley is not running.
        if (!running) {
            this.m_119609_();
            return;
        }

        float offset = this.blockEntity.m_187482_().m_128457_("Offset");

        // Example: a pulley at block Y 64 gives pulleyY 64.5, and an offset of 10 sets 54.5 under
        // TRACK_BOTTOM and 59.5 under TRACK_MIDDLE.
        switch (mode) {
            case TRACK_BOTTOM:
                this.f_119576_ = pulleyY - offset;
                break;
            case TRACK_MIDDLE:
                this.f_119576_ = pulleyY - (offset / 2.0);
                break;
            default: // FIXED_TOP
                break;
        }
    }
}
