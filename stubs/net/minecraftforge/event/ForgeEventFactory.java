// Stand-in for Forge's ForgeEventFactory: nothing here listens for projectile impacts, so none is cancelled.
package net.minecraftforge.event;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;

public class ForgeEventFactory {
    /**
     * Never cancels here, where Forge posts an impact event.
     */
    public static boolean onProjectileImpact(Projectile projectile, HitResult hit) { return false; }
}
