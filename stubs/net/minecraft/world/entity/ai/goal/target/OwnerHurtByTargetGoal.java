// Stand-in for Minecraft's OwnerHurtByTargetGoal: built by the mod, it does nothing here.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Minecraft's targets whatever attacks the owner.
 */
public class OwnerHurtByTargetGoal extends Goal {
    public OwnerHurtByTargetGoal(TamableAnimal animal) {}
}
