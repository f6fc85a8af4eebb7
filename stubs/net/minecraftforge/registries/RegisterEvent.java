/* Stand-in for Forge 47 (the host), not part of the mod. */
package net.minecraftforge.registries;

/** Posted by the loader on each mod's bus once every mod is constructed. */
public class RegisterEvent {
}
