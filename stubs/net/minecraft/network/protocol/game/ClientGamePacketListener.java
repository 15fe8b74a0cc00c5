// Stand-in for Minecraft's ClientGamePacketListener: the client side that packets go to.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {}
