// Stand-in for Minecraft's TargetingConditions: a range and a selector a target must pass.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    private double range = -1.0D;
    private Predicate<LivingEntity> selector;

    public static TargetingConditions m_148352_() { return new TargetingConditions(); }

    public TargetingConditions m_26883_(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions m_26888_(Predicate<LivingEntity> selector) {
        this.selector = selector;
        return this;
    }

    /**
     * Skips Minecraft's line-of-sight, team and can-attack checks, and its range scaling by how
     * visible the target is.
     */
    public boolean test(LivingEntity self, LivingEntity target) {
        return self != target && target.m_6084_() && (selector == null || selector.test(target))
                && (range < 0 || self == null || self.m_20280_(target) <= range * range);
    }
}
