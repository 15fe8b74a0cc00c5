/*
 * Flies a grenade round one step per tick and hands any hit to its GrenadeType, which supplies the
 * trail particle, the safety distance and the impact effects. Construction records the launch
 * point in initialPos, and the type defaults to EXPLOSIVE. m_8119_ traces for hits and diverts the
 * round into the two teleporting blocks it checks. On any other hit it calls m_6532_, then applies
 * motion. m_6532_ runs the type's hooks and removes the entity, while the type survives saves as a
 * registry-name string and reaches clients as a ResourceLocation in the Forge spawn data.
 */
package com.fenneza.tomfoolery.common.entity;

import com.fenneza.tomfoolery.common.core.registry.TomEntities;
import com.fenneza.tomfoolery.common.core.registry.TomGrenadeTypes;
import com.fenneza.tomfoolery.common.core.registry.types.GrenadeType;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.TheEndGatewayBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.network.NetworkHooks;

public class GrenadeRoundEntity extends Projectile implements IEntityAdditionalSpawnData {

    /**
     * Launch block that m_6532_ measures the safety distance from; the positional constructors set
     * it, while instances built from the EntityType alone keep this default.
     */
    private BlockPos initialPos = BlockPos.f_121853_;
    /**
     * Starts as EXPLOSIVE so a round is usable before setGrenadeType; m_7378_ and readSpawnData
     * may replace it.
     */
    private GrenadeType grenadeType = TomGrenadeTypes.EXPLOSIVE.get();


    public GrenadeRoundEntity(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Places the round and records the same point as initialPos before m_20090_ runs.
     */
    public GrenadeRoundEntity(double x, double y, double z, Level level) {
        this(TomEntities.GRENADE_ROUND.get(), level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.initialPos = new BlockPos(x, y, z);
        this.m_20090_();
    }

    /**
     * Spawns at the shooter's m_20185_/m_20188_/m_20189_ coordinates, records it as owner for the
     * later m_37282_ calls, and copies its m_146908_ and m_146909_ rotations through m_19915_.
     */
    public GrenadeRoundEntity(LivingEntity shooter, Level level) {
        this(shooter.m_20185_(), shooter.m_20188_(), shooter.m_20189_(), level);
        this.m_5602_(shooter);
        this.m_19915_(shooter.m_146908_(), shooter.m_146909_());
    }

    /**
     * No synced data is defined; the grenade type travels in spawn data instead.
     */
    @Override
    protected void m_8097_() {

    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The trace skips entities that m_5603_ rejects.
        HitResult traceResult = ProjectileUtil.m_37294_(this, entity -> this.m_5603_(entity));
        // Set by either special block so the impact call below is skipped for this tick.
        boolean teleporting = false;

        if (traceResult.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos blockPos = ((BlockHitResult) traceResult).m_82425_();
            BlockState blockState = this.f_19853_.m_8055_(blockPos);

            if (blockState.m_60713_(Blocks.f_50142_)) {
                this.m_20221_(blockPos);
                teleporting = true;
            }
            else if (blockState.m_60713_(Blocks.f_50446_)) {
                BlockEntity blockEntity = this.f_19853_.getExistingBlockEntity(blockPos);

                // The gateway teleports only when its block entity exists and m_59940_ accepts
                // this round, yet teleporting is set either way.
                if (blockEntity instanceof TheEndGatewayBlockEntity endGatewayBlockEntity && TheEndGatewayBlockEntity.m_59940_(this)) {
                    TheEndGatewayBlockEntity.m_155828_(this.f_19853_, blockPos, this.f_19853_.m_8055_(blockPos), this, endGatewayBlockEntity);
                }
                teleporting = true;
            }
        }
        // Impact needs a real hit, no teleport and onProjectileImpact returning false; m_6532_ may
        // remove the entity, but the movement code below still runs this tick.
        if (traceResult.m_6662_() != HitResult.Type.MISS && !teleporting && !ForgeEventFactory.onProjectileImpact(this, traceResult)) {
            this.m_6532_(traceResult);
        }
        this.m_20101_();
        Vec3 motion = this.m_20184_();
        // The next position uses motion before damping and gravity, so changes made below only
        // show on the following tick.
        double nextPosX = this.m_20185_() + motion.f_82479_;
        double nextPosY = this.m_20186_() + motion.f_82480_;
        double nextPosZ = this.m_20189_() + motion.f_82481_;
        this.m_37283_();

        SimpleParticleType particleOptions;
        float motionScale;

        // Example for a vertical motion of 1.0: the 0.99 branch gives 0.99 and then 0.91 after
        // gravity, while the 0.8 branch gives 0.8 and then 0.72.
        if (this.m_20069_()) {
            particleOptions = ParticleTypes.f_123795_;
            motionScale = 0.8F;
        }
        else {
            // Outside the m_20069_ case the trail particle comes from the grenade type.
            particleOptions = this.grenadeType.getTraceParticle();
            motionScale = 0.99F;
        }
        // The particle sits a quarter of a motion step behind the next position and takes the
        // current motion as its speed.
        this.f_19853_.m_7106_(particleOptions, nextPosX - motion.f_82479_ * 0.25, nextPosY - motion.f_82480_ * 0.25, nextPosZ - motion.f_82481_ * 0.25, motion.f_82479_, motion.f_82480_, motion.f_82481_);
        this.m_20256_(motion.m_82490_(motionScale));

        // Gravity is subtracted after damping, so it is not scaled down in the same tick.
        if (!this.m_20068_()) {
            Vec3 velocity = this.m_20184_();
            this.m_20334_(velocity.f_82479_, velocity.f_82480_ - this.getGravity(), velocity.f_82481_);
        }
        this.m_6034_(nextPosX, nextPosY, nextPosZ);
    }

    /**
     * Subtracted from vertical motion each tick unless m_20068_ is true; subclasses may override
     * it.
     */
    protected double getGravity() {
        return 0.08d;
    }

    public void setGrenadeType(GrenadeType grenadeType) {
        this.grenadeType = grenadeType;
    }

    public GrenadeType getGrenadeType() {
        return this.grenadeType;
    }

    public BlockPos getInitialPos() {
        return this.initialPos;
    }

    /**
     * Entity hits fire onEntityImpact at any distance, block and general effects wait on the
     * safety distance, and the round is removed after either path.
     */
    @Override
    protected void m_6532_(HitResult traceResult) {
        // A null type returns before m_146870_, so this call does not remove the round.
        if (this.grenadeType == null)
            return;

        if (traceResult.m_6662_() == HitResult.Type.ENTITY) {
            this.grenadeType.onEntityImpact(this, this.m_37282_(), this.f_19853_, (EntityHitResult) traceResult);
        }
        // Block and general impact effects only trigger once the round is past the type's safety distance
        if (this.m_20275_(this.initialPos.m_123341_(), this.initialPos.m_123342_(), this.initialPos.m_123343_()) > this.grenadeType.getSafetyDist()) {

            if (traceResult.m_6662_() == HitResult.Type.BLOCK) {
                this.grenadeType.onBlockImpact(this, this.m_37282_(), this.f_19853_, (BlockHitResult) traceResult);
            }
            this.grenadeType.generalImpact(this, this.m_37282_(), this.f_19853_, traceResult);
        }
        // Removal runs whether or not the distance check passed, so a close impact ends the round
        // with only the entity hook.
        this.m_146870_();
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);

        // Nothing is written for a null type, and loading then keeps the default EXPLOSIVE.
        if (this.grenadeType != null) {
            compoundTag.m_128359_("GrenadeType", TomGrenadeTypes.GRENADE_TYPE_REGISTRY.get().getKey(this.grenadeType).toString());
        }
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);

        // Tag type 8 is the NBT string type; a missing or non-string entry leaves the current type
        // untouched.
        if (compoundTag.m_128425_("GrenadeType", 8)) {
            ResourceLocation typeRegistryName = ResourceLocation.m_135820_(compoundTag.m_128461_("GrenadeType"));

            // An unparseable or unregistered name falls back to EXPLOSIVE instead of keeping the
            // old value.
            if (typeRegistryName != null && TomGrenadeTypes.GRENADE_TYPE_REGISTRY.get().containsKey(typeRegistryName))
                this.grenadeType = TomGrenadeTypes.GRENADE_TYPE_REGISTRY.get().getValue(typeRegistryName);
            else
                this.grenadeType = TomGrenadeTypes.EXPLOSIVE.get();
        }
    }

    @Override
    public Packet<?> m_5654_() {
        // Uses Forge's spawning packet, which carries the writeSpawnData payload to clients.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
        if (this.grenadeType != null) {
            // One ResourceLocation is written in every case, an empty one when the type is null or
            // unregistered, so readSpawnData always has one to read.
            ResourceLocation typeRegistryName = TomGrenadeTypes.GRENADE_TYPE_REGISTRY.get().containsValue(grenadeType) ? TomGrenadeTypes.GRENADE_TYPE_REGISTRY.get().getKey(grenadeType) : new ResourceLocation("");
            buffer.m_130085_(typeRegistryName);
        }
        else {
            buffer.m_130085_(new ResourceLocation(""));
        }
    }

    @Override
    public void readSpawnData(FriendlyByteBuf additionalData) {
        // Reads the single name written by writeSpawnData and resolves it through getOrDefault.
        this.setGrenadeType(TomGrenadeTypes.getOrDefault(additionalData.m_130281_()));
    }
}
