/*
 * Plays a sound at a block entity's position for as long as its "InUse" count stays positive. The
 * constructor copies the position and fixed settings. Each m_7788_ call then calls m_119609_ once
 * m_58901_ is true or "InUse" drops to zero.
 */
package com.telvano.createmoresounds;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ValveTurnSoundInstance extends AbstractTickableSoundInstance {

    private final BlockEntity blockEntity;

    public ValveTurnSoundInstance(BlockEntity be) {
        // valve_turn.get() needs the registry entry to exist already, so this constructor fails
        // before registration.
        super(SoundRegistry.valve_turn.get(), SoundSource.BLOCKS, SoundInstance.m_235150_());
        this.blockEntity = be;

        BlockPos pos = be.m_58899_();
        this.f_119575_ = pos.m_123341_() + 0.5;
        this.f_119576_ = pos.m_123342_() + 0.5;
        this.f_119577_ = pos.m_123343_() + 0.5;
        this.f_119578_ = true;
        this.f_119579_ = 0;
        this.f_119573_ = 0.15f;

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

        int inUse = this.blockEntity.m_187482_().m_128451_("InUse");
        // Zero and any negative count are treated alike.
        if (inUse <= 0) {
            this.m_119609_();
        }
    }
}
