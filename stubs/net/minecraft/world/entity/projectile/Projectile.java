// Stand-in for Minecraft's Projectile: an owner, and hits handed to the block or entity handler.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(Entity owner) { this.owner = owner; }

    public Entity m_37282_() { return owner; }

    /**
     * Never hits the owner, while Minecraft's can once the projectile has left the owner, and also
     * skips spectators and entities that cannot be picked.
     */
    protected boolean m_5603_(Entity entity) { return entity != owner && entity.m_6084_(); }

    protected void m_6532_(HitResult hit) {
        if (hit.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) hit);
        else if (hit.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) hit);
    }

    protected void m_8060_(BlockHitResult hit) {}

    protected void m_5790_(EntityHitResult hit) {}

    protected void m_37283_() {
        Vec3 motion = m_20184_();
        lookAt(m_20185_() + motion.f_82479_, m_20188_() + motion.f_82480_, m_20189_() + motion.f_82481_);
    }
}
