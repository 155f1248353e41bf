package com.github.pelbera.atb.network;

import net.minecraft.network.PacketBuffer;

public class AddParticlesMessage
{
    private double x, y, z;

    // Private constructor for the decode() method
    private AddParticlesMessage()
    {
    }

    public AddParticlesMessage(double x, double y, double z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getPosX()
    {
        return x;
    }
    public double getPosY()
    {
        return y;
    }
    public double getPosZ()
    {
        return z;
    }

    /**
     * Deserialize the data from buf into a new AddParticlesMessage and return it
     *
     * @param buf
     * @return
     */
    public static AddParticlesMessage decode(PacketBuffer buf)
    {
        AddParticlesMessage res = new AddParticlesMessage();
        res.x = buf.readDouble();
        res.y = buf.readDouble();
        res.z = buf.readDouble();
        return res;
    }

    /**
     * Serialize the data from 'this' into buf
     *
     * @param buf
     */
    public void encode(PacketBuffer buf)
    {
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
    }

    @Override
    public String toString() {
        return "AddParticlesMessage[x=" + x + ", y=" + y +  ", z=" + z +  "]";
    }
}
