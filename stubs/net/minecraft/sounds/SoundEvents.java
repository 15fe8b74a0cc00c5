// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

/**
 * Sounds here carry no name, unlike the game's own.
 */
public class SoundEvents {
    public static final SoundEvent f_11785_ = new SoundEvent();
    public static final SoundEvent f_11787_ = new SoundEvent();
    public static final SoundEvent f_11915_ = new SoundEvent();
    public static final SoundEvent f_11923_ = new SoundEvent();
    public static final SoundEvent f_11924_ = new SoundEvent();
    public static final SoundEvent f_12616_ = new SoundEvent();
}
