/* Stand-in for Minecraft 1.20.1 (the host), not part of the mod. */
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;

    /** The level the client shows, or null before one is joined. */
    public ClientLevel f_91073_;
    /** The client's own player, or null before one is joined. */
    public LocalPlayer f_91074_;
    private final SoundManager soundManager = new SoundManager();
    private boolean paused;

    /** The newest client made becomes the running one. */
    public Minecraft() {
        instance = this;
    }

    /** The running client. */
    public static Minecraft m_91087_() {
        return instance;
    }

    /** Its sound manager. */
    public SoundManager m_91106_() {
        return soundManager;
    }

    /** Whether the game is paused. */
    public boolean m_91104_() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** One client tick: START, the sounds (not while paused), END. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (!paused) soundManager.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
