/*
 * Lets a player holding ItemTheLegacyoftheGods right-click air in Helheim. At the head of the
 * Companion's onInteract, such an event skips the handler body and is marked not cancelled. Any
 * other item or action goes through the original handler.
 */
package com.Syrevel.m3ecore.mixins.alfheim;

import alfheim.common.world.dim.helheim.WorldProviderHelheim;

import com.Syrevel.m3ecore.Util.RegisterItem;

import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 允许特定物品在Helheim维度对空气右键使用的Mixin
 */
@Mixin(WorldProviderHelheim.Companion.class)
public class MixinWorldProviderHelheim {

    @Inject(
        method = "onInteract",
        at = @At("HEAD"),
        cancellable = true,
        remap = false
    )
    private void onPlayerInteract(PlayerInteractEvent event, CallbackInfo ci) {
        ItemStack stack = event.entityPlayer.func_70694_bm();
         // Both the item and the action must match. Right-clicking a block with the allowed item
         // still runs the original handler.
         if (m3E_core$isAllowedItem(stack) && event.action == PlayerInteractEvent.Action.RIGHT_CLICK_AIR) {
            // Cancelling skips the Helheim handler. setCanceled(false) also clears a cancel flag
            // set earlier on the same event.
            ci.cancel();
            event.setCanceled(false);
        }
    }

    @Unique
    private boolean m3E_core$isAllowedItem(ItemStack stack) {
        // The item is compared by identity with the registered instance, and an empty hand (null)
        // is never allowed.
        return stack != null && stack.func_77973_b() == RegisterItem.ItemTheLegacyoftheGods;
    }
}
