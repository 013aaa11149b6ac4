/*
 * Lamp block backed by a TileCompressedArcaneLamp. A right-click that passes the player's
 * func_70093_af check toggles the tile's range display. Breaking the block drops the tile from
 * ArcaneLampController's static set, so the controller stops consulting it.
 */
package com.Syrevel.m3ecore.block;

import com.Syrevel.m3ecore.block.Controller.ArcaneLampController;
import com.Syrevel.m3ecore.block.tileentity.TileCompressedArcaneLamp;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockCompressedArcaneLamp extends BlockContainer {

    public BlockCompressedArcaneLamp(String name) {
        super(Material.field_151573_f);
        this.func_149663_c(name);
        this.func_149658_d("m3ecore:" + name);
        this.func_149711_c(3.0F);
        this.func_149752_b(5.0F);
        this.func_149715_a(1.0F);
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        return new TileCompressedArcaneLamp();
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side,
                                 float hitX, float hitY, float hitZ) {
        // Without that player state the click is reported as not handled, and nothing is toggled.
        if (!player.func_70093_af()) {
            return false;
        }
        // The toggle happens only where field_72995_K is false, while the method still returns
        // true on both sides so they agree the click was handled.
        if (!world.field_72995_K) {
            TileEntity te = world.func_147438_o(x, y, z);
            if (te instanceof TileCompressedArcaneLamp) {
                ((TileCompressedArcaneLamp) te).toggleRangeDisplay();
            }
        }

        return true;
    }
    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        // The tile is fetched before the super call because the parent implementation removes the
        // block's tile entity. Unregistering also keeps the static set from holding a reference to
        // a removed lamp.
        TileEntity te = world.func_147438_o(x, y, z);
        if (te instanceof TileCompressedArcaneLamp) {
            ArcaneLampController.unregisterLamp((TileCompressedArcaneLamp) te);
        }
        super.func_149749_a(world, x, y, z, block, meta);
    }
}
