/*
 * Mod entry point: the constructor logs a line and passes the mod event bus to
 * SoundRegistry.register. It then registers this instance on MinecraftForge.EVENT_BUS. Client tick
 * handling happens separately, through the annotated ClientSoundHandler.
 */
package com.telvano.createmoresounds;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(CreateMoreSounds.MOD_ID)
public class CreateMoreSounds {
    public static final String MOD_ID = "createmoresounds";
    private static final Logger LOGGER = LogUtils.getLogger();

    @SuppressWarnings("removal")
    public CreateMoreSounds() {
        LOGGER.info("Create: More Sounds loading");
        SoundRegistry.register(FMLJavaModLoadingContext.get().getModEventBus());
        MinecraftForge.EVENT_BUS.register(this);
    }
}
