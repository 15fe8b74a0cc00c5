// Stand-in for Minecraft's Mob: goal and target selectors ticked on the server, a target, a look control.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected LookControl f_21365_ = new LookControl(this);
    private LivingEntity target;
    public boolean aggressive;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() { return new AttributeSupplier.Builder(); }

    protected void m_8099_() {}

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Only the two selectors run here, while Minecraft's server AI step also ticks navigation
        // and the move and look controls.
        if (!f_19853_.f_46443_) {
            f_21346_.tick();
            f_21345_.tick();
        }
    }

    public LivingEntity m_5448_() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    public LookControl m_21563_() { return f_21365_; }
    public void m_21561_(boolean aggressive) { this.aggressive = aggressive; }
    public boolean m_6785_(double distance) { return true; }
    public int m_8100_() { return 80; }
    public int m_8132_() { return 40; }
}
