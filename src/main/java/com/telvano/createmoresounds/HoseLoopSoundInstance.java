/*
 * Looping pulley sound for a hose pulley whose loudness follows motion. f_119573_ starts at 0.001,
 * rises to 0.06 while the nested Offset Value changes, and falls back after more than 5 still
 * ticks. The tracked positions follow the same offset rules as the elevator sound. The loop keeps
 * playing quietly while idle, so ClientSoundHandler does not need to restart it when the hose
 * moves again.
 */
package com.telvano.createmoresounds;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.entity.BlockEntity;

public class HoseLoopSoundInstance extends AbstractTickableSoundInstance {
    private final BlockEntity blockEntity;
    private final double pulleyY;
    private final TrackingMode mode;
    private float lastOffset;
    private int stillTicks = 0;

    public enum TrackingMode { FIXED_TOP, TRACK_BOTTOM, TRACK_MIDDLE }

    public HoseLoopSoundInstance(BlockEntity be, TrackingMode mode) {
        super(SoundRegistry.PULLEY_LOOP.get(), SoundSource.BLOCKS, SoundInstance.m_235150_());
        this.blockEntity = be;
        this.mode = mode;
        BlockPos pos = be.m_58899_();

        this.f_119575_ = pos.m_123341_() + 0.5;
        this.pulleyY = pos.m_123342_() + 0.5;
        this.f_119576_ = pulleyY;
        this.f_119577_ = pos.m_123343_() + 0.5;
        // Seeded with the current offset, so the first m_7788_ does not count an unchanged hose as
        // moving.
        this.lastOffset = be.m_187482_().m_128469_("Offset").m_128457_("Value");

        this.f_119578_ = true;
        this.f_119579_ = 0;
        this.f_119573_ = 0.001f;
        this.f_119574_ = 1.0f;
        this.f_119580_ = SoundInstance.Attenuation.LINEAR;
        this.f_119582_ = false;
    }

    @Override
    public void m_7788_() {
        // Ending on m_58901_ is the only way this instance stops; ClientSoundHandler never ends
        // hose loops itself.
        if (blockEntity.m_58901_()) {
            m_119609_();
            return;
        }

        float currentOffset = blockEntity.m_187482_().m_128469_("Offset").m_128457_("Value");
        // Motion is measured tick to tick, the same 0.001 threshold the handler uses for
        // elevators.
        boolean moving = Math.abs(currentOffset - lastOffset) > 0.001f;

        if (moving) {
            stillTicks = 0;
            this.f_119573_ = 0.06f;
            switch (mode) {
                // Position updates only on moving ticks; a still hose keeps its last tracked
                // height.
                case TRACK_BOTTOM -> this.f_119576_ = pulleyY - currentOffset;
                case TRACK_MIDDLE -> this.f_119576_ = pulleyY - currentOffset / 2.0;
                default -> { }
            }
        } else {
            stillTicks++;
            // If movement stops at tick t, ticks t to t+4 stay at 0.06 and the drop to 0.001 comes
            // on t+5, the sixth still tick.
            if (stillTicks > 5) {
                this.f_119573_ = 0.001f;
            }
        }

        // Updated on every tick, so a single changed tick between still ones resets stillTicks and
        // restores 0.06.
        lastOffset = currentOffset;
    }
}
