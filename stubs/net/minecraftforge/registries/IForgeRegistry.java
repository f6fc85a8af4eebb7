/* Stand-in for Forge 47 (the host), not part of the mod. */
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    /** The key a value is registered under, or null for a value this registry doesn't hold. */
    ResourceLocation getKey(V value);

    void register(ResourceLocation key, V value);

    Set<ResourceLocation> getKeys();
}
