/*
 * A container block whose tile entity is a TileInfusionPatternAssembly. Placing the block writes
 * the placer's name into that tile as owner. Activating it opens GUI id 0 through M3ECore's
 * handler. M3EGuiHandler forwards that id to the proxy, and ClientProxy builds
 * GuiInfusionPatternAssembly for id 0 only when the tile at the clicked position has that type.
 */
package com.Syrevel.m3ecore.block;

import com.Syrevel.m3ecore.M3ECore;
import com.Syrevel.m3ecore.block.tileentity.TileInfusionPatternAssembly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockInfusionPatternAssembly extends BlockContainer {

    public BlockInfusionPatternAssembly() {
        super(Material.field_151576_e);
        func_149663_c("infusion_pattern_assembly");
        func_149711_c(5.0F);
        func_149752_b(10.0F);
        func_149658_d("m3ecore:infusion_pattern_assembly");
        func_149672_a(field_149769_e);
        func_149647_a(CreativeTabs.field_78030_b);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        // A fresh tile is built for each placed block, whatever the meta, so the owner name and
        // other state are kept per position.
        return new TileInfusionPatternAssembly();
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side,
                                 float hitX, float hitY, float hitZ) {
        // When this world flag is set, the method returns before openGui, so the GUI call runs
        // only when the flag is clear; both paths return true.
        if (world.field_72995_K) {
            return true;
        }
        // GUI id 0 is the pattern assembly screen.
        player.openGui(M3ECore.instance, 0, world, x, y, z);
        return true;
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
        // The placer becomes the owner whose research the automation player uses.
        TileEntity te = world.func_147438_o(x, y, z);
        // The instanceof check leaves the owner unset if the tile at the position is missing or of
        // another type. The name comes from the placing living entity, which need not be a player.
        if (te instanceof TileInfusionPatternAssembly) {
            ((TileInfusionPatternAssembly) te).setOwnerName(placer.func_70005_c_());
        }
    }
}
