package com.Syrevel.m3ecore.mixins.MMM;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

import project.studio.manametalmod.core.NBTHelp;

@Mixin(value = NBTHelp.class, remap = false)
/**
 * Overwrites NBTHelp.getItemStackSafe to return the given default when the tag holds no item.
 */
public class MixinNBTHelp {
    // Fall back to the default when no item could be loaded
    @Overwrite
    public static final ItemStack getItemStackSafe(NBTTagCompound nbt,ItemStack defaultStack) {
    	// This yields null when the tag names no loadable item, and that case falls back to the
    	// given default.
    	ItemStack item=ItemStack.func_77949_a(nbt);
       if(item==null)
    	   return defaultStack;
        return item;
    }
    
    
}
