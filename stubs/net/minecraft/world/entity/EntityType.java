// Stand-in for Minecraft's EntityType: a factory, a size, fire immunity and the attributes put for the type.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Creeper> CREEPER = new EntityType<>(Creeper::new, 0.6F, 1.7F, false);
    public static final EntityType<Ghast> GHAST = new EntityType<>(Ghast::new, 4.0F, 4.0F, true);
    public static final EntityType<Player> PLAYER = new EntityType<>(Player::new, 0.6F, 1.8F, false);
    /**
     * These two types have no factory here, so m_20615_ cannot build them, while Minecraft's types
     * can create them.
     */
    public static final EntityType<ItemEntity> ITEM = new EntityType<>(null, 0.25F, 0.25F, false);
    public static final EntityType<LargeFireball> FIREBALL = new EntityType<>(null, 1.0F, 1.0F, false);

    private final EntityFactory<T> factory;
    private final boolean fireImmune;
    public final EntityDimensions dimensions;
    public AttributeSupplier attributes = new AttributeSupplier.Builder().m_22265_();

    private EntityType(EntityFactory<T> factory, float width, float height, boolean fireImmune) {
        this.factory = factory;
        this.dimensions = new EntityDimensions(width, height);
        this.fireImmune = fireImmune;
    }

    public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    public boolean m_20672_() { return fireImmune; }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width, height;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * This stub drops the id and the category, and the built type is never fire immune, while
         * Minecraft's builder keeps fire immunity.
         */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, width, height, false); }
    }
}
