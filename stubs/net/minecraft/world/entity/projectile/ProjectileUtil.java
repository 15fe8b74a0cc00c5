// Stand-in for Minecraft's ProjectileUtil: the first thing an entity's motion this tick runs into.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    public static HitResult m_278158_(Entity projectile, Predicate<Entity> canHit) { return m_37294_(projectile, canHit); }

    public static HitResult m_37294_(Entity projectile, Predicate<Entity> canHit) {
        Vec3 motion = projectile.m_20184_();
        Vec3 from = new Vec3(projectile.m_20185_(), projectile.m_20186_(), projectile.m_20189_());
        Vec3 to = new Vec3(from.f_82479_ + motion.f_82479_, from.f_82480_ + motion.f_82480_, from.f_82481_ + motion.f_82481_);
        HitResult hit = projectile.m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, projectile));
        Vec3 end = hit.m_6662_() == HitResult.Type.MISS ? to : hit.location;
        double nearest = 2.0D;
        for (Entity entity : projectile.m_9236_().entities) {
            // Tests a point path against boxes of normal size, while Minecraft's grows each
            // candidate box by 0.3 and checks only entities near the path.
            double t = entity == projectile || !canHit.test(entity) ? -1.0D : entity.m_20191_().clip(from, end);
            if (t >= 0 && t < nearest) {
                nearest = t;
                hit = new EntityHitResult(entity, new Vec3(from.f_82479_ + (end.f_82479_ - from.f_82479_) * t, from.f_82480_ + (end.f_82480_ - from.f_82480_) * t, from.f_82481_ + (end.f_82481_ - from.f_82481_) * t));
            }
        }
        return hit;
    }
}
