/* Stand-in for Minecraft 1.20.1 (the host), not part of the mod. */
package net.minecraft.world.level.block;

/** A kind of block; ForgeRegistries.BLOCKS holds its id. */
public class Block {
}
