// Stand-in for Minecraft's NearestAttackableTargetGoal: on start, sets the nearest entity of its class that passes its conditions as the mob's target.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.Level;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final Mob f_26135_;
    protected final Class<T> f_26048_;
    protected LivingEntity f_26050_;
    protected TargetingConditions f_26051_;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this(mob, targetType, 10, mustSee, false, null); }

    /**
     * Ignores the interval, mustSee and mustReach, which Minecraft's uses to slow searches and to
     * require sight or a path.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int interval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        this.f_26135_ = mob;
        this.f_26048_ = targetType;
        this.f_26051_ = TargetingConditions.m_148352_().m_26883_(m_7623_()).m_26888_(selector);
    }

    protected double m_7623_() { return f_26135_.getAttributeValue(Attributes.FOLLOW_RANGE); }

    protected void m_26073_() {
        Level level = f_26135_.m_9236_();
        double range = m_7623_();
        f_26050_ = level.m_45982_(level.m_45976_(f_26048_, f_26135_.m_20191_().m_82377_(range, 4.0D, range)), f_26051_, f_26135_, f_26135_.m_20185_(), f_26135_.m_20188_(), f_26135_.m_20189_());
    }

    @Override
    public boolean m_8036_() {
        m_26073_();
        return f_26050_ != null;
    }

    @Override
    public void m_8056_() { f_26135_.setTarget(f_26050_); }

    /**
     * Only checks that the target is alive, while Minecraft's also drops it when it is out of
     * range or long unseen.
     */
    @Override
    public boolean m_8045_() {
        LivingEntity target = f_26135_.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8041_() { f_26135_.setTarget(null); }
}
