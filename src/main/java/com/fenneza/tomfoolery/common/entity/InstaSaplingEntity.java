/*
 * Flies a thrown projectile that, on a block hit, sets the hit block to Blocks.f_50493_, or four
 * positions when the item is f_41828_. On the server it then asks its AbstractTreeGrower to grow
 * at the m_7494_ position. The shown ItemStack is synced through ITEM_STACK, so setItem on the
 * server reaches clients, and m_7846_ reads it both for rendering and for the item check. m_8119_
 * follows the same trace, teleport and motion steps as the other launched entities, with a fixed
 * trail particle. The grower lives only in a field set by the positional constructors and is not
 * put into spawn data.
 */
package com.fenneza.tomfoolery.common.entity;

import com.fenneza.tomfoolery.common.core.registry.TomEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.TheEndGatewayBlockEntity;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.network.NetworkHooks;

public class InstaSaplingEntity extends Projectile implements IEntityAdditionalSpawnData, ItemSupplier {

    /**
     * Synced stack accessor; its default is registered in m_8097_, which setItem and m_7846_ rely
     * on.
     */
    private static final EntityDataAccessor<ItemStack> ITEM_STACK = SynchedEntityData.m_135353_(InstaSaplingEntity.class, EntityDataSerializers.f_135033_);

    /**
     * Null for instances built from the EntityType alone, and m_8060_ then skips growing.
     */
    private AbstractTreeGrower tree;

    public InstaSaplingEntity(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Records no launch position; tree is set last and may be null.
     */
    public InstaSaplingEntity(double x, double y, double z, Level level, AbstractTreeGrower tree) {
        this(TomEntities.INSTA_SAPLING.get(), level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        this.tree = tree;
    }

    public InstaSaplingEntity(LivingEntity shooter, Level level, AbstractTreeGrower tree) {
        this(shooter.m_20185_(), shooter.m_20188_(), shooter.m_20189_(), level, tree);
        this.m_5602_(shooter);
        this.m_19915_(shooter.m_146908_(), shooter.m_146909_());
    }

    @Override
    protected void m_8097_() {
        // Default stack shown until setItem replaces it.
        f_19804_.m_135372_(ITEM_STACK, new ItemStack(Items.f_42799_));
    }

    /**
     * Writes through synced data so the change reaches tracking clients.
     */
    public void setItem(ItemStack itemStack) {
        f_19804_.m_135381_(ITEM_STACK, itemStack);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        HitResult hitResult = ProjectileUtil.m_37294_(this, entity -> this.m_5603_(entity));
        // Set for either special block, even when the gateway declines to teleport, so the impact
        // call below is skipped.
        boolean teleporting = false;
        if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos blockPos = ((BlockHitResult) hitResult).m_82425_();
            BlockState blockState = this.f_19853_.m_8055_(blockPos);
            if (blockState.m_60713_(Blocks.f_50142_)) {
                this.m_20221_(blockPos);
                teleporting = true;
            } else if (blockState.m_60713_(Blocks.f_50446_)) {
                BlockEntity blockEntity = this.f_19853_.m_7702_(blockPos);
                if (blockEntity instanceof TheEndGatewayBlockEntity endGatewayBlockEntity && TheEndGatewayBlockEntity.m_59940_(this)) {
                    TheEndGatewayBlockEntity.m_155828_(this.f_19853_, blockPos, blockState, this, endGatewayBlockEntity);
                }
                teleporting = true;
            }
        }
        // The impact gate needs a hit, no teleport and onProjectileImpact returning false.
        if (hitResult.m_6662_() != HitResult.Type.MISS && !teleporting && !ForgeEventFactory.onProjectileImpact(this, hitResult)) {
            this.m_6532_(hitResult);
        }

        this.m_20101_();

        Vec3 motion = this.m_20184_();
        double nextPosX = this.m_20185_() + motion.f_82479_;
        double nextPosY = this.m_20186_() + motion.f_82480_;
        double nextPosZ = this.m_20189_() + motion.f_82481_;
        this.m_37283_();

        SimpleParticleType particleOptions;
        float motionScale;
        // Worked numbers: a motion of 0.5 on an axis becomes 0.4 in the m_20069_ case or 0.495
        // otherwise, before gravity.
        if (this.m_20069_()) {
            particleOptions = ParticleTypes.f_123795_;
            motionScale = 0.8F;
        } else {
            particleOptions = ParticleTypes.f_123796_;
            motionScale = 0.99F;
        }
        this.f_19853_.m_7106_(particleOptions, nextPosX - motion.f_82479_ * 0.25, nextPosY - motion.f_82480_ * 0.25, nextPosZ - motion.f_82481_ * 0.25, motion.f_82479_, motion.f_82480_, motion.f_82481_);
        this.m_20256_(motion.m_82490_(motionScale));
        if (!this.m_20068_()) {
            Vec3 velocity = this.m_20184_();
            this.m_20334_(velocity.f_82479_, velocity.f_82480_ - this.getGravity(), velocity.f_82481_);
        }
        this.m_6034_(nextPosX, nextPosY, nextPosZ);
    }

    /**
     * The ground blocks are set before the grower runs, so it sees the new ground beneath its
     * target, and the entity is removed on every path.
     */
    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);

        // Hits with a y below 3 only remove the round and change no blocks.
        if (result.m_82425_().m_123342_() < 3) {
            m_146870_();
            return;
        }

        this.f_19853_.m_7731_(result.m_82425_(), Blocks.f_50493_.m_49966_(), 2);
        // The item check reads the synced stack, so setItem must happen before the hit; for
        // f_41828_ the m_122012_ neighbour, the m_122024_ neighbour and the position reached by
        // both offsets get the same block.
        if (m_7846_().m_41720_() == Items.f_41828_) {
            this.f_19853_.m_7731_(result.m_82425_().m_122012_(), Blocks.f_50493_.m_49966_(), 2);
            this.f_19853_.m_7731_(result.m_82425_().m_122024_(), Blocks.f_50493_.m_49966_(), 2);
            this.f_19853_.m_7731_(result.m_82425_().m_122012_().m_122024_(), Blocks.f_50493_.m_49966_(), 2);
        }

        // Growth runs only where f_46443_ is false, which is what makes the ServerLevel cast hold;
        // a null tree skips it.
        if (!f_19853_.f_46443_ && tree != null) {
            ServerLevel serverLevel = (ServerLevel) f_19853_;

            // Passes the result of m_7726_().m_8481_(), the block state currently at the m_7494_
            // position and the level's f_46441_.
            tree.m_213817_(serverLevel, serverLevel.m_7726_().m_8481_(), result.m_82425_().m_7494_(), f_19853_.m_8055_(result.m_82425_().m_7494_()), serverLevel.f_46441_);
        }
        m_146870_();
    }

    /**
     * The same 0.08 per tick as the other projectiles.
     */
    protected double getGravity() {
        return 0.08d;
    }

    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * No spawn data is sent, so clients get the item only through ITEM_STACK and never receive
     * tree.
     */
    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {

    }

    @Override
    public void readSpawnData(FriendlyByteBuf additionalData) {

    }

    @Override
    public ItemStack m_7846_() {
        return f_19804_.m_135370_(ITEM_STACK);
    }
}
