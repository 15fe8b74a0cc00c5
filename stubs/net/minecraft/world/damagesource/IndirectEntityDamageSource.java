// Stand-in for Minecraft's IndirectEntityDamageSource: damage dealt through another entity.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class IndirectEntityDamageSource extends DamageSource {
    public IndirectEntityDamageSource(String msgId, Entity directEntity, Entity causingEntity) {
        super(msgId, directEntity, causingEntity);
    }
}
