/*
 * Makes dropped item entities decide their invulnerability per hit. At the head of
 * attackEntityFrom, a flag is set true for every damage source except four listed DamageSource
 * constants. func_85032_ar then reports that flag.
 */
package com.Syrevel.m3ecore.mixins.minecraft;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityItem.class)
public abstract class MixinEntityItem extends Entity {
    public MixinEntityItem(World worldIn) {
        super(worldIn);
    }

    /**
     * Starts false, so the entity counts as vulnerable until its first hit.
     */
    @Unique
    private boolean ooi$invulnerable;

    @Inject(method = "attackEntityFrom", at = @At("HEAD"))
    public void attackEntityFrom(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir){
        // The flag is set before the original method body runs, so any check made later in that
        // same call sees the decision for this source.
        if (source != DamageSource.field_76380_i && source != DamageSource.field_76367_g && source != DamageSource.field_76371_c && source != DamageSource.field_76376_m){
            this.ooi$invulnerable = true;
            return;
        }
        this.ooi$invulnerable = false;
    }
    @Unique
    public boolean func_85032_ar(){
        return ooi$invulnerable;
    }
}
