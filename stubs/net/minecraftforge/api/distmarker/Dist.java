/* Stand-in for Forge 47 (the host), not part of the mod. */
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
