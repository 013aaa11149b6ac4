// Stand-in for GTNH Lib's BlockPos, written from this project's calls.
package com.gtnewhorizon.gtnhlib.blockpos;

public class BlockPos {
    public int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
