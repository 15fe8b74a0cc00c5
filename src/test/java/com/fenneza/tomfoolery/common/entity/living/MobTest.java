/*
 * Exercises the buffcat, the Ghastinator and the creeper chest-hiding goal on a fresh ServerLevel.
 * Tests change the shared TomConfig values and restore them after each run. Fireballs are caught
 * one at a time with nextFireball, and creepers are followed for hundreds of ticks to see whether
 * they vanish into a chest.
 */
package com.fenneza.tomfoolery.common.entity.living;

import static org.junit.jupiter.api.Assertions.*;

import com.fenneza.tomfoolery.TestWorld;
import com.fenneza.tomfoolery.common.core.config.TomConfig;
import com.fenneza.tomfoolery.common.core.registry.TomEntities;
import com.fenneza.tomfoolery.common.entity.HugeFireball;
import com.fenneza.tomfoolery.common.entity.living.ai.CreeperChestHideGoal;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.TheEndGatewayBlockEntity;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MobTest {

    /**
     * These config values are static and shared by every test, which is why resetConfig runs after
     * each one.
     */
    private static final TomConfig.GhastinatorConfig CONFIG = TomConfig.GENERAL.GHASTINATOR;

    private final ServerLevel level = TestWorld.load();

    private <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        return TestWorld.add(level, type.m_20615_(level), x, y, z, 0, 0, 0);
    }

    /**
     * Ticks up to the given count and returns the first HugeFireball not yet marked removed,
     * passing it to m_146870_ first so that a later call skips it. Returns null if none appears.
     */
    private HugeFireball nextFireball(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
            for (Entity entity : level.entities) {
                if (entity instanceof HugeFireball fireball && !fireball.removed) {
                    fireball.m_146870_();
                    return fireball;
                }
            }
        }
        return null;
    }

    @AfterEach
    void resetConfig() {
        CONFIG.explosionPower.set(4);
        CONFIG.ignoreInvisibility.set(false);
        CONFIG.despawnConditions.entries.set(List.of());
    }

    @Test
    void buffcatTargetsTheNearestEnemyButNeverACreeper() {
        BuffcatEntity buffcat = spawn(TomEntities.BUFFCAT.get(), 0, 0, 0);
        spawn(EntityType.CREEPER, 2, 0, 0);
        level.tick();
        // A creeper 2 blocks away is never chosen; the ghast at 8 blocks then becomes the target.
        assertNull(buffcat.m_5448_());
        Ghast ghast = spawn(EntityType.GHAST, 8, 0, 0);
        level.tick();
        assertSame(ghast, buffcat.m_5448_());
        assertEquals(75.0F, buffcat.health);
        assertNull(buffcat.m_142606_(level, buffcat));
    }

    @Test
    void ghastinatorIsHurtOnlyByGenericKill() {
        Ghastinator ghastinator = spawn(TomEntities.GHASTINATOR.get(), 0, 0, 0);
        assertFalse(ghastinator.m_6469_(new DamageSource("generic", null, null), 50.0F));
        assertEquals(200.0F, ghastinator.health);
        // A plain "generic" source is refused and leaves 200 health. The source from
        // m_269291_().m_287172_() is accepted and takes 50, leaving 150.
        assertTrue(ghastinator.m_6469_(ghastinator.m_269291_().m_287172_(), 50.0F));
        assertEquals(150.0F, ghastinator.health);
    }

    @Test
    void ghastinatorDespawnsWhereItsDimensionIsListedAboveZero() {
        Ghastinator ghastinator = spawn(TomEntities.GHASTINATOR.get(), 0, 0, 0);
        // The overworld entry is 0, which is not above 0, and the nether entry does not match this
        // level, so the Ghastinator stays.
        CONFIG.despawnConditions.entries.set(List.of("minecraft:the_nether=1", "minecraft:overworld=0"));
        level.tick();
        assertFalse(ghastinator.removed);
        CONFIG.despawnConditions.entries.set(List.of("minecraft:overworld=1"));
        level.tick();
        assertTrue(ghastinator.removed);
        // Despawning plays exactly one sound, f_12616_.
        assertEquals(List.of(SoundEvents.f_12616_), level.sounds);
    }

    @Test
    void ghastinatorShootsHugeFireballsWithTheCurrentPowerAtAPlayerInView() {
        Ghastinator ghastinator = spawn(TomEntities.GHASTINATOR.get(), 0.5, 0, 0.5);
        Player player = spawn(EntityType.PLAYER, 20.5, 0, 0.5);
        // The power changes after spawning, and the later shot must carry 9, so the value is read
        // at each shot rather than once at spawn.
        CONFIG.explosionPower.set(7);
        HugeFireball first = nextFireball(40);
        assertSame(player, ghastinator.m_5448_());
        assertSame(ghastinator, first.m_37282_());
        assertEquals(7, first.explosionPower);
        CONFIG.explosionPower.set(9);
        assertEquals(9, nextFireball(200).explosionPower);
    }

    @Test
    void ghastinatorHoldsFireWithoutLineOfSight() {
        // A stone wall at x 10, 7 blocks wide and 61 high, stands between the Ghastinator and a
        // player 20 blocks away.
        for (int y = 0; y <= 60; y++) for (int z = -3; z <= 3; z++) TestWorld.set(level, Blocks.STONE, 10, y, z);
        spawn(TomEntities.GHASTINATOR.get(), 0.5, 0, 0.5);
        spawn(EntityType.PLAYER, 20.5, 0, 0.5);
        assertNull(nextFireball(60));
    }

    @Test
    void ghastinatorTargetsAPlayerBeyond200OnlyWhenIgnoringInvisibility() {
        Ghastinator ghastinator = spawn(TomEntities.GHASTINATOR.get(), 0.5, 0, 0.5);
        // The player is 250 blocks straight up, beyond 200, and is targeted only once
        // ignoreInvisibility is true.
        Player player = spawn(EntityType.PLAYER, 0.5, 250, 0.5);
        level.tick();
        assertNull(ghastinator.m_5448_());
        CONFIG.ignoreInvisibility.set(true);
        level.tick();
        assertSame(player, ghastinator.m_5448_());
    }

    @Test
    void creeperHidesInTheNearestUnflaggedChestAndFlagsIt() {
        ChestBlockEntity chest = new ChestBlockEntity(new BlockPos(5, 0, 0));
        level.setBlockEntity(chest);
        Creeper first = spawn(EntityType.CREEPER, 0.5, 0, 0.5);
        TestWorld.tick(level, 300);
        assertTrue(first.removed);
        // The creeper walks 5 blocks to the chest and is removed within 300 ticks. It leaves
        // HIDDEN_CREEPER_TAG set to true in the chest's persistent data.
        assertTrue(chest.getPersistentData().m_128471_(CreeperChestHideGoal.HIDDEN_CREEPER_TAG));
        Creeper second = spawn(EntityType.CREEPER, 0.5, 0, 0.5);
        TestWorld.tick(level, 300);
        // With the only chest flagged, the second creeper is still present after another 300
        // ticks.
        assertFalse(second.removed);
    }

    @Test
    void creeperWhoseChestIsReplacedOnTheWayStays() {
        level.setBlockEntity(new ChestBlockEntity(new BlockPos(5, 0, 0)));
        Creeper creeper = spawn(EntityType.CREEPER, 0.5, 0, 0.5);
        TestWorld.tick(level, 125);
        // After 125 ticks, the chest at (5, 0, 0) is swapped for a block entity that is not a
        // chest.
        level.setBlockEntity(new TheEndGatewayBlockEntity(new BlockPos(5, 0, 0)));
        // The game ticks a running goal without asking whether it may go on every other tick.
        Goal goal = creeper.f_21345_.getAvailableGoals().filter(CreeperChestHideGoal.class::isInstance).findFirst().get();
        // Forty direct ticks of the goal must not remove the creeper once its chest is gone.
        for (int i = 0; i < 40; i++) goal.m_8037_();
        assertFalse(creeper.removed);
    }
}
