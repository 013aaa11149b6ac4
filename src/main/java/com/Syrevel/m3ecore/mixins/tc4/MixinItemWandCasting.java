/*
 * Uses the wand's getMaxVis as a hook to keep a weapon_strengthen compound in the stack's NBT up
 * to date, without changing the capacity it returns. After the original returns, it makes sure the
 * stack has a tag, reuses or creates the weapon_strengthen compound, derives an extra attack value
 * from the capacity, adds 350 when the mounted focus id matches TaintedMagic:ItemFocusMageMace,
 * and writes the computed and fixed fields back. Because this runs on every getMaxVis call, the
 * recomputed keys are rewritten each time, replacing whatever values were stored in them before.
 */
package com.Syrevel.m3ecore.mixins.tc4;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import thaumcraft.common.items.wands.ItemWandCasting;

@Mixin(ItemWandCasting.class)
public class MixinItemWandCasting {

    @Inject(method = "getMaxVis", at = @At("RETURN"), cancellable = true, remap = false)
    public void onGetMaxVis(ItemStack stack, CallbackInfoReturnable<Integer> cir) {
        // Capacity computed by the original method; it is handed back unchanged at the end.
        int original = cir.getReturnValue();

        // 确保stack有NBT
        if (!stack.func_77942_o()) {
            // Attaching an empty tag here means func_77978_p below cannot return null, but it also
            // means calling getMaxVis can change the item stack.
            stack.func_77982_d(new NBTTagCompound());
        }

        NBTTagCompound weaponStrengthen;
        // 检查武器强化tag
        if (stack.func_77978_p().func_74764_b("weapon_strengthen")) {
            weaponStrengthen = stack.func_77978_p().func_74775_l("weapon_strengthen");
        } else {
            // 初始化武器强化tag，使用默认值0
            weaponStrengthen = new NBTTagCompound();
            weaponStrengthen.func_74768_a("star", 0);
            weaponStrengthen.func_74768_a("magic_jade1", 0);
            weaponStrengthen.func_74768_a("magic_jade2", 0);
            weaponStrengthen.func_74768_a("magic_jade3", 0);
            weaponStrengthen.func_74768_a("WhiteGoldHammer", 0);
            weaponStrengthen.func_74768_a("crit", 0);
            weaponStrengthen.func_74768_a("attack", 0);
            weaponStrengthen.func_74768_a("quality_count", 0);
            weaponStrengthen.func_74768_a("fail_roll", 0);
        }

        // 计算基于杖芯容量的武器基础攻击面板数值
        // 使用杖芯容量分段计算，容量越高增长越慢
        int baseExtraAttack = calculatePanelValue(original / 100);

        // 如果装备了 ItemFocusMageMace 聚焦，在基础面板数值上额外增加350
        int finalExtraAttack = baseExtraAttack;
        if (hasFocusWithId(stack,"TaintedMagic:ItemFocusMageMace")) {
            finalExtraAttack += 350;
        }

        // 设置武器强化数据
        weaponStrengthen.func_74768_a("quality", Math.max(baseExtraAttack * 15 / 100 - 1, 0));
        weaponStrengthen.func_74768_a("extra_attack", finalExtraAttack);
        weaponStrengthen.func_74768_a("max_star", 0);
        weaponStrengthen.func_74768_a("roll", 30);
        weaponStrengthen.func_74768_a("max_roll", 30);

        // 将更新后的 weaponStrengthen 重新放回 NBT
        stack.func_77978_p().func_74782_a("weapon_strengthen", weaponStrengthen);

        // 返回原始的vis值，不进行修改
        cir.setReturnValue(original);
    }

    @Unique
    private boolean hasFocusWithId(ItemStack heldItem, String expectedFocusId ) {
        // Returns false when the stack has no tag, no focus compound or no id string; otherwise
        // the id must match exactly, case included.
        NBTTagCompound nbt = heldItem.func_77978_p();
        if (nbt != null && nbt.func_74764_b("focus")) {
            NBTTagCompound focusNbt = nbt.func_74775_l("focus");
            if (focusNbt.func_74764_b("id")) {
                String focusId = focusNbt.func_74779_i("id");
                return expectedFocusId.equals(focusId);
            }
        }
        return false;
    }

    /**
     * The bands join without jumps: 50 gives 5, 100 gives 15, 300 gives 35 and 1500 gives 59, so
     * each band starts where the last ended. Any value below 50, negatives included, gives 5, and
     * the cap of 100 is first reached at 1500 + 41 * 500 = 22000.
     */
    @Unique
    private int calculatePanelValue(int rodCapacity) {
        int panelValue;

        // 分段增长：低容量时快速增长，高容量时缓慢增长
        if (rodCapacity < 50) {
            // 低于50容量：固定为5的攻击面板值
            panelValue = 5;
        } else if (rodCapacity <= 100) {
            // 50-100容量：每 5 容量增加 1 面板值
            panelValue = 5 + (rodCapacity - 50) / 5;
        } else if (rodCapacity <= 300) {
            // 100-300容量：每 10 容量增加 1 面板值
            panelValue = 15 + (rodCapacity - 100) / 10;
        } else if (rodCapacity <= 1500) {
            // 300-1500容量：每 50 容量增加 1 面板值
            panelValue = 35 + (rodCapacity - 300) / 50;
        } else {
            // 1500+容量：每 500 容量增加 1 面板值
            panelValue = 59 + (rodCapacity - 1500) / 500;
        }

        // 设置面板值上限为100
        return Math.min(panelValue, 100);
    }
}
