package com.Syrevel.m3ecore.mixins.alfheim;

import alfheim.common.item.equipment.tool.ItemSoulSword;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemSoulSword.class)
public class MixinSoulSwordDamage {
    /**
     * 灵魂剑攻击力 = 灵魂等级 / 3
     */
    @Inject(
            method = "onLeftClickEntity",
            at = @At("RETURN"),
            cancellable = true,
            remap = false
    )
    private void modifyDamageFormula(ItemStack stack, EntityPlayer player, Entity entity,
                                     CallbackInfoReturnable<Boolean> cir) {
        // Runs at every return of onLeftClickEntity: the sword deals this damage itself and returns
        // true, so the normal attack does not run. With no tag or no soulLevel key the level stays 0, giving 0 damage. Level 10 gives 10 /
        // 3.0 ≈ 3.33.
        int soulLevel = 0;

        // 获取并校验灵魂值
        if (stack.func_77942_o()) {
            NBTTagCompound nbt = stack.func_77978_p();
            if (nbt.func_74764_b("soulLevel")) {
                soulLevel = nbt.func_74762_e("soulLevel");
            }
        }

        // 计算新伤害
        float newDamage = soulLevel / 3.0f;

        entity.func_70097_a(DamageSource.func_76365_a(player), newDamage);
        cir.setReturnValue(true);
    }

}
