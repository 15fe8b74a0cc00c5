// Stand-in for Forge's NetworkHooks: a spawn packet carrying the entity's type, position and additional spawn data.
package net.minecraftforge.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;

public class NetworkHooks {
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        if (entity instanceof IEntityAdditionalSpawnData data) data.writeSpawnData(buffer);
        EntityType<?> type = entity.m_6095_();
        double x = entity.m_20185_(), y = entity.m_20186_(), z = entity.m_20189_();
        // Only type, position and spawn data carry over here, where Forge's packet also carries
        // the id, UUID, rotation and motion.
        return new Packet<>(level -> {
            Entity copy = type.m_20615_(level);
            copy.m_6034_(x, y, z);
            if (copy instanceof IEntityAdditionalSpawnData data) data.readSpawnData(buffer);
            return copy;
        });
    }
}
