// Stand-in for Minecraft's FollowOwnerGoal: built by the mod, it does nothing here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.TamableAnimal;

/**
 * Minecraft's follows the owner and can teleport to it.
 */
public class FollowOwnerGoal extends Goal {
    public FollowOwnerGoal(TamableAnimal animal, double speedModifier, float startDistance, float stopDistance, boolean canFly) {}
}
