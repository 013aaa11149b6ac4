/*
 * Defines the generator machine block. Each placement gets a fresh
 * TileEntityAetherToDarkGenerator, and a right-click opens GUI id 2 on M3ECore.instance at the
 * block's coordinates. The constructor only passes fixed strings and numbers to inherited setup
 * calls.
 */
package com.Syrevel.m3ecore.block;

import com.Syrevel.m3ecore.M3ECore;
import com.Syrevel.m3ecore.block.tileentity.TileEntityAetherToDarkGenerator;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockAetherToDarkGenerator extends BlockContainer {

    public BlockAetherToDarkGenerator() {
        super(Material.field_151576_e);
        func_149663_c("aether_to_dark_generator");
        func_149711_c(5.0F);
        func_149752_b(10.0F);
        func_149658_d("m3ecore:aether_to_dark_generator");
        func_149672_a(field_149769_e);
        func_149647_a(CreativeTabs.field_78030_b);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityAetherToDarkGenerator();
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side,
                                 float hitX, float hitY, float hitZ) {
        // Both branches return true, so the click is consumed on either side. Only the branch past
        // this check calls openGui, and its id 2 is the only thing tying this block to its screen.
        if (world.field_72995_K) {
            return true;
        }
        player.openGui(M3ECore.instance, 2, world, x, y, z);
        return true;
    }
}
