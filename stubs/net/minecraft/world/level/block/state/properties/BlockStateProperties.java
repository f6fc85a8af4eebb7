/* Stand-in for Minecraft 1.20.1 (the host), not part of the mod. */
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    /** POWERED. */
    public static final BooleanProperty f_61448_ = new BooleanProperty("powered");
}
