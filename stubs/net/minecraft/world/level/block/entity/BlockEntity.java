/* Stand-in for Minecraft 1.20.1 (the host), not part of the mod. */
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class BlockEntity {
    private final BlockPos position;
    private CompoundTag saved = new CompoundTag();
    private boolean removed;

    public BlockEntity(BlockPos position) {
        this.position = position;
    }

    /** Its position. */
    public BlockPos m_58899_() {
        return position;
    }

    /** Whether it was removed from the level. */
    public boolean m_58901_() {
        return removed;
    }

    /** The data it saves, as the block's own code writes it. */
    public CompoundTag m_187482_() {
        return saved;
    }

    public void setSaved(CompoundTag saved) {
        this.saved = saved;
    }

    public void setRemoved() {
        removed = true;
    }
}
