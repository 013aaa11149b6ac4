/*
 * Stops the dungeon portal from opening a dungeon whose difficulty the mod's config has switched
 * off. At the start of open_dungeon it reads the portal's tile entity and the player's held item,
 * and asks the portal class which difficulty that item selects. When the config reports that
 * difficulty disabled, it messages the player and returns true without running the original body.
 * Otherwise the original method proceeds untouched.
 */
package com.Syrevel.m3ecore.mixins.MMM;

import com.Syrevel.m3ecore.M3EConfig;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.instance_dungeon.BlockInstanceDungeonPortal;
import project.studio.manametalmod.instance_dungeon.IDungeonDifficult;
import project.studio.manametalmod.instance_dungeon.TileEntityInstanceDungeon;

@Mixin(BlockInstanceDungeonPortal.class)
public class MixinBlockInstanceDungeonPortal {

    @Inject(method = "open_dungeon", at = @At("HEAD"), cancellable = true, remap = false)
    private void onOpenDungeon(World world, int x, int y, int z, EntityPlayer player, CallbackInfoReturnable<Boolean> cir) {
        // The block here is expected to hold a TileEntityInstanceDungeon; any other tile type
        // makes this cast throw.
        TileEntityInstanceDungeon tile = (TileEntityInstanceDungeon) world.func_147438_o(x, y, z);
        // A missing tile, an empty hand or an item that maps to no difficulty all leave the
        // original method to run as normal.
        if (tile == null) return;

        ItemStack item = player.func_71045_bC();
        if (item == null) return;

        IDungeonDifficult diff = BlockInstanceDungeonPortal.getItemToDiff(item, tile.type, tile.customname);
        if (diff == null) return;

        if (!M3EConfig.isDifficultyEnabled(diff)) {
            MMM.addMessage(player, "m3e.info.DungeonPortal.disabled");
            cir.setReturnValue(true);
            cir.cancel();
        }
    }
}
