/*
 * Redirects the world spawn call in the rune altar's onWanded so that a dropped item stack is
 * first pushed into an inventory directly below the altar. Only what doesn't fit is spawned.
 * insertIntoInventory picks a sided or plain path, and each walks its slots through
 * insertIntoSlot, carrying the shrinking remainder forward. Both paths call func_70296_d on the
 * inventory whether or not anything moved.
 */
package com.Syrevel.m3ecore.mixins.botania;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import vazkii.botania.common.block.tile.TileRuneAltar;

@Mixin(TileRuneAltar.class)
public abstract class MixinTileRuneAltar {

    @Redirect(
            method = "onWanded",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;spawnEntityInWorld(Lnet/minecraft/entity/Entity;)Z")
    )
    private boolean m3ecore$tryInsertAllDrops(World world, Entity entity) {
        // The cast goes through Object because the mixin class is not type-related to
        // TileRuneAltar at compile time.
        TileRuneAltar altar = (TileRuneAltar)(Object)this;
        if (entity instanceof EntityItem) {
            EntityItem entityItem = (EntityItem) entity;
            ItemStack stack = entityItem.func_92059_d();
            if (stack != null && stack.field_77994_a > 0) {
                TileEntity below = world.func_147438_o(altar.field_145851_c, altar.field_145848_d - 1, altar.field_145849_e);
                // With no inventory below, the entity spawns exactly as before.
                if (!(below instanceof IInventory)) return world.func_72838_d(entity);
                // A copy is passed so the entity's own stack is untouched unless a remainder is
                // written back.
                ItemStack remain = m3ecore$insertIntoInventory((IInventory) below, stack.func_77946_l(), 1);// 1 = UP
                // A leftover replaces the entity's stack and is spawned. When everything was
                // inserted, nothing spawns, yet true is still returned as if the spawn succeeded.
                if (remain != null && remain.field_77994_a > 0) {
                    entityItem.func_92058_a(remain);
                    return world.func_72838_d(entityItem);
                }
                return true;
            }
            // Null or empty stacks, and non-item entities below, spawn unchanged.
            return world.func_72838_d(entity);
        }
        return world.func_72838_d(entity);
    }
    @Unique
    private static ItemStack m3ecore$insertIntoInventory(IInventory inv, ItemStack stack, int side) {
        if (stack == null) return null;
        if (inv instanceof ISidedInventory) return m3ecore$insertSided((ISidedInventory) inv, stack, side);
        return m3ecore$insertNormal(inv, stack);
    }
    @Unique
    private static ItemStack m3ecore$insertNormal(IInventory inv, ItemStack stack) {
        // Copying keeps the caller's stack safe from the count decrements done in insertIntoSlot.
        stack = stack.func_77946_l();
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            stack = m3ecore$insertIntoSlot(inv, i, stack, false, 0);
            if (stack == null || stack.field_77994_a <= 0) {
                inv.func_70296_d();
                return null;
            }
        }
        inv.func_70296_d();
        return stack;
    }
    @Unique
    private static ItemStack m3ecore$insertSided(ISidedInventory inv, ItemStack stack, int side) {
        stack = stack.func_77946_l();
        // Only slots exposed on the given side are tried, in the order the array lists them.
        int[] slots = inv.func_94128_d(side);
        for (int slot : slots) {
            stack = m3ecore$insertIntoSlot(inv, slot, stack, true, side);
            if (stack == null || stack.field_77994_a <= 0) {
                inv.func_70296_d();
                return null;
            }
        }
        inv.func_70296_d();
        return stack;
    }
    @Unique
    private static ItemStack m3ecore$insertIntoSlot(IInventory inv, int slot, ItemStack stack, boolean sided, int side) {
        // A null or empty remainder means there is nothing left to place.
        if (stack == null || stack.field_77994_a <= 0) return null;
        ItemStack inSlot = inv.func_70301_a(slot);
        if (sided && inv instanceof ISidedInventory) {
            ISidedInventory sidedInv = (ISidedInventory) inv;
            // A rejected slot returns the stack unchanged, so the caller moves on to the next
            // slot.
            if (!sidedInv.func_102007_a(slot, stack, side)) return stack;
        } else {
            if (!inv.func_94041_b(slot, stack)) return stack;
        }
        if (inSlot == null) {
            // An empty slot takes a copy of the whole remainder in one step.
            inv.func_70299_a(slot, stack.func_77946_l());
            return null;
        }
        // Merging needs equal item and damage (func_77969_a) and equal NBT (func_77970_a).
        if (!inSlot.func_77969_a(stack) || !ItemStack.func_77970_a(inSlot, stack)) return stack;
        // For example, with an inventory limit of 64, an item max of 16 and 10 already in the
        // slot, room is 6; a stack of 9 moves 6 and leaves 3.
        int limit = Math.min(inv.func_70297_j_(), inSlot.func_77976_d());
        int room = limit - inSlot.field_77994_a;
        if (room <= 0) return stack;
        int move = Math.min(room, stack.field_77994_a);
        inSlot.field_77994_a += move;
        stack.field_77994_a -= move;
        // The merged stack is set back into the slot so the inventory registers the change.
        inv.func_70299_a(slot, inSlot);
        return stack.field_77994_a <= 0 ? null : stack;
    }
}
