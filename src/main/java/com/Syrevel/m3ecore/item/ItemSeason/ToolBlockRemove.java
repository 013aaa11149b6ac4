/*
 * Removes, on the server, the first block of either of two specific types found in a cube around
 * the player, and drops it as an item. The loops run x, then y, then z, and return on the first
 * match, so each use removes at most one block.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.item.ItemBase;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import project.studio.manametalmod.Lapuda.LapudaCore;
import project.studio.manametalmod.dark_magic.DarkMagicCore;

public class ToolBlockRemove extends ItemBase {
	public ToolBlockRemove() {
		super("ToolBlockRemove");
		this.func_77625_d(1);
	}

	public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer player) {
	    if (worldIn.field_72995_K) {
	        return itemStackIn;
	    }

	    double playerX = player.field_70165_t;
	    double playerY = player.field_70163_u;
	    double playerZ = player.field_70161_v;

	    // With radius 5 each axis spans 11 whole block positions (floor of the position minus 5
	    // through plus 5), so up to 1331 blocks are checked per use.
	    int radius = 5;

	    // Bounds are floored: at x=10.5 the scan covers 5..15, and at x=-10.5 it covers -16..-6.
	    for (int x = MathHelper.func_76128_c(playerX - radius); x <= playerX + radius; x++) {
	        for (int y = MathHelper.func_76128_c(playerY - radius); y <= playerY + radius; y++) {
	            for (int z = MathHelper.func_76128_c(playerZ - radius); z <= playerZ + radius; z++) {
	                Block block = worldIn.func_147439_a(x, y, z);

	                if (block == DarkMagicCore.BlockTileEntityDarkMains || block == LapudaCore.BlockBlueSkySteles) {
	                    worldIn.func_147468_f(x, y, z);

	                    // The drop spawns at the block's integer corner coordinates, and returning
	                    // right after ends the scan at the first match.
	                    EntityItem entityItem = new EntityItem(worldIn, x, y, z, new ItemStack(block));
	                    worldIn.func_72838_d(entityItem);

	                    return itemStackIn;
	                }
	            }
	        }
	    }

	    return itemStackIn;
	}

}
