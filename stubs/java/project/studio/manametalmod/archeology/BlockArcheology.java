// Stand-in for manametalmod's BlockArcheology (dig-site block), written from this project's calls.
package project.studio.manametalmod.archeology;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockArcheology extends BlockContainer {
    public BlockArcheology() {
        super(Material.field_151576_e);
    }

    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityArcheology();
    }
}
