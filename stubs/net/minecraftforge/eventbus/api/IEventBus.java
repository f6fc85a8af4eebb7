/* Stand-in for Forge 47 (the host), not part of the mod. */
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    /** Calls each registered method whose parameter type accepts the event. */
    void post(Object event);
}
