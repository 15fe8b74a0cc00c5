// Stand-in for Minecraft's Attributes: the attributes the mod and the stand-in read.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute(20.0D);
    public static final Attribute f_22279_ = new Attribute(0.25D);
    public static final Attribute f_22278_ = new Attribute(0.0D);
    public static final Attribute f_22282_ = new Attribute(0.0D);
    public static final Attribute f_22281_ = new Attribute(2.0D);
    /**
     * Minecraft's follow range defaults to 32, not 16.
     */
    public static final Attribute FOLLOW_RANGE = new Attribute(16.0D);
}
