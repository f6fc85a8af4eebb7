/* Stand-in for Minecraft 1.20.1 (the host), not part of the mod. */
package net.minecraft.core;

public class BlockPos {
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }

    /** Packed into one long: 26 bits of x, 26 of z, 12 of y, distinct for every position a world holds. */
    public long m_123344_() {
        return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockPos that && x == that.x && y == that.y && z == that.z;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(m_123344_());
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
