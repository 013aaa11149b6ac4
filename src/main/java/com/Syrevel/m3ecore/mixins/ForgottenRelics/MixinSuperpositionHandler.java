/*
 * Replaces a Forgotten Relics handler method wholesale: it strips one specific item from the
 * player's inventory and then applies lethal damage.
 */
package com.Syrevel.m3ecore.mixins.ForgottenRelics;

import com.integral.forgottenrelics.Main;
import com.integral.forgottenrelics.handlers.SuperpositionHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(SuperpositionHandler.class)
public class MixinSuperpositionHandler {
    // Removes every Fate Tome from the player's inventory, then kills the player.
    @Overwrite(remap = false)
    public static void insanelyDisastrousConsequences(EntityPlayer player) {
        while (player.field_71071_by.func_146028_b(Main.itemFateTome)) player.field_71071_by.func_146026_a(Main.itemFateTome);
        // This is reached only after the loop's check finds no tome left. The loop re-checks the
        // inventory on each pass, so every copy is gone before the damage is applied.
        // Float.MAX_VALUE exceeds any finite health.
        player.func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE);
    }
}
