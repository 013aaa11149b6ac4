/*
 * Replaces the second slot the item table container adds in its constructor with one that accepts
 * a wider set of items. The redirect targets the addSlotToContainer call with ordinal 1. In its
 * place it adds a slot over inventory index 1 of the shadowed tile entity, at position 100, 9.
 * That slot's validity test allows weapons, armour, tools, hoes, antiquities and any IMagicItem
 * whose type is not Pet_items. The slot the original code built is discarded.
 */
package com.Syrevel.m3ecore.mixins.MMM;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.api.weapon.IMagicItem;
import project.studio.manametalmod.archeology.ItemAntiquitiesBase;
import project.studio.manametalmod.core.ManaItemType;
import project.studio.manametalmod.inventory.ContainerItemTable;
import project.studio.manametalmod.tileentity.TileEntityItemUseTable;

@Mixin(ContainerItemTable.class)
public abstract class MixinContainerItemTable extends Container {
    @Shadow(remap = false)
    public TileEntityItemUseTable te;

    @Redirect(
            method = "<init>",
            at = @At(
                    value = "INVOKE",
                    target = "Lproject/studio/manametalmod/inventory/ContainerItemTable;addSlotToContainer(Lnet/minecraft/inventory/Slot;)Lnet/minecraft/inventory/Slot;",
                    ordinal = 1
            )
    )
    public Slot onInit(ContainerItemTable instance, Slot slot) {
        // The anonymous Slot overrides func_75214_a, which decides whether a stack may be placed
        // here.
        return this.func_75146_a(new Slot(te, 1, 100, 9) {
            @Override
            public boolean func_75214_a(ItemStack itemstack) {
                // A null stack is rejected before any item lookups.
                return itemstack != null &&
                        (MMM.getItemIsWeapon(itemstack) || itemstack.func_77973_b() instanceof ItemArmor
                                || itemstack.func_77973_b() instanceof ItemTool
                                || itemstack.func_77973_b() instanceof ItemHoe
                                || (m3E_core$getItemType(itemstack) != ManaItemType.Pet_items && m3E_core$getItemType(itemstack) != null)
                                || itemstack.func_77973_b() instanceof ItemAntiquitiesBase);
            }
        });
    }

    @Unique
    public ManaItemType m3E_core$getItemType(ItemStack itemStack) {
        // Non-IMagicItem stacks return null, which the slot test treats as no magic type.
        if (itemStack.func_77973_b() instanceof IMagicItem)
            return ((IMagicItem) itemStack.func_77973_b()).getType(itemStack);
        return null;
    }
}
