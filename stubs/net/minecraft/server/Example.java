// The example: plays the host's part, loading the mod, running its data generation, and letting its entities act in a small world.
package net.minecraft.server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.core.BlockPos;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class Example {
    private static ServerLevel level;

    public static void main(String[] args) throws Exception {
        ModLoader.load("com.fenneza.tomfoolery.Tomfoolery");

        Path out = Files.createTempDirectory("tomfoolery-data");
        DataGenerator generator = new DataGenerator(out);
        FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(generator));
        generator.run();
        for (Path file : Files.walk(out).filter(Files::isRegularFile).sorted().toList())
            System.out.print("wrote " + out.relativize(file) + ": " + Files.readString(file));

        level = new ServerLevel();
        for (int x = -30; x <= 30; x++)
            for (int z = -30; z <= 30; z++) level.m_7731_(new BlockPos(x, 3, z), Blocks.STONE.m_49966_(), 3);
        ChestBlockEntity chest = new ChestBlockEntity(new BlockPos(5, 4, 0));
        level.setBlockEntity(chest);
        MinecraftForge.EVENT_BUS.register(Example.class);
        summon(EntityType.PLAYER, 0, 4, 20);
        summon(EntityType.CREEPER, 5, 4, -5);
        int x = -16;
        for (ResourceLocation id : ForgeRegistries.ENTITY_TYPES.getKeys()) summon(ForgeRegistries.ENTITY_TYPES.getValue(id), x += 6, 6, -20);

        Map<BlockPos, BlockState> before = new HashMap<>(level.blocks);
        for (int tick = 0; tick < 300; tick++) level.tick();
        Map<String, Integer> changes = new TreeMap<>();
        before.forEach((pos, was) -> { if (!was.equals(level.m_8055_(pos))) changes.merge(was.block() + " -> " + level.m_8055_(pos).block(), 1, Integer::sum); });
        level.blocks.forEach((pos, now) -> { if (!before.containsKey(pos)) changes.merge("air -> " + now.block(), 1, Integer::sum); });
        System.out.println("after 300 ticks, blocks changed: " + changes);
        System.out.println("chest holds a hidden creeper: " + chest.getPersistentData().m_128471_("tomfooleryHasHiddenCreeper"));
        for (Entity entity : level.entities)
            System.out.println("still here: " + entity.getClass().getSimpleName() + (entity instanceof Mob mob && mob.m_5448_() != null ? ", targeting the " + mob.m_5448_().getClass().getSimpleName() : ""));
    }

    private static void summon(EntityType<?> type, double x, double y, double z) {
        Entity entity = type.m_20615_(level);
        entity.m_6034_(x, y, z);
        entity.m_20334_(0, -0.5, 0);
        level.m_7967_(entity);
    }

    @SubscribeEvent
    public static void onJoin(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        System.out.printf("joined: %s at (%.1f, %.1f, %.1f)%n", entity.getClass().getSimpleName(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
    }
}
