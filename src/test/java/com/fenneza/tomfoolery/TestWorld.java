/*
 * load runs the mod entry point through ModLoader and returns a new ServerLevel. The other helpers
 * place a block, add an entity with a position and velocity, and advance a level by a given number
 * of ticks.
 */
package com.fenneza.tomfoolery;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModLoader;

/**
 * Loads the mod through the host entry point and builds small worlds for the tests.
 */
public class TestWorld {

    public static ServerLevel load() {
        ModLoader.load(Tomfoolery.class.getName());
        return new ServerLevel();
    }

    public static void set(Level level, Block block, int x, int y, int z) {
        level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
    }

    /**
     * Returns the same entity, typed, so a caller can spawn and keep a reference in one
     * expression.
     */
    public static <T extends Entity> T add(Level level, T entity, double x, double y, double z, double dx, double dy, double dz) {
        entity.m_6034_(x, y, z);
        entity.m_20334_(dx, dy, dz);
        level.m_7967_(entity);
        return entity;
    }

    public static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }
}
