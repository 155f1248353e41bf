// Stand-in for Minecraft 1.15.2, written for the atb mod: its reads and writes are handed on to netty's ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public double readDouble() {
        return buf.readDouble();
    }

    public ByteBuf writeDouble(double value) {
        return buf.writeDouble(value);
    }

    public byte readByte() {
        return buf.readByte();
    }

    public ByteBuf writeByte(int value) {
        return buf.writeByte(value);
    }
}
