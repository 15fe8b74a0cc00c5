/*
 * Flies a launched projectile that tries to place a block where it strikes, calls m_20254_(3) on
 * living targets it hits, and drops an item when it cannot place. m_8119_ traces for hits, routes
 * the two teleporting blocks and calls m_6532_ on other hits. It then applies a fixed 0.99 damping
 * and gravity with no trail particle, and reaching the m_20069_ state ends the flight with an item
 * drop. m_8060_ picks between two blocks by the face hit, and m_5790_ handles entity hits.
 * initialPos is the only added state, and it is neither saved nor sent in spawn data.
 */
package com.fenneza.tomfoolery.common.entity;

import com.fenneza.tomfoolery.common.core.registry.TomEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallTorchBlock;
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

public class LaunchedTorchEntity extends Projectile implements IEntityAdditionalSpawnData, ItemSupplier {

    /**
     * One shared stack returned by m_7846_ for every instance; nothing here changes it.
     */
    private static final ItemStack renderedItem = new ItemStack(Items.f_42000_);
    /**
     * Not saved or synced, so loaded and client instances keep this default.
     */
    private BlockPos initialPos = BlockPos.f_121853_;


    public LaunchedTorchEntity(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    public LaunchedTorchEntity(double x, double y, double z, Level level) {
        this(TomEntities.LAUNCHED_TORCH.get(), level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        // Read after m_7678_ so it holds the block position of the spawn point.
        this.initialPos = this.m_20183_();
        this.m_20090_();
    }

    public LaunchedTorchEntity(LivingEntity shooter, Level level) {
        this(shooter.m_20185_(), shooter.m_20188_(), shooter.m_20189_(), level);
        this.m_5602_(shooter);
        this.m_19915_(shooter.m_146908_(), shooter.m_146909_());
    }

    @Override
    protected void m_8097_() {

    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The trace filters entities through m_5603_.
        HitResult traceResult = ProjectileUtil.m_278158_(this, this::m_5603_);
        boolean teleporting = false;

        if (traceResult.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos blockPos = ((BlockHitResult) traceResult).m_82425_();
            BlockState blockState = this.m_9236_().m_8055_(blockPos);

            if (blockState.m_60713_(Blocks.f_50142_)) {
                this.m_20221_(blockPos);
                teleporting = true;
            }
            else if (blockState.m_60713_(Blocks.f_50446_)) {
                BlockEntity blockEntity = this.m_9236_().getExistingBlockEntity(blockPos);

                if (blockEntity instanceof TheEndGatewayBlockEntity endGatewayBlockEntity && TheEndGatewayBlockEntity.m_59940_(this)) {
                    TheEndGatewayBlockEntity.m_155828_(this.m_9236_(), blockPos, this.m_9236_().m_8055_(blockPos), this, endGatewayBlockEntity);
                }
                teleporting = true;
            }
        }
        // The impact gate needs a hit, no teleport and onProjectileImpact returning false.
        if (traceResult.m_6662_() != HitResult.Type.MISS && !teleporting && !ForgeEventFactory.onProjectileImpact(this, traceResult)) {
            this.m_6532_(traceResult);
        }
        this.m_20101_();
        Vec3 motion = this.m_20184_();
        double nextPosX = this.m_20185_() + motion.f_82479_;
        double nextPosY = this.m_20186_() + motion.f_82480_;
        double nextPosZ = this.m_20189_() + motion.f_82481_;
        this.m_37283_();

        // Damping is always 0.99 here, so a vertical speed of 1.0 becomes 0.99 and then 0.91 after
        // gravity.
        this.m_20256_(motion.m_82490_(0.99f));

        if (!this.m_20068_()) {
            Vec3 velocity = this.m_20184_();
            this.m_20334_(velocity.f_82479_, velocity.f_82480_ - this.getGravity(), velocity.f_82481_);
        }
        this.m_6034_(nextPosX, nextPosY, nextPosZ);

        // Checked after moving; the entity is removed on both sides, but the item is added only
        // where f_46443_ is false, so a single copy appears.
        if (this.m_20069_()) {
            this.m_146870_();

            if (!this.m_9236_().f_46443_) {
                this.m_9236_().m_7967_(new ItemEntity(this.m_9236_(), nextPosX, nextPosY, nextPosZ, new ItemStack(Items.f_42000_)));
            }
        }
    }

    protected double getGravity() {
        return 0.08d;
    }

    public BlockPos getInitialPos() {
        return this.initialPos;
    }

    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        BlockPos hitPos = hitResult.m_82425_();
        Direction impactFace = hitResult.m_82434_();

        // Decides whether an item drops instead; it stays false for DOWN or when either check
        // fails.
        boolean placed = false;

        // Top faces place f_50081_ and side faces place f_50082_ facing the hit face. Bottom faces
        // never place. Either placement needs the adjacent position to pass m_60795_ and the hit
        // block to pass m_60783_ for the hit face.
        if (impactFace == Direction.UP) {
            if (this.m_9236_().m_8055_(hitPos.m_121945_(impactFace)).m_60795_() && this.m_9236_().m_8055_(hitPos).m_60783_(this.m_9236_(), hitPos, impactFace)) {
                // Flag 3 both updates neighbours and sends the change to clients.
                this.m_9236_().m_7731_(hitPos.m_121945_(impactFace), Blocks.f_50081_.m_49966_(), 3);
                placed = true;
            }
        }
        else if (impactFace != Direction.DOWN && this.m_9236_().m_8055_(hitPos.m_121945_(impactFace)).m_60795_() && this.m_9236_().m_8055_(hitPos).m_60783_(this.m_9236_(), hitPos, impactFace)) {
            // The wall variant takes the hit face as its f_58119_ value, so a hit on the NORTH
            // face gives NORTH.
            this.m_9236_().m_7731_(hitPos.m_121945_(impactFace), Blocks.f_50082_.m_49966_().m_61124_(WallTorchBlock.f_58119_, impactFace), 3);
            placed = true;
        }

        // The drop appears at the entity's current position, on the server only, and only when
        // nothing was placed.
        if (!this.m_9236_().f_46443_ && !placed) {
            this.m_9236_().m_7967_(new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), new ItemStack(Items.f_42000_)));
        }
        // Removal happens on both sides whether or not a block was placed.
        this.m_146870_();
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        // Only living targets whose type fails m_20672_ get m_20254_(3), and the round is removed
        // in every case.
        if (hitResult.m_82443_() instanceof LivingEntity livingEntity && !livingEntity.m_6095_().m_20672_())
            livingEntity.m_20254_(3);

        this.m_146870_();
    }

    /**
     * Adds nothing to the tag, so initialPos returns to its default after a reload.
     */
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Both spawn-data methods are empty and must stay matched, since the reader consumes whatever
     * the writer writes.
     */
    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {

    }

    @Override
    public void readSpawnData(FriendlyByteBuf additionalData) {

    }

    @Override
    public ItemStack m_7846_() {
        return renderedItem;
    }
}
