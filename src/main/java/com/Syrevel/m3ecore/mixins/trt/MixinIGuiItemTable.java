/*
 * Adds extra text to a crafting table's foreground label. It injects just before the first
 * StringBuilder.toString in drawGuiContainerForegroundLayer and appends to that builder, so the
 * text becomes part of the string being drawn. The item in inventory slot 0 decides the branch.
 * One set of five awakening items shows a destroy-chance line read from NBT on the stack in slot
 * 1. A second set would add a translated line, but that set is empty.
 */
package com.Syrevel.m3ecore.mixins.trt;

import com.Syrevel.m3ecore.M3EConfig;
import com.Syrevel.m3ecore.Util.RegisterItem;
import com.google.common.collect.ImmutableSet;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.Set;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;
import net.minecraftforge.common.util.Constants;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import snowdragon.trivialthoughts.GUI.IGUIR.IGuiItemTable;

@Mixin(IGuiItemTable.class)
public abstract class MixinIGuiItemTable {

    @Unique
    private static final Set<Item> RUBY_HAMMER_ITEMS = ImmutableSet.of(
            RegisterItem.Ancient_Awakening,
            RegisterItem.Awakening,
            RegisterItem.Fate_Awakening,
            RegisterItem.Advanced_Awakening,
            RegisterItem.Blessed_Awakening
    );

    /**
     * Empty, so the branch that checks it never matches.
     */
    @Unique
    private static final Set<Item> SILVERSMITH_ITEMS = ImmutableSet.of(
    );

    @Inject(
            method = "drawGuiContainerForegroundLayer",
            at = @At(
                    value = "INVOKE",
                    target = "Ljava/lang/StringBuilder;toString()Ljava/lang/String;",
                    shift = At.Shift.BEFORE,
                    ordinal = 0
            )
    )

    private void onDrawGuiContainerForegroundLayer(int mouseX, int mouseY, CallbackInfo ci,
                                                   @Local IInventory inventory,
                                                   @Local StringBuilder data) {

        // With slot 0 empty, nothing is appended.
        if (inventory.func_70301_a(0) == null) return;

        Item currentItem = inventory.func_70301_a(0).func_77973_b();
        ItemStack baubles = inventory.func_70301_a(1);

        // Slot 0 holds the item being used and slot 1 the stack it is applied to.
        if (RUBY_HAMMER_ITEMS.contains(currentItem)) {
            m3ECore$handleAdvancedAwakening(baubles, data);
        } else if (SILVERSMITH_ITEMS.contains(currentItem)) {
            data.append(StatCollector.func_74838_a("m3ecore.hammer.silversmith"));
        }
    }

    @Unique
    private void m3ECore$handleAdvancedAwakening(ItemStack baubles, StringBuilder data) {
        if (baubles == null) return;

        // A missing tag is created and attached to the real stack, so simply viewing the GUI gives
        // the slot 1 item an empty compound.
        NBTTagCompound tag = baubles.func_77978_p();
        if (tag == null) {
            tag = new NBTTagCompound();
            baubles.func_77982_d(tag);
        }

        // count is the number of the next awakening: a stored 4 gives 5, and no stored value gives 1.
        int count = tag.func_150297_b("M3E.Awakening.Count", Constants.NBT.TAG_INT) ?
                tag.func_74762_e("M3E.Awakening.Count") + 1 : 1;

        // The line shows only once the next awakening would pass the configured maximum. For
        // example, with SuitMaxCount 5, a stored count of 5 gives 6 and the line appears.
        if (count > M3EConfig.SuitMaxCount) {
            int destroyChance = tag.func_150297_b("M3E.Awakening.destroyChance", Constants.NBT.TAG_INT) ?
                    tag.func_74762_e("M3E.Awakening.destroyChance") : 0;

            String template = StatCollector.func_74838_a("UseTable.M3E.Awakening.destroyChance");
            // destroyChance is stored in hundredths of a percent. A stored 250 prints "2.50%", and
            // an absent value prints "0.00%". The result then fills the translated template.
            String formattedPercentage = String.format("%.2f%%", destroyChance / 100.0f);
            data.append("\n").append(String.format(template, formattedPercentage));
        }
    }
}
