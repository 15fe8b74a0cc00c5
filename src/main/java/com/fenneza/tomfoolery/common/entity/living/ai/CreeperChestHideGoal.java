package com.fenneza.tomfoolery.common.entity.living.ai;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

/**
 * A creeper walks to a chest not yet flagged, then leaves the world and flags that chest in its
 * persistent data, so each chest takes one creeper.
 */
public class CreeperChestHideGoal extends MoveToBlockGoal {

    public static final String HIDDEN_CREEPER_TAG = "tomfooleryHasHiddenCreeper";

    private int cooldown;


    public CreeperChestHideGoal(Creeper creeper, double speedMod, int range) {
        super(creeper, speedMod, range);
        // 20 * 6 = 120, so the first 120 calls to m_8036_ return false.
        this.cooldown = 20 * 6;
    }

    @Override
    public boolean m_8036_() {
        // Nothing here resets the counter, so once it hits zero every later check goes straight to
        // super.
        if (this.cooldown > 0) {
            --this.cooldown;
        }
        return this.cooldown <= 0 && super.m_8036_();
    }

    @Override
    protected boolean m_6465_(LevelReader world, BlockPos pos) {
        if (world.getExistingBlockEntity(pos) instanceof ChestBlockEntity chest) {
            // Tag type 1 is a byte tag, which is how booleans are stored
            if (chest.getPersistentData().m_128425_(HIDDEN_CREEPER_TAG, 1)) {
                // A stored false also counts as a free chest.
                return !chest.getPersistentData().m_128471_(HIDDEN_CREEPER_TAG);
            }
            // A chest with no byte flag at all has never held a creeper.
            return true;
        }
        return false;
    }

    @Override
    public void m_8037_() {
        super.m_8037_();

        if (this.m_25625_() && this.f_25598_.f_19853_.getExistingBlockEntity(this.f_25602_) instanceof ChestBlockEntity chest) {
            // Mark the chest as holding a creeper and remove the creeper from the world
            // The flag is set before the creeper is removed, so later m_6465_ checks by other
            // creepers reject this chest.
            chest.getPersistentData().m_128379_(HIDDEN_CREEPER_TAG, true);
            RandomSource randomSource = this.f_25598_.f_19853_.f_46441_;
            BlockPos mobPos = this.f_25598_.m_20183_();

            // Particles are only sent on a ServerLevel; elsewhere the creeper is still removed,
            // just without them.
            if (f_25598_.f_19853_ instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123796_,
                        mobPos.m_123341_() + 0.5D, mobPos.m_123342_() + 0.5D, mobPos.m_123343_() + 0.5D,
                        10, randomSource.m_188583_(), randomSource.m_188583_(), randomSource.m_188583_(), 0.1D);
            }
            this.f_25598_.m_146870_();
        }
    }
}
