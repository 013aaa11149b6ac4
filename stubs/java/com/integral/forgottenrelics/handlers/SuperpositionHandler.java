// Stand-in for Forgotten Relics' SuperpositionHandler (the Fate Tome's lethal penalty), written from this project's mixin.
package com.integral.forgottenrelics.handlers;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;

public class SuperpositionHandler {
    public static void insanelyDisastrousConsequences(EntityPlayer player) {
        player.func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE);
    }
}
