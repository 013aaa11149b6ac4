/*
 * Rolls a weighted random "Suit" string onto a target item's NBT each time the stone is used at an
 * item-use table. It also keeps a per-item use count and a growing destroy chance in the same tag.
 * The penalty and the weight table come from suppliers that are read on every call, so their
 * current values apply without rebuilding the item. Once the use count passes the configured
 * limit, each use may destroy the target instead. canUse admits magic items other than pet items,
 * and antiquities.
 */
package com.Syrevel.m3ecore.item.BaublesRefining;

import com.Syrevel.m3ecore.M3EConfig;
import com.Syrevel.m3ecore.item.ItemBase;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.Constants;

import project.studio.manametalmod.api.IEquipmentStrengthenItem;
import project.studio.manametalmod.api.weapon.IMagicItem;
import project.studio.manametalmod.archeology.ItemAntiquitiesBase;
import project.studio.manametalmod.core.ManaItemType;
import project.studio.manametalmod.tileentity.TileEntityItemUseTable;

/**
 * 觉醒石，用于武器/古董的觉醒（宠物物品除外）
 */
public class AwakeningStone extends ItemBase implements IEquipmentStrengthenItem {
    /**
     * Read on every effect call; its value is added to the stored destroy chance after each use.
     */
    private final Supplier<Integer> penaltySupplier;
    /**
     * Map from suit name to integer weight; a null or empty map makes the roll return "Common".
     */
    private final Supplier<Object2IntMap<String>> weightsSupplier;

    public AwakeningStone(String name, Supplier<Integer> penaltySupplier, Supplier<Object2IntMap<String>> weightsSupplier) {
        super(name);
        this.penaltySupplier = penaltySupplier;
        this.weightsSupplier = weightsSupplier;
    }

    @Override
    public boolean effect(ItemStack item, ItemStack targetItem, EntityPlayer player, TileEntityItemUseTable tile) {
        // Gives the stack an empty tag so that the reads and writes below always have a compound
        // to work on.
        if (!targetItem.func_77942_o()) {
            targetItem.func_77982_d(new NBTTagCompound());
        }

        final NBTTagCompound nbt = targetItem.func_77978_p();

        // The counter starts at 1 on the first awakening and is stored before any destroy roll.
        final int count = nbt.func_150297_b("M3E.Awakening.Count", Constants.NBT.TAG_INT)
            ? nbt.func_74762_e("M3E.Awakening.Count") + 1
            : 1;
        nbt.func_74768_a("M3E.Awakening.Count", count);

        final int penalty = penaltySupplier.get();
        final Object2IntMap<String> suitWeights = weightsSupplier.get();

        // The roll uses the chance stored before this use, so the penalty only affects the next
        // one. Example: stored 500 and penalty 100 writes 600, then rolls nextInt(10000) < 500,
        // which is 5% odds.
        final int destroyChance = nbt.func_150297_b("M3E.Awakening.destroyChance", Constants.NBT.TAG_INT)
            ? nbt.func_74762_e("M3E.Awakening.destroyChance")
            : 0;
        nbt.func_74768_a("M3E.Awakening.destroyChance", destroyChance + penalty);

        if (count > M3EConfig.SuitMaxCount && new Random().nextInt(10000) < destroyChance) {
            // On destroy, clears table slot 1 and takes one item from slot 0, then returns false
            // with no Suit written.
            tile.func_70299_a(1, null);
            tile.func_70298_a(0, 1);
            if (player.field_70170_p != null) {
                player.field_70170_p.func_72956_a(player, "random.break", 1.0F, 1.0F);
            }
            return false;
        }

        final String suit = getRandomSuitByWeight(suitWeights);
        nbt.func_74778_a("Suit", suit);

        if (player.field_70170_p != null) {
            player.field_70170_p.func_72956_a(player, "random.successful_hit", 1.0F, 1.0F);
        }

        return true;
    }

    private String getRandomSuitByWeight(Object2IntMap<String> suitWeights) {
        if (suitWeights == null || suitWeights.isEmpty()) {
            return "Common";
        }

        final int totalWeight = suitWeights.values().intStream().sum();
        // The draw is in 1..total. Example: with weights A=3 and B=1 the total is 4; draws 1-3
        // give A and 4 gives B, walking the map in its iteration order.
        final int randomWeight = new Random().nextInt(totalWeight) + 1;

        int currentWeight = 0;

        for (Object2IntMap.Entry<String> entry : suitWeights.object2IntEntrySet()) {
            currentWeight += entry.getIntValue();
            if (randomWeight <= currentWeight) {
                return entry.getKey();
            }
        }

        // Fallback for when no running sum reaches the draw.
        return suitWeights.keySet().iterator().next();
    }

    @Override
    public boolean canUse(ItemStack item, ItemStack weapon, EntityPlayer player, TileEntityItemUseTable tile) {
        // && binds before ||, so antiquities pass even when getItemType returns null.
        return getItemType(weapon) != ManaItemType.Pet_items && getItemType(weapon) != null
            || weapon.func_77973_b() instanceof ItemAntiquitiesBase;
    }

    /**
     * Returns null for items that do not implement IMagicItem.
     */
    public ManaItemType getItemType(ItemStack itemStack) {
        if (itemStack.func_77973_b() instanceof IMagicItem) {
            return ((IMagicItem) itemStack.func_77973_b()).getType(itemStack);
        }
        return null;
    }
}
