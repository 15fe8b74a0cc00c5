// Stand-in for Minecraft's Entity: position, motion, rotation, box, synched data, fire, portal entry and removal.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public abstract class Entity {
    private static final DamageSources DAMAGE_SOURCES = new DamageSources();
    public Level f_19853_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private final EntityType<?> type;
    private final float eyeHeight;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 motion = new Vec3(0, 0, 0);
    private AABB box;
    public boolean removed;
    public int fireTicks;
    public BlockPos portalEntrancePos;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        m_8097_();
        eyeHeight = m_6431_(Pose.STANDING, type.dimensions);
        m_6034_(0, 0, 0);
    }

    protected void m_8097_() {}
    /**
     * This tick is empty here, while Minecraft's base tick handles fire, water and portals each
     * tick.
     */
    public void m_8119_() {}
    public void m_6043_() {}
    public void m_7380_(CompoundTag tag) {}
    public void m_7378_(CompoundTag tag) {}
    public void m_20101_() {}
    /**
     * Both push overloads do nothing here, while in Minecraft they change motion.
     */
    public void m_7334_(Entity entity) {}
    public void m_5997_(double x, double y, double z) {}

    /**
     * Only the subclass's extra data is written here, while Minecraft's save also stores position,
     * motion and rotation.
     */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) { m_7378_(tag); }

    public Packet<?> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }

    public Level m_9236_() { return f_19853_; }
    public EntityType<?> m_6095_() { return type; }
    public DamageSources m_269291_() { return DAMAGE_SOURCES; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20188_() { return y + eyeHeight; }
    public double m_20227_(double scale) { return y + type.dimensions.height() * scale; }
    public BlockPos m_20183_() { return new BlockPos(x, y, z); }
    public AABB m_20191_() { return box; }
    public AABB m_6921_() { return box; }
    protected float m_6431_(Pose pose, EntityDimensions size) { return size.height() * 0.85F; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float half = type.dimensions.width() / 2;
        box = new AABB(x - half, y, z - half, x + half, y + type.dimensions.height(), z + half);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_19915_(yRot, xRot);
        m_6034_(x, y, z);
    }

    public void m_20090_() { m_6034_(x, y, z); }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }

    public void m_19915_(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /** Turns the entity so that its eyes look at the point. */
    public void lookAt(double x, double y, double z) {
        double dx = x - this.x, dy = y - m_20188_(), dz = z - this.z;
        m_19915_((float) Math.toDegrees(Math.atan2(-dx, dz)), (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }

    public Vec3 m_20252_(float partialTick) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public boolean m_20068_() { return false; }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }

    /**
     * This stub checks the block at the feet on each call, where Minecraft uses a flag updated
     * from fluids during tick.
     */
    public boolean m_20069_() { return f_19853_.m_8055_(m_20183_()).m_60713_(Blocks.WATER); }
    public boolean m_20067_() { return false; }
    public boolean m_6084_() { return !removed; }
    public void m_146870_() { removed = true; }
    /**
     * This stub overwrites fireTicks, while Minecraft only raises the remaining time and shortens
     * it for fire protection.
     */
    public void m_20254_(int seconds) { fireTicks = seconds * 20; }
    public void m_20221_(BlockPos pos) { portalEntrancePos = pos; }
}
