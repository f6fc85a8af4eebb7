/* Stand-in for Minecraft 1.20.1 (the host), not part of the mod. */
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

/** The level as the client sees it: chunks load when a block is first set in them. */
public class ClientLevel {
    private static final BlockState AIR = new BlockState(new Block());

    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();

    /** Whether the chunk at these chunk coordinates is loaded. */
    public boolean m_7232_(int chunkX, int chunkZ) {
        return chunks.containsKey(chunkKey(chunkX, chunkZ));
    }

    /** The chunk at these chunk coordinates. */
    public LevelChunk m_6325_(int chunkX, int chunkZ) {
        return chunks.get(chunkKey(chunkX, chunkZ));
    }

    /** The block state at a position, air where nothing was set. */
    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, AIR);
    }

    /** Sets a block and, when it has one, its block entity; a block entity there before is removed. */
    public void setBlock(BlockPos pos, BlockState state, BlockEntity blockEntity) {
        states.put(pos, state);
        LevelChunk chunk = chunks.computeIfAbsent(chunkKey(pos.m_123341_() >> 4, pos.m_123343_() >> 4),
                key -> new LevelChunk());
        BlockEntity old = blockEntity == null ? chunk.m_62954_().remove(pos) : chunk.m_62954_().put(pos, blockEntity);
        if (old != null && old != blockEntity) old.setRemoved();
    }

    private static long chunkKey(int chunkX, int chunkZ) {
        return ((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL);
    }
}
