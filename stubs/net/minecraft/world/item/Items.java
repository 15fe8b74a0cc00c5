// Stand-in for Minecraft's Items: the items the mod uses.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42000_ = new Item();
    public static final Item f_42799_ = new Item();
    public static final Item f_41828_ = new Item();
}
