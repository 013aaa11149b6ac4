/*
 * Replaces both NBT methods of ItemStack, cancelling the originals. Writing stores the id as the
 * registry name string, Count as an int, Damage as a short, and the tag compound when present.
 * Reading accepts either a numeric or a string id, reads Count and Damage the same way, clamps
 * negative damage to zero and attaches the tag compound when one exists.
 */
package com.Syrevel.m3ecore.mixins.minecraft;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.Constants;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class MixinItemStack {

    @Shadow
    int field_77991_e;
    @Shadow
    public int field_77994_a;
    @Shadow
    public abstract Item func_77973_b();
    @Shadow
    public abstract void func_150996_a(Item par1Item);
    @Shadow
    public NBTTagCompound field_77990_d;

    @Inject(method = "writeToNBT", at = @At("HEAD"), cancellable = true)
    public void writeToNBTMixin(NBTTagCompound nbt, CallbackInfoReturnable<NBTTagCompound> cir) {
        nbt.func_74778_a("id", Item.field_150901_e.func_148750_c(this.func_77973_b()));
        // Count is written as an int and read back as an int in readFromNBT, so the two sides must
        // stay paired.
        nbt.func_74768_a("Count", this.field_77994_a);
        // Damage is narrowed to short, so only values in the short range survive the round trip.
        nbt.func_74777_a("Damage", (short)this.field_77991_e);

        if (this.field_77990_d != null) {
            nbt.func_74782_a("tag", this.field_77990_d);
        }
        // Returning the same compound through the callback, with cancellable set, skips the
        // original method body.
        cir.setReturnValue(nbt);
    }

    @Inject(method = "readFromNBT", at = @At("HEAD"), cancellable = true)
    public void readFromNBT(NBTTagCompound nbt, CallbackInfo ci) {
        // A numeric id is looked up by number; any other id is looked up by name in the registry.
        if (nbt.func_150297_b("id", Constants.NBT.TAG_ANY_NUMERIC)) {
            this.func_150996_a(Item.func_150899_d(nbt.func_74765_d("id")));
        } else {
            this.func_150996_a((Item)Item.field_150901_e.func_82594_a(nbt.func_74779_i("id")));
        }
        this.field_77994_a = nbt.func_74762_e("Count");
        this.field_77991_e = nbt.func_74765_d("Damage");

        if (this.field_77991_e < 0){
            this.field_77991_e = 0;
        }

        // The tag field is only replaced when a compound tag is stored; otherwise the existing
        // value stays.
        if (nbt.func_150297_b("tag", Constants.NBT.TAG_COMPOUND)){
            this.field_77990_d = nbt.func_74775_l("tag");
        }
        // Cancelling stops the original read from running afterwards and overwriting these fields.
        ci.cancel();
    }
}
