/* The host's part, not part of the mod: loads the mod as Forge would, builds a small client world
 * with one of each block of Create that the mod knows, and ticks it while a player uses them. */
package example;

import java.nio.file.Path;

import org.slf4j.Logger;

import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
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

public class ClientExample {
    private static final Logger LOGGER = LogUtils.getLogger();

    public static void main(String[] args) {
        ModLoader.loadMods(Path.of("target/classes"), Dist.CLIENT);

        Minecraft mc = new Minecraft();
        mc.f_91073_ = new ClientLevel();
        mc.f_91074_ = new LocalPlayer(new BlockPos(0, 64, 0));

        BlockEntity valve = place(mc, "valve_handle", new BlockPos(2, 64, 2));
        BlockEntity rope = place(mc, "rope_pulley", new BlockPos(6, 80, 2));
        BlockEntity chain = place(mc, "chain_pulley", new BlockPos(10, 80, 2));
        BlockEntity elevator = place(mc, "elevator_pulley", new BlockPos(14, 80, 2));
        BlockEntity hose = place(mc, "hose_pulley", new BlockPos(18, 80, 2));
        String[] ids = { "clutch", "inverted_clutch", "gearshift", "inverted_gearshift" };
        BlockEntity[] shafts = new BlockEntity[ids.length];
        for (int i = 0; i < ids.length; i++) shafts[i] = place(mc, ids[i], new BlockPos(2 + 4 * i, 64, 6));

        for (int tick = 1; tick <= 25; tick++) {
            LOGGER.info("tick {}", tick);
            // The valve is turned, released, then turned once more.
            valve.setSaved(new CompoundTag().putInt("InUse", tick >= 2 && tick <= 6 || tick >= 10 && tick <= 12 ? 1 : 0));
            // The rope and chain pulleys run out 1 block a tick to 13, then stop.
            rope.setSaved(new CompoundTag().putBoolean("Running", tick >= 2 && tick <= 16)
                    .putFloat("Offset", Math.min(Math.max(tick - 2, 0), 13)));
            chain.setSaved(new CompoundTag().putBoolean("Running", tick >= 4 && tick <= 18)
                    .putFloat("Offset", Math.min(Math.max(tick - 4, 0), 13)));
            // The elevator moves down 12 blocks and halts there.
            elevator.setSaved(new CompoundTag().putFloat("Offset", Math.min(Math.max(tick - 3, 0), 12)));
            // The hose runs out 12 blocks and is left still.
            hose.setSaved(new CompoundTag().put("Offset",
                    new CompoundTag().putFloat("Value", Math.min(Math.max(tick - 5, 0), 12))));
            // Each clutch and gearshift is powered for five ticks, one after another.
            for (int i = 0; i < shafts.length; i++) {
                BlockPos pos = shafts[i].m_58899_();
                mc.f_91073_.setBlock(pos, mc.f_91073_.m_8055_(pos)
                        .with(BlockStateProperties.f_61448_, tick >= 5 + i && tick < 10 + i), shafts[i]);
            }
            mc.tick();
        }
    }

    /** Places a block of Create, by its registry id, with a block entity. */
    static BlockEntity place(Minecraft mc, String id, BlockPos pos) {
        Block block = new Block();
        ForgeRegistries.BLOCKS.register(new ResourceLocation("create", id), block);
        BlockEntity be = new BlockEntity(pos);
        mc.f_91073_.setBlock(pos, new BlockState(block).with(BlockStateProperties.f_61448_, false), be);
        return be;
    }
}
