// Stand-in for Minecraft's Packet: here the spawn packet, which makes an entity's copy on the receiving level.
package net.minecraft.network.protocol;

import java.util.function.Function;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Packet<T> {
    private final Function<Level, Entity> handler;

    public Packet(Function<Level, Entity> handler) { this.handler = handler; }

    public Entity handle(Level level) { return handler.apply(level); }
}
