// Stand-in for Minecraft's Attribute: a value an entity has, with its default.
package net.minecraft.world.entity.ai.attributes;

/**
 * Takes no description id, unlike Minecraft's Attribute.
 */
public class Attribute {
    public final double defaultValue;

    public Attribute(double defaultValue) { this.defaultValue = defaultValue; }
}
