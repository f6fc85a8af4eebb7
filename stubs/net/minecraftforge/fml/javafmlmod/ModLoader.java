/* Stand-in for Forge 47 (the host), not part of the mod. */
package net.minecraftforge.fml.javafmlmod;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.slf4j.Logger;

import com.mojang.logging.LogUtils;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

/** Forge's loading: finds the mod's classes by their annotations and starts them on one side. */
public class ModLoader {
    private static final Logger LOGGER = LogUtils.getLogger();

    public static void loadMods(Path classesDir, Dist dist) {
        List<Class<?>> classes = findClasses(classesDir);
        List<IEventBus> modBuses = new ArrayList<>();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null) continue;
            IEventBus bus = new EventBus();
            FMLJavaModLoadingContext.begin(bus);
            try {
                type.getConstructor().newInstance();
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("Mod " + mod.value() + " failed to construct", e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Mod " + mod.value() + " cannot be constructed", e);
            }
            modBuses.add(bus);
            LOGGER.info("Constructed mod {}", mod.value());
        }
        // One RegisterEvent goes to each mod bus here, while real Forge posts one per registry,
        // each naming its registry key.
        modBuses.forEach(bus -> bus.post(new RegisterEvent()));
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                // Real Forge subscribes these classes during construction, before registration,
                // and may use the mod bus instead.
                MinecraftForge.EVENT_BUS.register(type);
                LOGGER.info("Registered {} for {}", type.getName(), subscriber.modid());
            }
        }
    }

    private static List<Class<?>> findClasses(Path classesDir) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try (Stream<Path> files = Files.walk(classesDir)) {
            List<Class<?>> classes = new ArrayList<>();
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = classesDir.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
            return classes;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
