package com.telvano.createmoresounds;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** The host's part, as the example plays it: the mod loaded once as a client, a new world per test. */
final class Host {
    private static final Map<String, Block> BLOCKS = new HashMap<>();
    private static int worlds;

    static {
        ModLoader.loadMods(Path.of("target/classes"), Dist.CLIENT);
    }

    final Minecraft mc = new Minecraft();
    /** The player's position; each world lies far from the last, as the handler keeps state by position. */
    final BlockPos origin = new BlockPos(1024 * ++worlds, 64, 0);

    Host() {
        mc.f_91073_ = new ClientLevel();
        mc.f_91074_ = new LocalPlayer(origin);
    }

    /** Places a block of Create, by registry id, with its block entity, relative to the player. */
    BlockEntity place(String id, int dx, int dy, int dz, CompoundTag saved, boolean powered) {
        Block block = BLOCKS.computeIfAbsent(id, key -> {
            Block created = new Block();
            ForgeRegistries.BLOCKS.register(new ResourceLocation("create", key), created);
            return created;
        });
        BlockPos pos = new BlockPos(origin.m_123341_() + dx, origin.m_123342_() + dy, origin.m_123343_() + dz);
        BlockEntity be = new BlockEntity(pos);
        be.setSaved(saved);
        mc.f_91073_.setBlock(pos, new BlockState(block).with(BlockStateProperties.f_61448_, powered), be);
        return be;
    }

    void power(BlockEntity be, boolean powered) {
        BlockState state = mc.f_91073_.m_8055_(be.m_58899_());
        mc.f_91073_.setBlock(be.m_58899_(), state.with(BlockStateProperties.f_61448_, powered), be);
    }

    /** One client tick; answers what was played in it, each as "name x y z" relative to the player. */
    List<String> tick() {
        int before = mc.m_91106_().getPlayed().size();
        mc.tick();
        List<AbstractSoundInstance> played = mc.m_91106_().getPlayed();
        return played.subList(before, played.size()).stream().map(this::describe).sorted().toList();
    }

    /** The loops held now, described as tick() does. */
    List<String> loops() {
        return mc.m_91106_().getTicking().stream().map(this::describe).sorted().toList();
    }

    /** The volumes of the loops held now. */
    List<Float> volumes() {
        return mc.m_91106_().getTicking().stream().map(AbstractSoundInstance::getVolume).toList();
    }

    private String describe(AbstractSoundInstance sound) {
        return sound.getSound().getLocation().m_135815_() + " " + (sound.getX() - origin.m_123341_()) + " "
                + sound.getY() + " " + (sound.getZ() - origin.m_123343_());
    }

    static CompoundTag tag() {
        return new CompoundTag();
    }
}
