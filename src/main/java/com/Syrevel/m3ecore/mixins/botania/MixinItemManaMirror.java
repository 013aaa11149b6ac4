/*
 * Makes the mana mirror's capacity a per-stack value kept in the stack's NBT under "maxMana", with
 * 1,000,000 used when the tag is absent. During onUpdate, just before each setMana call, the
 * capacity is refreshed from the bound pool's manaCap, or reset to the default when no pool is
 * bound. The tint and damage bar both divide the current mana by getMaxMana(stack), so they scale
 * with that stored value rather than a fixed capacity.
 */
package com.Syrevel.m3ecore.mixins.botania;

import java.awt.Color;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import vazkii.botania.api.mana.IManaItem;
import vazkii.botania.api.mana.IManaPool;
import vazkii.botania.api.mana.IManaTooltipDisplay;
import vazkii.botania.api.wand.ICoordBoundItem;
import vazkii.botania.common.block.tile.mana.TilePool;
import vazkii.botania.common.core.helper.ItemNBTHelper;
import vazkii.botania.common.item.ItemManaMirror;
import vazkii.botania.common.item.ItemMod;

@Mixin(value = ItemManaMirror.class, remap = false)
public abstract class MixinItemManaMirror extends ItemMod implements IManaItem, ICoordBoundItem, IManaTooltipDisplay {

    @Unique
    private final int m3Tweaker$defMaxMana = 1_000_000;

    @Shadow
    public abstract IManaPool getManaPool(ItemStack stack);

    @Overwrite
    public int func_82790_a(final ItemStack stack, final int par2) {
        final float mana = this.getMana(stack);
        // Only render pass 1 is tinted, with the fill fraction as saturation; for example 500,000
        // of 1,000,000 mana gives saturation 0.5. Other passes stay white.
        return (par2 == 1) ? Color.HSBtoRGB(0.528f, mana / this.getMaxMana(stack), 1.0f) : 16777215;
    }

    @Overwrite
    public int getDamage(final ItemStack stack) {
        final float mana = this.getMana(stack);
        // Damage runs from 0 when full to 1000 when empty; for example 250,000 of 1,000,000 gives
        // 1000 - 250 = 750.
        return 1000 - (int) (mana / this.getMaxMana(stack) * 1000.0f);

    }

    // max mana is stored on the stack and follows the bound pool's capacity
    @Overwrite
    public int getMaxMana(final ItemStack stack) {
        return ItemNBTHelper.getInt(stack, "maxMana", m3Tweaker$defMaxMana);
    }

    /**
     * Runs before each setMana call inside onUpdate, so the capacity is updated before the new
     * mana value is written.
     */
    @Inject(method = "onUpdate",
            at = @At(value = "INVOKE", target = "Lvazkii/botania/common/item/ItemManaMirror;setMana(Lnet/minecraft/item/ItemStack;I)V", remap = false),
            remap = true)
    public void onUpdateMixin(ItemStack stack, World par2World, Entity par3Entity, int par4, boolean par5, CallbackInfo ci) {
        // The bound pool is cast to TilePool to reach its manaCap field.
        final TilePool pool = (TilePool) this.getManaPool(stack);
        if (pool == null) {
            m3Tweaker$setMaxMana(stack, m3Tweaker$defMaxMana);
        } else {
            m3Tweaker$setMaxMana(stack, pool.manaCap);
        }
    }

    @Unique
    public void m3Tweaker$setMaxMana(ItemStack stack, int maxMana) {
        // Negative capacities are clamped to zero before storing.
        ItemNBTHelper.setInt(stack, "maxMana", Math.max(0, maxMana));
    }
}
