// Stand-in for Minecraft's LargeFireball: flies along its direction and, on the server, explodes with its power on a hit.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class LargeFireball extends Projectile {
    public final int explosionPower;

    public LargeFireball(Level level, LivingEntity shooter, double x, double y, double z, int explosionPower) {
        super(EntityType.FIREBALL, level);
        this.explosionPower = explosionPower;
        m_5602_(shooter);
        m_7678_(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), shooter.m_146908_(), shooter.m_146909_());
        double length = Math.sqrt(x * x + y * y + z * z);
        // Flies one block per tick in a fixed direction, while Minecraft's speeds up by a tenth of
        // this direction each tick, with drag.
        m_20334_(x / length, y / length, z / length);
    }

    @Override
    public void m_8119_() {
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS) {
            m_6532_(hit);
            return;
        }
        Vec3 motion = m_20184_();
        m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
    }

    @Override
    protected void m_6532_(HitResult hit) {
        super.m_6532_(hit);
        if (!f_19853_.f_46443_) {
            // Ignores mob griefing and starts no fire, unlike Minecraft's.
            f_19853_.m_254849_(this, m_20185_(), m_20186_(), m_20189_(), explosionPower, Level.ExplosionInteraction.MOB);
            m_146870_();
        }
    }
}
