/*
 * Looping elevator sound tied to one block entity. On each m_7788_ it ends itself once the block
 * entity reports m_58901_. Otherwise it sets f_119576_ below the pulley by the full Offset for
 * TRACK_BOTTOM or half of it for TRACK_MIDDLE, while FIXED_TOP stays at the pulley.
 * ClientSoundHandler creates up to three per elevator and ends them through stopSound once motion
 * stops.
 */
package com.telvano.createmoresounds;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ElevatorSoundInstance extends AbstractTickableSoundInstance {
    private final BlockEntity blockEntity;
    private final double pulleyY;
    private final TrackingMode mode;

    public enum TrackingMode { FIXED_TOP, TRACK_BOTTOM, TRACK_MIDDLE }

    /**
     * Public wrapper around the inherited m_119609_, so ClientSoundHandler can end the loop from
     * outside.
     */
    public void stopSound() { m_119609_(); }

    public ElevatorSoundInstance(BlockEntity be, TrackingMode mode) {
        super(SoundRegistry.ELEVATOR_LOOP.get(), SoundSource.BLOCKS, SoundInstance.m_235150_());
        this.blockEntity = be;
        this.mode = mode;
        BlockPos pos = be.m_58899_();

        this.f_119575_ = pos.m_123341_() + 0.5;
        // The fixed base height. Offsets are subtracted from it on each tick instead of adding up
        // across ticks.
        this.pulleyY = pos.m_123342_() + 0.5;
        this.f_119576_ = pulleyY;
        this.f_119577_ = pos.m_123343_() + 0.5;

        this.f_119578_ = true;
        this.f_119579_ = 0;
        this.f_119573_ = 0.06f;
        this.f_119574_ = 1.0f;
        this.f_119580_ = SoundInstance.Attenuation.LINEAR;
        this.f_119582_ = false;
    }

    @Override
    public void m_7788_() {
        if (blockEntity.m_58901_()) {
            m_119609_();
            return;
        }

        float currentOffset = blockEntity.m_187482_().m_128457_("Offset");

        switch (mode) {
            case TRACK_BOTTOM -> this.f_119576_ = pulleyY - currentOffset;
            // With pulleyY 64.5 and Offset 12, the middle loop sits at 58.5 and the bottom loop at
            // 52.5.
            case TRACK_MIDDLE -> this.f_119576_ = pulleyY - currentOffset / 2.0;
            default -> { }
        }
    }
}
