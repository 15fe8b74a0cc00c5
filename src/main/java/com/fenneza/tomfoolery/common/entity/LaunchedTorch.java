/*
 * Moves a torch-shaped projectile one step per m_8119_ call and turns a collision into a placed
 * block, a dropped Items.f_42000_ stack or an effect on a living entity. m_8119_ first asks
 * ProjectileUtil for a HitResult. Two block types redirect the projectile instead of counting as
 * hits. Any other hit passes through Forge's impact event to m_6532_, while the overrides m_8060_
 * and m_5790_ act on block and entity results only when level.f_46443_ is false. After the hit
 * step the position advances by the current motion, which is then damped and pulled down for the
 * next call.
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

/**
 * A projectile that is essentially just a torch.
 * If it hits something, it is discarded and
 * potentially places a torch in the world.
 * Portal and end gateway blocks do not count
 * as impacts; the torch travels through them.
 */
public class LaunchedTorch extends Projectile implements IEntityAdditionalSpawnData, ItemSupplier {

    /**
     * A single static stack shared by every instance and returned by m_7846_.
     */
    private static final ItemStack renderedItem = new ItemStack(Items.f_42000_);

    /**
     * Stays at BlockPos.f_121853_ unless the coordinate constructor sets it; neither the NBT
     * methods nor the spawn-data methods carry this field.
     */
    private BlockPos initialPos = BlockPos.f_121853_;

    public LaunchedTorch(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * initialPos is read from m_20183_ only after m_7678_ has moved the entity to (x, y, z);
     * reading it earlier would record the position from before placement.
     */
    public LaunchedTorch(double x, double y, double z, Level level) {
        this(TomEntities.LAUNCHED_TORCH.get(), level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.initialPos = this.m_20183_();
        this.m_20090_();
    }

    /**
     * Starts at the shooter's m_20185_, m_20188_ and m_20189_ coordinates, records the shooter
     * through m_5602_ and passes the shooter's m_146908_ and m_146909_ values to m_19915_.
     */
    public LaunchedTorch(LivingEntity shooter, Level level) {
        this(shooter.m_20185_(), shooter.m_20188_(), shooter.m_20189_(), level);
        this.m_5602_(shooter);
        this.m_19915_(shooter.m_146908_(), shooter.m_146909_());
    }

    /**
     * Overridden with an empty body, so this class adds nothing at this step.
     */
    @Override
    protected void m_8097_() {

    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Level level = this.m_9236_();
        // The hit is found before this call's movement, so any collision is handled at the
        // pre-move position.
        HitResult hitResult = ProjectileUtil.m_278158_(this, this::m_5603_);
        boolean teleporting = false;

        if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos blockPos = ((BlockHitResult)hitResult).m_82425_();
            BlockState blockState = level.m_8055_(blockPos);

            // This block type and the gateway below both set teleporting, which keeps the hit away
            // from m_6532_; here m_20221_ receives the hit position.
            if (blockState.m_60713_(Blocks.f_50142_)) {
                this.m_20221_(blockPos);
                teleporting = true;
            }
            else if (blockState.m_60713_(Blocks.f_50446_)) {
                BlockEntity blockEntity = level.getExistingBlockEntity(blockPos);

                // m_155828_ runs only when a TheEndGatewayBlockEntity exists there and m_59940_
                // accepts this projectile, but teleporting is set either way, so a gateway never
                // counts as an impact.
                if (blockEntity instanceof TheEndGatewayBlockEntity endGatewayBlockEntity && TheEndGatewayBlockEntity.m_59940_(this)) {
                    TheEndGatewayBlockEntity.m_155828_(this.m_9236_(), blockPos, level.m_8055_(blockPos), this, endGatewayBlockEntity);
                }

                teleporting = true;
            }
        }

        // A MISS never reaches m_6532_, and the Forge event is checked last, so it fires only for
        // real impacts; a true return from onProjectileImpact skips m_6532_.
        if (hitResult.m_6662_() != HitResult.Type.MISS && !teleporting && !ForgeEventFactory.onProjectileImpact(this, hitResult)) {
            this.m_6532_(hitResult);
        }

        this.m_20101_();
        // The next position uses the motion from before damping and gravity, so those changes only
        // affect the following call.
        Vec3 delta = this.m_20184_();
        double nextX = this.m_20185_() + delta.f_82479_;
        double nextY = this.m_20186_() + delta.f_82480_;
        double nextZ = this.m_20189_() + delta.f_82481_;
        this.m_37283_();
        // Example: motion y of 0.5 moves the projectile 0.5 this call, is damped to 0.495, and if
        // m_20068_() is false becomes 0.495 − 0.08 = 0.415.
        this.m_20256_(delta.m_82490_(0.99F));

        if (!this.m_20068_()) {
            Vec3 motion = this.m_20184_();
            this.m_20334_(motion.f_82479_, motion.f_82480_ - this.getGravity(), motion.f_82481_);
        }

        this.m_6034_(nextX, nextY, nextZ);

        // If m_20069_() is true after the move, the projectile is removed and, only when
        // level.f_46443_ is false, an Items.f_42000_ stack drops at the new position without going
        // through m_8060_.
        if (this.m_20069_()) {
            this.m_146870_();

            if (!level.f_46443_) {
                level.m_7967_(new ItemEntity(this.m_9236_(), nextX, nextY, nextZ, new ItemStack(Items.f_42000_)));
            }
        }
    }

    /**
     * Subtracted from vertical motion on each call; a subclass can override it to change the arc.
     */
    protected double getGravity() {
        return 0.08D;
    }

    public BlockPos getInitialPos() {
        return this.initialPos;
    }

    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        Level level = this.m_9236_();
        BlockPos blockPos = hitResult.m_82425_();
        Direction direction = hitResult.m_82434_();

        // The whole body is skipped when level.f_46443_ is true, so the projectile is only removed
        // here on the other side.
        if (!level.f_46443_) {
            boolean placed = false;

            // An UP hit places the Blocks.f_50081_ default state next to the hit face, while a
            // side hit places Blocks.f_50082_ with WallTorchBlock.f_58119_ set to that face (a
            // NORTH hit gets NORTH). A DOWN hit never places. Both cases need m_60795_ on the
            // neighbour and m_60783_ on the hit block's face.
            if (direction == Direction.UP) {
                if (level.m_8055_(blockPos.m_121945_(direction)).m_60795_() && level.m_8055_(blockPos).m_60783_(this.m_9236_(), blockPos, direction)) {
                    level.m_7731_(blockPos.m_121945_(direction), Blocks.f_50081_.m_49966_(), 3);
                    placed = true;
                }
            } else if (direction != Direction.DOWN && level.m_8055_(blockPos.m_121945_(direction)).m_60795_() && level.m_8055_(blockPos).m_60783_(this.m_9236_(), blockPos, direction)) {
                level.m_7731_(blockPos.m_121945_(direction), Blocks.f_50082_.m_49966_().m_61124_(WallTorchBlock.f_58119_, direction), 3);
                placed = true;
            }
            // Any failed placement, including every DOWN hit, drops a stack at the projectile's
            // own position, so each block hit yields either a block or a stack.
            if (!placed) {
                level.m_7967_(new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), new ItemStack(Items.f_42000_)));
            }
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        if (!this.m_9236_().f_46443_) {
            // Only a LivingEntity whose m_6095_().m_20672_() is false receives m_20254_(3); any
            // other entity hit just removes the projectile.
            if (entityHitResult.m_82443_() instanceof LivingEntity livingEntity) {
                if (!livingEntity.m_6095_().m_20672_()) {
                    livingEntity.m_20254_(3);
                }
            }
            this.m_146870_();
        }
    }

    /**
     * Both NBT methods only delegate to Projectile, so no field of this class is stored.
     */
    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
    }

    /**
     * Forge's spawning packet makes writeSpawnData and readSpawnData run; both are empty and must
     * stay symmetric, since whatever one writes the other has to read in the same order.
     */
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {}

    @Override
    public void readSpawnData(FriendlyByteBuf additionalData) {}

    @Override
    public ItemStack m_7846_() {
        return renderedItem;
    }
}
