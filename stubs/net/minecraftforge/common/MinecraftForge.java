/* Stand-in for Forge 47 (the host), not part of the mod. */
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game's bus: ticks and other game events are posted here. */
    public static final IEventBus EVENT_BUS = new EventBus();
}
