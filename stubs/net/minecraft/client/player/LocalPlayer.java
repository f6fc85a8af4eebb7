/* Stand-in for Minecraft 1.20.1 (the host), not part of the mod. */
package net.minecraft.client.player;

import net.minecraft.core.BlockPos;

public class LocalPlayer {
    private final BlockPos position;

    public LocalPlayer(BlockPos position) {
        this.position = position;
    }

    /** The block position the player stands in. */
    public BlockPos m_20183_() {
        return position;
    }
}
