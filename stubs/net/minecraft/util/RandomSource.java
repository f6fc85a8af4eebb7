/* Stand-in for Minecraft 1.20.1 (the host), not part of the mod. */
package net.minecraft.util;

public interface RandomSource {
    float nextFloat();
}
