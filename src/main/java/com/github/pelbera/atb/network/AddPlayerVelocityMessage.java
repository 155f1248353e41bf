package com.github.pelbera.atb.network;

import net.minecraft.network.PacketBuffer;

/**
 * Carries a velocity as three doubles; on the wire it is exactly 24 bytes, x then y then z.
 */
public class AddPlayerVelocityMessage
{
    private double vx, vy, vz;

    // Private constructor for the decode() method
    private AddPlayerVelocityMessage()
    {
    }

    public AddPlayerVelocityMessage(double vx, double vy, double vz)
    {
        this.vx = vx;
        this.vy = vy;
        this.vz = vz;
    }

    public double getVelocityX()
    {
        return vx;
    }
    public double getVelocityY()
    {
        return vy;
    }
    public double getVelocityZ()
    {
        return vz;
    }

    /**
     * Deserialize the data from buf into a new AddPlayerVelocityMessage and return it
     *
     * @param buf
     * @return
     */
    public static AddPlayerVelocityMessage decode(PacketBuffer buf)
    {
        AddPlayerVelocityMessage res = new AddPlayerVelocityMessage();
        // Read order must match the write order in encode, or the components arrive swapped.
        res.vx = buf.readDouble();
        res.vy = buf.readDouble();
        res.vz = buf.readDouble();
        return res;
    }

    /**
     * Serialize the data from 'this' into buf
     *
     * @param buf
     */
    public void encode(PacketBuffer buf)
    {
        // Keep this order in step with decode.
        buf.writeDouble(vx);
        buf.writeDouble(vy);
        buf.writeDouble(vz);
    }

    @Override
    public String toString() {
        return "AddPlayerVelocityMessage[vx=" + vx + ", vy=" + vy +  ", vz=" + vz +  "]";
    }
}
