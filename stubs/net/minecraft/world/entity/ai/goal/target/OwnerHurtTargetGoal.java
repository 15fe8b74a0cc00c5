// Stand-in for Minecraft's OwnerHurtTargetGoal: built by the mod, it does nothing here.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Minecraft's targets whatever the owner attacks.
 */
public class OwnerHurtTargetGoal extends Goal {
    public OwnerHurtTargetGoal(TamableAnimal animal) {}
}
