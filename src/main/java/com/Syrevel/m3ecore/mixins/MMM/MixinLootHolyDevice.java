/*
 * Hooks two LootHolyDevice methods. After getLoot builds its result, each handler in
 * LootHolyDeviceRegistry.HANDLERS may edit the returned list in place, in registry order. In
 * spawnItemHolyDevice, the third consumeInventoryItem call is replaced. A gold entry, or an entry
 * holding one of four special items, consumes an ItemDropTestGold. Any other entry consumes
 * nothing and reports false.
 */
package com.Syrevel.m3ecore.mixins.MMM;

import com.Syrevel.m3ecore.Util.Function;
import com.Syrevel.m3ecore.hander.crt.LootHolyDeviceRegistry;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.List;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import project.studio.manametalmod.Lapuda.LapudaCore;
import project.studio.manametalmod.instance_dungeon.IDungeonDifficult;
import project.studio.manametalmod.instance_dungeon.InstanceDungeonCore;
import project.studio.manametalmod.itemAndBlockCraft.ItemCraft2;
import project.studio.manametalmod.loot.LootHolyDevice;
import project.studio.manametalmod.loot.LootHolyDeviceItem;
import project.studio.manametalmod.loot.LootHolyDeviceType;
import project.studio.manametalmod.optool.OpToolCore;
import project.studio.manametalmod.world.WorldThuliumRemains;

@Mixin(LootHolyDevice.class)
public abstract class MixinLootHolyDevice {
    /**
     * Fixed item set built once with the class; the redirect checks each stack's item against it.
     */
    @Unique
    private static final List<Item> SPECIAL_ITEMS = Function.asList(new Item[]{
            InstanceDungeonCore.ItemHeroRolls,
            WorldThuliumRemains.MagicItemLV_WorldThuliumRemains_0,
            LapudaCore.ItemLapudaArtifacts,
            ItemCraft2.ItemUltimateSoulGem});

    @Inject(method = "getLoot", at = @At("RETURN"), remap = false)
    private static void injectCustomLoot(
            LootHolyDeviceType type,
            int x,
            IDungeonDifficult diff,
            boolean hasKey,
            int successSend,
            CallbackInfoReturnable<List<LootHolyDeviceItem>> cir) {
        // Handlers edit the same list object the caller receives, so their changes apply without
        // setReturnValue.
        List<LootHolyDeviceItem> lootList = cir.getReturnValue();
        
        for (LootHolyDeviceRegistry.LootHandler handler : LootHolyDeviceRegistry.HANDLERS) {
            handler.handleLoot(type, lootList, diff);
        }
    }

    /**
     * Ordinal 2 picks the third consumeInventoryItem call; targetItem, the item that call would
     * have consumed, is ignored, and data is read from spawnItemHolyDevice's locals by name.
     */
    @Redirect(
        method = "spawnItemHolyDevice",
        at = @At(value = "INVOKE",
            target = "Lnet/minecraft/entity/player/InventoryPlayer;consumeInventoryItem(Lnet/minecraft/item/Item;)Z",
            ordinal = 2
        )
    )
    private static boolean consumeInventoryItem(InventoryPlayer inventory, Item targetItem, @Local(name = "data") LootHolyDeviceItem data) {
        if (data.isGold) {
            return inventory.func_146026_a(OpToolCore.ItemDropTestGold);
        }
        // The first special stack found decides, so an entry consumes at most one ItemDropTestGold
        // however many special stacks it holds.
        for (ItemStack stack : data.item) {
            if (SPECIAL_ITEMS.contains(stack.func_77973_b())) {
                return inventory.func_146026_a(OpToolCore.ItemDropTestGold);
            }
        }
        // Entries that are neither gold nor special consume nothing and report false to
        // spawnItemHolyDevice.
        return false;
    }


}
