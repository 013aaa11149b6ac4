/*
 * Raises an item's "ArmorPowerLV" NBT integer by 5 per use at an item-use table, capped by the
 * stone's tier. canUse decides which items qualify and effect applies the step. A NORMAL stone
 * works only on items that already carry a level. An ADVANCED stone also accepts items that have
 * an "ArmorPowerType" tag but no level.
 */
package com.Syrevel.m3ecore.item.ItemForgingStone;

import com.Syrevel.m3ecore.item.ItemBase;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import project.studio.manametalmod.api.IEquipmentStrengthenItem;
import project.studio.manametalmod.tileentity.TileEntityItemUseTable;

public class ItemForgingStone extends ItemBase implements IEquipmentStrengthenItem {

    /**
     * Each tier's maxLevel caps both the increment in effect and the eligibility check in canUse.
     */
    public enum ForgingTier {
        NORMAL(40),
        ADVANCED(50);

        private final int maxLevel;

        ForgingTier(int maxLevel) {
            this.maxLevel = maxLevel;
        }

        public int getMaxLevel() {
            return maxLevel;
        }
    }

    private final ForgingTier tier;

    public ItemForgingStone(String name, ForgingTier tier) {
        super(name);
        this.tier = tier;
        // Stacks up to 64.
        this.func_77625_d(64);
    }

    @Override
    public boolean effect(ItemStack forgingStone, ItemStack targetItem, EntityPlayer player, TileEntityItemUseTable tile) {
        // NORMAL only raises an existing ArmorPowerLV. Without it, nothing changes and false is
        // returned. ADVANCED reads a missing ArmorPowerLV as 0.
        if (!targetItem.func_77942_o() || (tier == ForgingTier.NORMAL && !targetItem.func_77978_p().func_74764_b("ArmorPowerLV"))) {
            return false;
        }

        NBTTagCompound nbt = targetItem.func_77978_p();
        // Example: level 38 with a NORMAL stone becomes 40, not 43. An ADVANCED stone used on an
        // item that lacks the key writes 5.
        int newLevel = Math.min(nbt.func_74762_e("ArmorPowerLV") + 5, tier.getMaxLevel());
        nbt.func_74768_a("ArmorPowerLV", newLevel);

        if (player.field_70170_p != null) {
            player.field_70170_p.func_72956_a(player, "random.anvil_use", 0.7F, 1.0F);
        }
        return true;
    }

    @Override
    public boolean canUse(ItemStack forgingStone, ItemStack targetItem, EntityPlayer player, TileEntityItemUseTable tile) {
        // A null stack or item returns false before any NBT access.
        if (targetItem == null || targetItem.func_77973_b() == null) return false;

        if (!targetItem.func_77942_o()) return false;

        NBTTagCompound nbt = targetItem.func_77978_p();

        // NORMAL needs ArmorPowerLV below 40. ADVANCED needs ArmorPowerType and a level below 50,
        // where a missing level counts as 0.
        if (tier == ForgingTier.NORMAL) {
            // Normal锻造石使用条件检查
            return nbt.func_74764_b("ArmorPowerLV") && nbt.func_74762_e("ArmorPowerLV") < tier.getMaxLevel();
        } else if (tier == ForgingTier.ADVANCED) {
            // 高级锻造石：允许在没有ArmorPowerLV但有ArmorPowerType的情况下使用
            return nbt.func_74764_b("ArmorPowerType") && nbt.func_74762_e("ArmorPowerLV") < tier.getMaxLevel();
        }

        return false;
    }
}
