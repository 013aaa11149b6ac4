package com.Syrevel.m3ecore.mixins.alfheim;

import alfheim.common.item.equipment.tool.ItemSoulSword;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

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
                                     CallbackInfoReturnable<Float> cir) {
        // Runs at every return of onLeftClickEntity and replaces whatever the original returned.
        // With no tag or no soulLevel key the level stays 0, giving 0 damage. Level 10 gives 10 /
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

        // 替换返回值
        cir.setReturnValue(newDamage);
    }

}
