// Stand-in for Minecraft's LivingEntity: attributes from its type, health, and the last damage taken.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    public float health;
    public DamageSource lastDamageSource;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = (float) getAttributeValue(Attributes.f_22276_);
    }

    public double getAttributeValue(Attribute attribute) { return m_6095_().attributes.getValue(attribute); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        health -= amount;
        lastDamageSource = source;
        return true;
    }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    /**
     * Minecraft also returns false when the entities are in different levels or more than 128
     * blocks apart.
     */
    public boolean m_142582_(Entity entity) {
        Vec3 eyes = new Vec3(m_20185_(), m_20188_(), m_20189_()), other = new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
        return f_19853_.m_45547_(new ClipContext(eyes, other, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
    }

    protected SoundEvent m_7515_() { return null; }
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }
    protected float m_6121_() { return 1.0F; }
    public float m_6100_() { return 1.0F; }
}
