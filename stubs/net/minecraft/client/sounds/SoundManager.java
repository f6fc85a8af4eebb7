/* Stand-in for Minecraft 1.20.1 (the host), not part of the mod. */
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

import com.mojang.logging.LogUtils;

import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;

/** Plays sounds by logging them: no audio device. Tickable ones are held and ticked until stopped. */
public class SoundManager {
    private static final Logger LOGGER = LogUtils.getLogger();

    private final List<AbstractSoundInstance> played = new ArrayList<>();
    /** Each held instance with the height and volume last logged for it. */
    private final Map<AbstractTickableSoundInstance, float[]> ticking = new LinkedHashMap<>();

    /** Play. */
    public void m_120367_(SoundInstance instance) {
        AbstractSoundInstance sound = (AbstractSoundInstance) instance;
        played.add(sound);
        log("play", sound);
        if (sound instanceof AbstractTickableSoundInstance tickable) {
            ticking.put(tickable, new float[] { (float) sound.getY(), sound.getVolume() });
        }
    }

    /** Ticks each held instance once; drops those that report stopped and logs what changed. */
    public void tick() {
        for (var iterator = ticking.entrySet().iterator(); iterator.hasNext(); ) {
            var entry = iterator.next();
            AbstractTickableSoundInstance sound = entry.getKey();
            if (!sound.m_7801_()) sound.m_7788_();
            if (sound.m_7801_()) {
                iterator.remove();
                log("stop", sound);
                continue;
            }
            float[] last = entry.getValue();
            if (last[0] != (float) sound.getY() || last[1] != sound.getVolume()) {
                last[0] = (float) sound.getY();
                last[1] = sound.getVolume();
                log("change", sound);
            }
        }
    }

    /** Every instance played so far, in order. */
    public List<AbstractSoundInstance> getPlayed() {
        return Collections.unmodifiableList(played);
    }

    /** The tickable instances held now. */
    public List<AbstractTickableSoundInstance> getTicking() {
        return List.copyOf(ticking.keySet());
    }

    private static void log(String what, AbstractSoundInstance sound) {
        LOGGER.info(String.format("%-6s %s at %.1f %.1f %.1f volume %.3f", what, sound.getSound().getLocation(),
                sound.getX(), sound.getY(), sound.getZ(), sound.getVolume()));
    }
}
