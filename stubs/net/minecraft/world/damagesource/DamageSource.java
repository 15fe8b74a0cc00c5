// Stand-in for Minecraft's DamageSource: a message id, the direct entity and the entity that caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    public final String msgId;
    public final Entity directEntity, causingEntity;
    public boolean projectile;

    public DamageSource(String msgId, Entity directEntity, Entity causingEntity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource m_19366_() {
        projectile = true;
        return this;
    }
}
