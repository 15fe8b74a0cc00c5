// Stand-in for Minecraft's Level, as the client has it: blocks, block entities, entities, particles and sounds.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * Concrete and client-side by default here, while Minecraft's Level is abstract.
 */
public class Level implements LevelReader {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(new ResourceLocation("dimension"), new ResourceLocation("overworld"));
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<SimpleParticleType> particles = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    public Level() { this(true); }

    protected Level(boolean clientSide) { f_46443_ = clientSide; }

    public ResourceKey<Level> m_46472_() { return OVERWORLD; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

    /**
     * Ignores the flags, sends no neighbour updates and always returns true, while Minecraft's
     * returns false when nothing changes.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    public void setBlockEntity(BlockEntity blockEntity) { blockEntities.put(blockEntity.pos, blockEntity); }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    @Override
    public BlockEntity getExistingBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Adds the entity even when Forge's join event is cancelled, which in Forge keeps the entity
     * out.
     */
    public boolean m_7967_(Entity entity) {
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        return entities.add(entity);
    }

    public void m_7106_(SimpleParticleType particle, double x, double y, double z, double dx, double dy, double dz) { particles.add(particle); }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.removed) entity.m_6043_();
            if (!entity.removed) entity.m_8119_();
        }
        entities.removeIf(entity -> entity.removed);
    }

    /** Marches the segment and stops at the first block that is neither air nor water. */
    public BlockHitResult m_45547_(ClipContext context) {
        // Treats every hit block as a full cube, while Minecraft's tests each block's shape, so
        // partial blocks can give a different result.
        Vec3 from = context.from, to = context.to;
        BlockPos last = new BlockPos(from.f_82479_, from.f_82480_, from.f_82481_);
        int steps = (int) (from.m_82554_(to) / 0.01) + 1;
        for (int i = 1; i <= steps; i++) {
            double t = (double) i / steps;
            Vec3 at = new Vec3(from.f_82479_ + (to.f_82479_ - from.f_82479_) * t, from.f_82480_ + (to.f_82480_ - from.f_82480_) * t, from.f_82481_ + (to.f_82481_ - from.f_82481_) * t);
            BlockPos pos = new BlockPos(at.f_82479_, at.f_82480_, at.f_82481_);
            if (pos.equals(last)) continue;
            BlockState state = m_8055_(pos);
            if (!state.m_60795_() && !state.m_60713_(Blocks.WATER)) {
                Direction face = last.x() != pos.x() ? (last.x() > pos.x() ? Direction.EAST : Direction.WEST)
                        : last.y() != pos.y() ? (last.y() > pos.y() ? Direction.UP : Direction.DOWN)
                        : (last.z() > pos.z() ? Direction.SOUTH : Direction.NORTH);
                return new BlockHitResult(at, face, pos, false);
            }
            last = pos;
        }
        return new BlockHitResult(to, null, last, true);
    }

    /**
     * Clears every block in the sphere and ignores blast resistance and the interaction, with no
     * drops and no entity damage, unlike Minecraft's.
     */
    public void m_254849_(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        BlockPos center = new BlockPos(x, y, z);
        int reach = (int) Math.ceil(power);
        for (int dx = -reach; dx <= reach; dx++)
            for (int dy = -reach; dy <= reach; dy++)
                for (int dz = -reach; dz <= reach; dz++)
                    if (dx * dx + dy * dy + dz * dz <= power * power) blocks.remove(new BlockPos(center.x() + dx, center.y() + dy, center.z() + dz));
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(e -> !e.removed && type.isInstance(e) && box.intersects(e.m_20191_())).map(type::cast).toList();
    }

    public <T extends LivingEntity> T m_45982_(List<? extends T> candidates, TargetingConditions conditions, LivingEntity self, double x, double y, double z) {
        T nearest = null;
        for (T candidate : candidates)
            if (conditions.test(self, candidate) && (nearest == null || candidate.m_20275_(x, y, z) < nearest.m_20275_(x, y, z))) nearest = candidate;
        return nearest;
    }

    public enum ExplosionInteraction { MOB, TNT }
}
