/*
 * Builds a Ghast variant that targets players at long range and fires HugeFireball projectiles on
 * a charge timer. m_8099_ wires three inner goals: NearestEnemyTargetGoal picks the nearest player
 * in a wide box, LookAtTargetGoal aims the look control at it, and ShootFireballGoal counts up
 * while the target is in range and passes m_142582_. TomConfig supplies the explosion power, the
 * invisibility rule and a despawn condition checked in m_6043_. Several Ghast methods are replaced
 * with constants or empty bodies.
 */
package com.fenneza.tomfoolery.common.entity.living;

import com.fenneza.tomfoolery.common.core.config.TomConfig;
import com.fenneza.tomfoolery.common.core.registry.TomEntities;
import com.fenneza.tomfoolery.common.entity.HugeFireball;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Ghastinator extends Ghast {

    /**
     * The entityType argument is ignored; TomEntities.GHASTINATOR is always passed to Ghast. The
     * look control becomes an anonymous LookControl whose m_8106_ always returns false.
     */
    public Ghastinator(EntityType<? extends Ghast> entityType, Level level) {
        super(TomEntities.GHASTINATOR.get(), level);
        this.f_21365_ = new LookControl(this) {
            @Override
            protected boolean m_8106_() {
                return false;
            }
        };
    }

    /**
     * Sets one attribute, to 200, on top of Mob.m_21552_().
     */
    public static AttributeSupplier.Builder createGhastinatorAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 200.0F);
    }

    /**
     * LookAtTargetGoal holds the LOOK flag and ShootFireballGoal sets none, so the two never block
     * each other.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new Ghastinator.LookAtTargetGoal(this));
        this.f_21345_.m_25352_(3, new Ghastinator.ShootFireballGoal(this));
        this.f_21346_.m_25352_(1, new NearestEnemyTargetGoal<>(this, Player.class, true));
    }

    /**
     * Returns false for every distance.
     */
    @Override
    public boolean m_6785_(double distance) {
        return false;
    }

    @Override
    public void m_6043_() {
        super.m_6043_();
        Level level = this.m_9236_();

        // The 0.0 default passed to getOrElse means no removal when the config yields nothing
        // here; a positive value plays SoundEvents.f_12616_ at volume 15 and pitch 0.5, then
        // removes the entity.
        if (!level.f_46443_ && TomConfig.GENERAL.GHASTINATOR.despawnConditions.getOrElse(level, this.m_20183_(), 0.0D) > 0.0D) {
            level.m_5594_(null, this.m_20183_(), SoundEvents.f_12616_, SoundSource.HOSTILE, 15.0F, 0.5F);
            this.m_146870_();
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Only the exact source from m_269291_().m_287172_() reaches super; the && short-circuits,
        // so every other source returns false without Ghast's handling.
        return source == this.m_269291_().m_287172_() && super.m_6469_(source, amount);
    }

    @Override
    public int m_8100_() {
        return 200;
    }

    /**
     * Read from config on each call; ShootFireballGoal passes it to each HugeFireball it creates.
     */
    @Override
    public int m_32751_() {
        return TomConfig.GENERAL.GHASTINATOR.explosionPower.get();
    }

    @Override
    public float m_6100_() {
        return 0.35F;
    }

    @Override
    protected float m_6121_() {
        return 15.0F;
    }

    /**
     * This empty body and the one below replace Ghast's m_7334_ and m_5997_, so calls to them do
     * nothing.
     */
    @Override
    public void m_7334_(Entity entity) {

    }

    @Override
    public void m_5997_(double x, double y, double z) {

    }

    @Override
    public int m_8132_() {
        return 50;
    }

    @Override
    public AABB m_6921_() {
        return this.m_20191_().m_82377_(140.0, 140.0, 140.0);
    }

    @Override
    public boolean m_142582_(Entity entity) {
        if (entity.m_9236_() != this.m_9236_()) {
            return false;
        } else {
            Vec3 self = new Vec3(this.m_20185_(), this.m_20188_(), this.m_20189_());
            Vec3 other = new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());

            if (other.m_82554_(self) > 400.0) {
                return false;
            } else {
                return this.m_9236_().m_45547_(new ClipContext(self, other, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this))
                        .m_6662_() == HitResult.Type.MISS;
            }
        }
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions size) {
        return 55.0F;
    }

    /**
     * Never declines or stops on its own: m_8036_ and m_183429_ both return true unconditionally.
     */
    private static class LookAtTargetGoal extends Goal {
        private final Ghastinator ghastinator;

        public LookAtTargetGoal(Ghastinator ghastinator) {
            this.ghastinator = ghastinator;
            this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
        }

        public boolean m_8036_() {
            return true;
        }

        public boolean m_183429_() {
            return true;
        }

        public void m_8037_() {
            if (this.ghastinator.m_5448_() != null) {
                LivingEntity livingentity = this.ghastinator.m_5448_();

                // Needs m_20280_ below 40000, the same limit ShootFireballGoal uses, plus m_6084_;
                // the look target is the entity's m_20188_ height.
                if (livingentity.m_20280_(this.ghastinator) < 40000.0D && livingentity.m_6084_()) {
                    this.ghastinator.m_21563_().m_24946_(livingentity.m_20185_(), livingentity.m_20188_(), livingentity.m_20189_());
                }
            }
        }
    }

    /**
     * Starts whenever a target exists. chargeTime is reset to 0 in m_8056_ and is public, so code
     * outside the goal can read or change it.
     */
    static class ShootFireballGoal extends Goal {
        private final Ghastinator ghastinator;
        public int chargeTime;

        public ShootFireballGoal(Ghastinator ghastinator) {
            this.ghastinator = ghastinator;
        }

        public boolean m_8036_() {
            return this.ghastinator.m_5448_() != null;
        }

        public void m_8056_() {
            this.chargeTime = 0;
        }

        public void m_8041_() {
            this.ghastinator.m_32758_(false);
        }

        public boolean m_183429_() {
            return true;
        }

        /**
         * Trace: from 0, each call with the target in range and seen adds 1. At 10 a sound plays,
         * and at 30 the fireball launches and chargeTime becomes -120, so the next shot needs 150
         * more qualifying calls. Otherwise only positive values count down, so the negative
         * cooldown waits for a qualifying target.
         */
        public void m_8037_() {
            LivingEntity livingentity = this.ghastinator.m_5448_();

            if (livingentity != null) {
                if (livingentity.m_20280_(this.ghastinator) < 40000.0D && this.ghastinator.m_142582_(livingentity)) {
                    Level level = this.ghastinator.m_9236_();

                    ++this.chargeTime;

                    if (chargeTime == 10 && !this.ghastinator.m_20067_()) {
                        level.m_5594_(null, this.ghastinator.m_20183_(), SoundEvents.f_11924_, SoundSource.HOSTILE, 15.0F, 0.35F);
                    }
                    if (chargeTime == 30) {
                        Vec3 vec3 = this.ghastinator.m_20252_(1.0F);
                        // Aim runs from a point 4 view-vector lengths ahead horizontally and 0.5
                        // above this mob's m_20227_(0.5) height toward the target's m_20227_(0.5).
                        double x = livingentity.m_20185_() - (this.ghastinator.m_20185_() + vec3.f_82479_ * 4.0);
                        double y = livingentity.m_20227_(0.5D) - (0.5D + this.ghastinator.m_20227_(0.5D));
                        double z = livingentity.m_20189_() - (this.ghastinator.m_20189_() + vec3.f_82481_ * 4.0);

                        if (!this.ghastinator.m_20067_()) {
                            level.m_5594_(null, this.ghastinator.m_20183_(), SoundEvents.f_11923_, SoundSource.HOSTILE, 15.0F, 0.35F);
                        }
                        HugeFireball fireball = new HugeFireball(level, this.ghastinator, x, y, z, this.ghastinator.m_32751_());
                        // The spawn point is 16 view-vector lengths out on x and z; x is based on
                        // this mob, while z is read from the fireball as constructed.
                        fireball.m_6034_(this.ghastinator.m_20185_() + vec3.f_82479_ * 16.0, this.ghastinator.m_20227_(0.5D) + 0.5D, fireball.m_20189_() + vec3.f_82481_ * 16.0);
                        level.m_7967_(fireball);
                        this.chargeTime = -120;
                    }
                } else if (this.chargeTime > 0) {
                    --this.chargeTime;
                }
                // True only while chargeTime is above 10: 11 through 29 while charging, and false
                // during the -120 cooldown.
                this.ghastinator.m_32758_(this.chargeTime > 10);
            }
        }
    }

    /**
     * Replaces the search so that only players in a box are considered, filtered by
     * TargetingConditions chosen from config.
     */
    private static class NearestEnemyTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {

        public NearestEnemyTargetGoal(Mob entity, Class<T> targetClass, boolean shouldCheckSight) {
            super(entity, targetClass, shouldCheckSight);
            // For Player targets m_26073_ rebuilds f_26051_ on every search, so this value only
            // holds until then.
            this.f_26051_ = TargetingConditions.m_148352_().m_26888_(null);
        }

        /**
         * Returns 300 regardless of state.
         */
        protected double m_7623_() {
            return 300.0D;
        }

        protected void m_26073_() {
            // m_8099_ registers this goal with Player.class, so the branch is taken; for any other
            // class the method leaves f_26050_ unchanged.
            if (this.f_26048_ == Player.class || this.f_26048_ == ServerPlayer.class) {
                List<Player> players = this.f_26135_.m_9236_().m_45976_(Player.class, this.f_26135_.m_20191_().m_82377_(200.0D, 300.0D, 200.0D));
                // The config is reread on each search: ignoreInvisibility true uses
                // m_26888_(null), false uses m_26883_(200.0D).
                this.f_26051_ = TomConfig.GENERAL.GHASTINATOR.ignoreInvisibility.get() ? TargetingConditions.m_148352_().m_26888_(null) : TargetingConditions.m_148352_().m_26883_(200.0D);
                // The choice is made relative to this mob's m_20188_ coordinates; f_26050_ may be
                // null, and m_21561_ receives whether a player was found.
                this.f_26050_ = this.f_26135_.m_9236_().m_45982_(players, this.f_26051_, this.f_26135_, this.f_26135_.m_20185_(), this.f_26135_.m_20188_(), this.f_26135_.m_20189_());
                this.f_26135_.m_21561_(this.f_26050_ != null);
            }
        }
    }
}
