/* Stand-in for Minecraft 1.20.1 (the host), not part of the mod. */
package net.minecraft.world.level.block.state.properties;

public class BooleanProperty extends Property<Boolean> {
    public BooleanProperty(String name) {
        super(name);
    }
}
