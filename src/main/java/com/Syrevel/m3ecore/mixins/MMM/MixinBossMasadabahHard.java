/*
 * Hooks the hard boss's death sequence to upgrade one bauble for each nearby player. It runs at
 * the first read of the boss's dead field in onDeathUpdate. On the server, when field_70729_aU
 * equals 101, it calls func_147464_a for the block at the boss's position and then processes
 * players within 64. For each player, the first slot from 30 to 34 of their mod item inventory
 * holding an M3EBaublesBasic with damage 2 is consumed. An upgraded copy with damage 3 and an
 * enchanted glint goes to that player, and a message is sent.
 */
package com.Syrevel.m3ecore.mixins.MMM;

import com.Syrevel.m3ecore.item.M3EBaublesBasic;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.World;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import project.studio.manametalmod.Lapuda.BossMasadabahHard;
import project.studio.manametalmod.MMM;
import project.studio.manametalmod.entity.nbt.ManaMetalModRoot;
import project.studio.manametalmod.entity.nbt.NbtBaubles;
import project.studio.manametalmod.magic.magicItem.IMagicEffect;

@Mixin(BossMasadabahHard.class)
public abstract class MixinBossMasadabahHard {
    /**
     * Slots 30 to 34 inclusive are checked, five slots in all.
     */
    @Unique
    private static final int SLOT_START = 30;
    @Unique
    private static final int SLOT_END = 34;

    @Inject(
            method = "onDeathUpdate",
            at = @At(
                    value = "FIELD",
                    target = "Lproject/studio/manametalmod/Lapuda/BossMasadabahHard;dead:I",
                    opcode = Opcodes.GETFIELD,
                    ordinal = 0
            )
    )
    private void m3ECore$onDeathUpdate(CallbackInfo ci) {
        BossMasadabahHard boss = (BossMasadabahHard) (Object) this;
        World world = boss.field_70170_p;

        // The equality test limits the work to a single tick of the death sequence, when the
        // counter is exactly 101.
        if (!world.field_72995_K && boss.field_70729_aU == 101) {
            world.func_147464_a(
                    (int) boss.field_70165_t,
                    (int) boss.field_70163_u,
                    (int) boss.field_70161_v,
                    world.func_147439_a((int) boss.field_70165_t, (int) boss.field_70163_u, (int) boss.field_70161_v),
                    5
            );

            // The upgrade runs in this tick, on the server thread that owns the world and the
            // players' inventories.
            m3ECore$processPlayerUpgrades(boss);
        }
    }

    @Unique
    private void m3ECore$processPlayerUpgrades(BossMasadabahHard boss) {
        World world = boss.field_70170_p;
        if (world.field_72995_K) return;

        List<EntityPlayer> players = MMM.findPlayers(boss, 64);
        for (EntityPlayer player : players) {
            try {
                ManaMetalModRoot root = MMM.getEntityNBT(player);
                // Players without mod data or an item inventory are skipped.
                if (root == null || root.item == null) continue;

                for (int slot = SLOT_START; slot <= SLOT_END; slot++) {
                    // Slot indices past the end of the array are skipped, so a shorter inventory
                    // is checked only up to its last slot.
                    if (slot >= root.item.items.length) continue;

                    ItemStack stack = root.item.items[slot];
                    if (m3ECore$isValidBauble(stack)) {
                        m3ECore$modifySingleItem(stack, root, player);
                        // The copy has already been given to the player, so removing the original
                        // leaves exactly one upgraded item.
                        root.item.items[slot] = null;
                        // Stops at the first match, so each player gets at most one upgrade per
                        // call.
                        break;
                    }
                }
            } catch (Exception e) {
                System.err.println("Error upgrading player item: " + e.getMessage());
                e.printStackTrace(System.err);
            }
        }
    }

    @Unique
    private void m3ECore$modifySingleItem(ItemStack stack, ManaMetalModRoot root, EntityPlayer player) {
        if (stack == null) return;

        NbtBaubles.setEffect(
                m3ECore$getMagicEffects(stack),
                root, stack, true, player
        );

        // Perform upgrade
        ItemStack upgradedStack = stack.func_77946_l();
        // Valid baubles have damage 2, so the copy gets damage 3.
        upgradedStack.func_77964_b(stack.func_77960_j() + 1);
        m3ECore$applyCustomVisuals(upgradedStack);

        // Handle item distribution
        if (!player.field_71071_by.func_70441_a(upgradedStack)) {
            player.func_71019_a(upgradedStack, false);
        }

        player.func_145747_a(new ChatComponentTranslation("msg.m3ecore.pearl_upgrade"));
    }

    @Unique
    private void m3ECore$applyCustomVisuals(ItemStack stack) {
        // Creates and attaches a tag when the stack has none, so the writes below always have a
        // compound.
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) {
            tag = new NBTTagCompound();
            stack.func_77982_d(tag);
        }

        // An empty display compound is replaced by a new empty one that is stored on the tag.
        NBTTagCompound display = tag.func_74775_l("display");
        if (display.func_82582_d()) {
            display = new NBTTagCompound();
            tag.func_74782_a("display", display);
        }
        // An empty "ench" list gives the stack the enchantment glint without adding any
        // enchantment.
        tag.func_74782_a("ench", new NBTTagList());
    }

    @Unique
    private boolean m3ECore$isValidBauble(ItemStack stack) {
        // Damage 2 marks the upgradable tier, so an already upgraded stack at 3 is never picked
        // again.
        return stack != null
                && stack.func_77973_b() instanceof M3EBaublesBasic
                && stack.func_77960_j() == 2;
    }

    @Unique
    private List<IMagicEffect> m3ECore$getMagicEffects(ItemStack stack) {
        // Callers pass only stacks that passed isValidBauble, so the null branch is not reached
        // from the upgrade path.
        return stack.func_77973_b() instanceof M3EBaublesBasic
                ? ((M3EBaublesBasic) stack.func_77973_b()).getItemEffect(stack)
                : null;
    }
}
