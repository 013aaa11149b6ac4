/*
 * A container block backed by M3ETileEntityFishPool that reports a power level. One override
 * returns true for every block of this type. The per-side level is read from the tile's metadata
 * on each query, so whatever keeps that metadata in range is the tile's code.
 */
package com.Syrevel.m3ecore.block;

import com.Syrevel.m3ecore.block.tileentity.M3ETileEntityFishPool;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class M3EBlockFishPool extends BlockContainer {

    public M3EBlockFishPool() {
        super(Material.field_151576_e);
        func_149663_c("M3EBlockFishPool");
        func_149711_c(5.0F);
        func_149752_b(10.0F);
        func_149658_d("m3ecore:M3EBlockFishPool");
        func_149647_a(CreativeTabs.field_78030_b);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new M3ETileEntityFishPool();
    }

    @Override
    public boolean func_149744_f() {
        return true;
    }

    @Override
    public int func_149709_b(IBlockAccess world, int x, int y, int z, int side) {
        // The tile reports its redstone level, 0 to 15, as its metadata.
        TileEntity te = world.func_147438_o(x, y, z);
        // The side argument is ignored, so every face reports the same level. A missing tile, or a
        // tile of another type, yields 0.
        return te instanceof M3ETileEntityFishPool ? te.func_145832_p() : 0;
    }
}
