/*
 * Drives the mod's projectiles through short ticked simulations: launched torches placing,
 * dropping, igniting or passing through portals; grenade rounds damaging, exploding, persisting
 * their type and slowing in water; and insta saplings turning ground to dirt and growing trees.
 * Each test builds blocks with TestWorld.set, launches with a fixed velocity, ticks a few times,
 * then inspects blocks, entities and fields.
 */
package com.fenneza.tomfoolery.common.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.fenneza.tomfoolery.TestWorld;
import com.fenneza.tomfoolery.common.core.registry.TomGrenadeTypes;
import com.fenneza.tomfoolery.common.core.registry.types.GrenadeType;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.entity.TheEndGatewayBlockEntity;
import net.minecraft.world.level.block.grower.OakTreeGrower;
import org.junit.jupiter.api.Test;

class ProjectileTest {

    /**
     * JUnit creates a new instance per test method by default, so every test gets its own freshly
     * loaded level.
     */
    private final ServerLevel level = TestWorld.load();

    private static boolean is(Level level, Block block, int x, int y, int z) {
        return level.m_8055_(new BlockPos(x, y, z)).m_60713_(block);
    }

    private static LaunchedTorch torch(Level level, double x, double y, double z, double dx, double dy) {
        return TestWorld.add(level, new LaunchedTorch(x, y, z, level), x, y, z, dx, dy, 0);
    }

    @Test
    void torchStandsOnTopOfStoneAndHangsOnItsSideFacingOut() {
        TestWorld.set(level, Blocks.STONE, 0, 0, 0);
        TestWorld.set(level, Blocks.STONE, 3, 1, 5);
        // Falling 1 block per tick from y 1.5 onto the stone at y 0, this torch hits the top face
        // and should leave f_50081_ at (0, 1, 0).
        LaunchedTorch falling = torch(level, 0.5, 1.5, 0.5, 0, -1);
        // Moving +x from x 0.5, this torch reaches x 3 on the third tick and hits the west face of
        // the stone at (3, 1, 5). It then hangs in the air block at (2, 1, 5), facing WEST, away
        // from the stone.
        torch(level, 0.5, 1.5, 5.5, 1, 0);
        TestWorld.tick(level, 3);
        assertTrue(is(level, Blocks.f_50081_, 0, 1, 0));
        assertTrue(falling.removed);
        assertEquals(Direction.WEST, level.m_8055_(new BlockPos(2, 1, 5)).getValue(WallTorchBlock.f_58119_));
        // Both torches are removed once placed, so no entities remain.
        assertTrue(level.entities.isEmpty());
    }

    @Test
    void torchDropsAnItemOnABottomFaceWithNoRoomOrInWater() {
        // Column blocks go at y 0, 1, 2 and up. Here stone sits at y 3 above three air blocks, so
        // a torch rising from y 2.5 strikes the stone's bottom face.
        assertTorchDropped(2.5, 1, Blocks.AIR, Blocks.AIR, Blocks.AIR, Blocks.STONE);
        // Stone at y 0 and y 1: the torch starts inside the upper stone and falls, so the spot a
        // standing torch would take is already filled.
        assertTorchDropped(1.5, -1, Blocks.STONE, Blocks.STONE);
        // Air at y 0 and water at y 1: the torch falls from y 2.5 into the water.
        assertTorchDropped(2.5, -1, Blocks.AIR, Blocks.WATER);
    }

    private static void assertTorchDropped(double y, double dy, Block... column) {
        ServerLevel world = new ServerLevel();
        for (int i = 0; i < column.length; i++) TestWorld.set(world, column[i], 0, i, 0);
        LaunchedTorch torch = torch(world, 0.5, y, 0.5, 0, dy);
        TestWorld.tick(world, 2);
        assertTrue(torch.removed);
        // Every case must drop an f_42000_ item and must place neither f_50081_ nor f_50082_
        // anywhere in the world.
        assertTrue(world.entities.stream().anyMatch(e -> e instanceof ItemEntity item && item.stack.m_41720_() == Items.f_42000_));
        assertFalse(world.blocks.values().stream().anyMatch(state -> state.m_60713_(Blocks.f_50081_) || state.m_60713_(Blocks.f_50082_)));
    }

    @Test
    void torchSetsOnlyNonFireImmuneLivingEntitiesOnFire() {
        Creeper creeper = TestWorld.add(level, EntityType.CREEPER.m_20615_(level), 2.5, 1, 0.5, 0, 0, 0);
        Ghast ghast = TestWorld.add(level, EntityType.GHAST.m_20615_(level), 3.5, 0, 20.5, 0, 0, 0);
        torch(level, 0.5, 1.5, 0.5, 1, 0);
        torch(level, 0.5, 1.5, 20.5, 1, 0);
        TestWorld.tick(level, 3);
        // The creeper at x 2.5 is hit and gets 60 fire ticks; the ghast is fire immune and keeps
        // 0.
        assertEquals(60, creeper.fireTicks);
        assertEquals(0, ghast.fireTicks);
        // Only the two mobs remain, so a torch is removed after hitting a mob.
        assertEquals(2, level.entities.size());
    }

    @Test
    void torchPassesThroughPortalsAndGatewaysWithoutImpact() {
        TestWorld.set(level, Blocks.f_50142_, 2, 1, 0);
        TestWorld.set(level, Blocks.f_50446_, 2, 1, 5);
        TheEndGatewayBlockEntity gateway = new TheEndGatewayBlockEntity(new BlockPos(2, 1, 5));
        gateway.exitPortal = new BlockPos(0, 50, 50);
        level.setBlockEntity(gateway);
        LaunchedTorch throughPortal = torch(level, 0.5, 1.5, 0.5, 1, 0);
        LaunchedTorch throughGateway = torch(level, 0.5, 1.5, 5.5, 1, 0);
        TestWorld.tick(level, 3);
        // The portal torch records the portal block as its entrance and keeps flying past x 3. The
        // gateway torch is sent toward the exit at y 50 and ends above y 45.
        assertEquals(new BlockPos(2, 1, 0), throughPortal.portalEntrancePos);
        assertTrue(throughPortal.m_20185_() > 3);
        assertTrue(throughGateway.m_20186_() > 45);
        assertFalse(throughPortal.removed || throughGateway.removed);
        // Neither torch places itself in front of the portal or the gateway.
        assertTrue(is(level, Blocks.AIR, 1, 1, 0) && is(level, Blocks.AIR, 1, 1, 5));
    }

    @Test
    void grenadeHurtsTheEntityItHitsWithTheGrenadeImpactSource() {
        Player shooter = TestWorld.add(level, EntityType.PLAYER.m_20615_(level), 0.5, 0, 0.5, 0, 0, 0);
        Creeper target = TestWorld.add(level, EntityType.CREEPER.m_20615_(level), 3.5, 0, 0.5, 0, 0, 0);
        GrenadeRoundEntity grenade = new GrenadeRoundEntity(shooter, level);
        TestWorld.add(level, grenade, grenade.m_20185_(), grenade.m_20186_(), grenade.m_20189_(), 1, 0, 0);
        TestWorld.tick(level, 4);
        DamageSource source = target.lastDamageSource;
        // The creeper stands 3 blocks away, inside EXPLOSIVE's 4.0 safety distance, yet it still
        // loses health, so entity hits are not held back by that distance.
        assertTrue(target.health < 20);
        assertEquals("tomfoolery.grenade_impact", source.msgId);
        assertSame(grenade, source.directEntity);
        assertSame(shooter, source.causingEntity);
    }

    @Test
    void grenadeExplodesOnBlocksOnlyBeyondItsSafetyDistance() {
        TestWorld.set(level, Blocks.STONE, 0, 0, 0);
        TestWorld.set(level, Blocks.STONE, 10, 0, 0);
        // Starts 1.5 above the stone at y 0, within the 4.0 safety distance, so the round is
        // removed and the stone survives.
        GrenadeRoundEntity near = TestWorld.add(level, new GrenadeRoundEntity(0.5, 1.5, 0.5, level), 0.5, 1.5, 0.5, 0, -1, 0);
        // Falls about 7.5 blocks, beyond the safety distance, so the stone at (10, 0, 0) is blown
        // away.
        TestWorld.add(level, new GrenadeRoundEntity(10.5, 8, 0.5, level), 10.5, 8, 0.5, 0, -1, 0);
        TestWorld.tick(level, 10);
        assertTrue(near.removed);
        assertTrue(is(level, Blocks.STONE, 0, 0, 0));
        assertTrue(is(level, Blocks.AIR, 10, 0, 0));
    }

    @Test
    void grenadeTypeIsSavedLoadedAndSentInTheSpawnPacket() {
        GrenadeType custom = new GrenadeType(0.0D, ParticleTypes.f_123795_);
        // Registering on the live registry lets save and load resolve the custom type by name.
        TomGrenadeTypes.GRENADE_TYPE_REGISTRY.get().register(new ResourceLocation("tomfoolery", "test_custom"), custom);
        GrenadeRoundEntity grenade = new GrenadeRoundEntity(0, 0, 0, level);
        grenade.setGrenadeType(custom);
        CompoundTag saved = grenade.save();
        assertEquals("tomfoolery:test_custom", saved.m_128461_("GrenadeType"));
        // The spawn packet, handled on a second level, must rebuild the grenade with the very same
        // type instance.
        assertSame(custom, ((GrenadeRoundEntity) grenade.m_5654_().handle(new Level())).getGrenadeType());

        GrenadeRoundEntity loaded = new GrenadeRoundEntity(0, 0, 0, level);
        loaded.load(saved);
        // Loading an empty tag leaves the type unchanged, so the custom type survives.
        loaded.load(new CompoundTag());
        assertSame(custom, loaded.getGrenadeType());
        for (String name : List.of("tomfoolery:unknown", "Not A Name!")) {
            CompoundTag tag = new CompoundTag();
            tag.m_128359_("GrenadeType", name);
            // Resetting to the custom type first means that seeing EXPLOSIVE proves load replaced
            // it; an unknown id and an unparsable string both fall back.
            loaded.setGrenadeType(custom);
            loaded.load(tag);
            assertSame(TomGrenadeTypes.EXPLOSIVE.get(), loaded.getGrenadeType());
        }
    }

    @Test
    void grenadeTrailsBubblesAndSlowsDownInWater() {
        TestWorld.set(level, Blocks.WATER, 0, 1, 0);
        GrenadeRoundEntity wet = TestWorld.add(level, new GrenadeRoundEntity(0.5, 1.5, 0.5, level), 0.5, 1.5, 0.5, 0.5, 0, 0);
        GrenadeRoundEntity dry = TestWorld.add(level, new GrenadeRoundEntity(0.5, 1.5, 9.5, level), 0.5, 1.5, 9.5, 0.5, 0, 0);
        level.tick();
        // After one tick, x velocity drops from 0.5 to 0.4 in water (a factor of 0.8) and to 0.495
        // in air (a factor of 0.99).
        assertEquals(0.4D, wet.m_20184_().f_82479_, 1e-6);
        assertEquals(0.495D, dry.m_20184_().f_82479_, 1e-6);
        // Expected in this order: f_123795_, then EXPLOSIVE's trace particle f_123796_.
        assertEquals(List.of(ParticleTypes.f_123795_, ParticleTypes.f_123796_), level.particles);
    }

    @Test
    void instaSaplingSetsDirtAndGrowsItsTreeAbove() {
        TestWorld.set(level, Blocks.STONE, 0, 10, 0);
        // Falls from y 11.5 onto stone at y 10; with an OakTreeGrower the stone becomes f_50493_
        // and an OAK_LOG stands at y 11.
        TestWorld.add(level, new InstaSaplingEntity(0.5, 11.5, 0.5, level, new OakTreeGrower()), 0.5, 11.5, 0.5, 0, -1, 0);
        level.tick();
        assertTrue(is(level, Blocks.f_50493_, 0, 10, 0));
        assertTrue(is(level, Blocks.OAK_LOG, 0, 11, 0));
    }

    @Test
    void instaSaplingSetsFourDirtForItsItemNothingBelowYThreeAndGrowsNothingOnAClient() {
        Level client = new Level();
        for (Level world : List.of(level, client)) TestWorld.set(world, Blocks.STONE, 0, 10, 0);
        TestWorld.set(level, Blocks.STONE, 20, 2, 0);
        // With a null grower but an f_41828_ item, the sapling should turn the 2×2 square at x/z
        // (0,0), (0,-1), (-1,0) and (-1,-1), y 10, into f_50493_.
        InstaSaplingEntity big = new InstaSaplingEntity(0.5, 11.5, 0.5, level, null);
        big.setItem(new ItemStack(Items.f_41828_));
        TestWorld.add(level, big, 0.5, 11.5, 0.5, 0, -1, 0);
        // With the ground at y 2, the sapling is removed, the stone stays stone and y 3 stays air.
        InstaSaplingEntity low = TestWorld.add(level, new InstaSaplingEntity(20.5, 3.5, 0.5, level, new OakTreeGrower()), 20.5, 3.5, 0.5, 0, -1, 0);
        TestWorld.add(client, new InstaSaplingEntity(0.5, 11.5, 0.5, client, new OakTreeGrower()), 0.5, 11.5, 0.5, 0, -1, 0);
        level.tick();
        client.tick();
        assertTrue(is(level, Blocks.f_50493_, 0, 10, 0) && is(level, Blocks.f_50493_, 0, 10, -1) && is(level, Blocks.f_50493_, -1, 10, 0) && is(level, Blocks.f_50493_, -1, 10, -1));
        assertTrue(low.removed && is(level, Blocks.STONE, 20, 2, 0) && is(level, Blocks.AIR, 20, 3, 0));
        // On the plain client level the ground still becomes f_50493_, but no tree appears at y
        // 11.
        assertTrue(is(client, Blocks.f_50493_, 0, 10, 0) && is(client, Blocks.AIR, 0, 11, 0));
    }
}
