// Stand-in for Minecraft's MoveToBlockGoal: walks the mob straight to the nearest valid block in range, reached within one block.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelReader;

public abstract class MoveToBlockGoal extends Goal {
    protected final Mob f_25598_;
    private final double speedModifier;
    private final int range;
    protected BlockPos f_25602_ = BlockPos.f_121853_;
    private boolean reached;

    public MoveToBlockGoal(Mob mob, double speedModifier, int range) {
        this.f_25598_ = mob;
        this.speedModifier = speedModifier;
        this.range = range;
    }

    protected abstract boolean m_6465_(LevelReader level, BlockPos pos);

    /**
     * Searches on every call here, while Minecraft's waits a random delay between searches.
     */
    @Override
    public boolean m_8036_() {
        BlockPos at = f_25598_.m_20183_(), nearest = null;
        for (int dx = -range; dx <= range; dx++)
            for (int dy = -1; dy <= 1; dy++)
                for (int dz = -range; dz <= range; dz++) {
                    BlockPos pos = new BlockPos(at.x() + dx, at.y() + dy, at.z() + dz);
                    if (m_6465_(f_25598_.f_19853_, pos) && (nearest == null || distanceTo(pos) < distanceTo(nearest))) nearest = pos;
                }
        if (nearest != null) f_25602_ = nearest;
        return nearest != null;
    }

    private double distanceTo(BlockPos pos) { return f_25598_.m_20275_(pos.x() + 0.5, pos.y(), pos.z() + 0.5); }

    @Override
    public boolean m_8045_() { return m_6465_(f_25598_.f_19853_, f_25602_); }

    @Override
    public void m_8056_() { reached = false; }

    /**
     * Moves the mob by setting its position rather than by pathfinding, and aims at the block
     * itself, where Minecraft's aims one block above it.
     */
    @Override
    public void m_8037_() {
        double dx = f_25602_.x() + 0.5 - f_25598_.m_20185_(), dy = f_25602_.y() - f_25598_.m_20186_(), dz = f_25602_.z() + 0.5 - f_25598_.m_20189_();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        reached = distance <= 1.0;
        if (!reached) {
            double t = Math.min(1.0, speedModifier * f_25598_.getAttributeValue(Attributes.f_22279_) / distance);
            f_25598_.m_6034_(f_25598_.m_20185_() + dx * t, f_25598_.m_20186_() + dy * t, f_25598_.m_20189_() + dz * t);
        }
    }

    protected boolean m_25625_() { return reached; }
}
