// Stand-in for Minecraft's FriendlyByteBuf: bytes written, then read back in order.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private int read;

    public FriendlyByteBuf m_130085_(ResourceLocation id) {
        byte[] text = id.toString().getBytes(StandardCharsets.UTF_8);
        // The length is written as a single byte here, where Minecraft writes a VarInt, so lengths
        // above 255 wrap.
        bytes.write(text.length);
        bytes.writeBytes(text);
        return this;
    }

    public ResourceLocation m_130281_() {
        byte[] all = bytes.toByteArray();
        int length = all[read++] & 0xFF;
        String text = new String(all, read, length, StandardCharsets.UTF_8);
        read += length;
        return new ResourceLocation(text);
    }
}
