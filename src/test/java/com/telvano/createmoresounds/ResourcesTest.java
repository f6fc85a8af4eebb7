/*
 * Checks that every sound the loaded mod registers has an entry in sounds.json and an .ogg file
 * among the resources.
 */
package com.telvano.createmoresounds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

class ResourcesTest {

    @Test
    void everyRegisteredSoundHasItsEntryAndFile() throws IOException {
        // Making a Host loads the mod, which fills the sound registry.
        new Host();
        JsonObject sounds;
        try (Reader reader = new InputStreamReader(
                getClass().getResourceAsStream("/assets/createmoresounds/sounds.json"), StandardCharsets.UTF_8)) {
            sounds = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // Nine keys, the same count the registry test takes from SoundRegistry.
        assertEquals(9, ForgeRegistries.SOUND_EVENTS.getKeys().size());
        for (ResourceLocation key : ForgeRegistries.SOUND_EVENTS.getKeys()) {
            String name = key.m_135815_();
            assertNotNull(sounds.getAsJsonObject(name), name);
            // Each entry's sounds list must hold exactly one name, the full key with its
            // createmoresounds namespace, not the bare path.
            assertEquals(List.of(key.toString()), sounds.getAsJsonObject(name).getAsJsonArray("sounds").asList()
                    .stream().map(sound -> sound.getAsString()).toList());
            // The file is found by the key's path alone, under sounds/.
            assertNotNull(getClass().getResource("/assets/createmoresounds/sounds/" + name + ".ogg"), name);
        }
    }
}
