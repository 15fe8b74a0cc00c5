/*
 * Defines a tamable fighting animal that produces no offspring, with a static builder for its base
 * attribute values. Its target choice puts the owner first: it strikes whatever hurt its owner or
 * whatever its owner attacked, then retaliates against its own attacker, and otherwise seeks
 * nearby hostile mobs other than creepers. Three overrides return fixed sound events.
 */
package com.fenneza.tomfoolery.common.entity.living;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BuffcatEntity extends TamableAnimal {

    public BuffcatEntity(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
    }


    public static AttributeSupplier.Builder createBuffcatAttributes() {
        // Each call sets one attribute's fixed base value on the shared mob builder.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 75)
                .m_22268_(Attributes.f_22279_, 0.3F)
                .m_22268_(Attributes.f_22278_, 0.5)
                .m_22268_(Attributes.f_22282_, 2.0D)
                .m_22268_(Attributes.f_22281_, 20);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // The true flag keeps it chasing a target it can no longer see.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.1D, true));
        // It starts following once the owner is over 10 blocks away, stops within 5, and cannot
        // fly.
        this.f_21345_.m_25352_(2, new FollowOwnerGoal(this, 1.0D, 10.0F, 5.0F, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.95D, 0.002F));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 10.0F));

        // Lower numbers win, so defending the owner outranks joining the owner's attacks and
        // retaliating.
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this).m_26044_());
        // Hunts hostile mobs, but leaves creepers alone
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Mob.class, 5, false, false, (entity) -> {
            // A zombie passes, a creeper fails the second check despite being an Enemy, and a cow
            // fails the first.
            return entity instanceof Enemy && !(entity instanceof Creeper);
        }));
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Returning null for any partner means no offspring instance is created.
        return null;
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_11785_;
    }

    @Nullable
    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        // The damage source is ignored, so every hit plays the same sound.
        return SoundEvents.f_11915_;
    }

    @Nullable
    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11787_;
    }
}
