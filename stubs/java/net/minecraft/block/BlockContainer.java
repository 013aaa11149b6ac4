// Stand-in for Minecraft 1.7.10's BlockContainer, written from this project's calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public abstract class BlockContainer extends Block implements ITileEntityProvider {
    protected BlockContainer(Material m) {
        super(m);
    }

    public void func_149749_a(World w, int x, int y, int z, Block b, int meta) {
        super.func_149749_a(w, x, y, z, b, meta);
        w.func_147475_p(x, y, z);
    }
}
