/*
 * Each time the lightning anomaly adds madness to a player, there is a 2% chance that a held
 * m3ecore:Special item with damage 12 becomes one m3ecore:item.ItemTheLegacyoftheGods. The
 * injector runs right after the addMadness call in performEffect and acts only on server-side
 * EntityPlayerMP targets. It overwrites the currently selected hotbar slot, then syncs the open
 * container.
 */
package com.Syrevel.m3ecore.mixins.alfheim;

import alfheim.common.block.tile.sub.anomaly.SubTileLightning;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 闪电异常效果后有概率转换玩家手持的特殊物品
 */
@Mixin(SubTileLightning.class)
public abstract class MixinSubTileLightning {

    /**
     * Both items are looked up by registry name once, when this class's static fields initialise,
     * so they must already be registered by then.
     */
    @Unique
    private static final Item m3ECore$SPECIAL_ITEM = (Item)Item.field_150901_e.func_82594_a("m3ecore:Special");
    @Unique
    private static final Item m3ECore$RESULT_ITEM = (Item)Item.field_150901_e.func_82594_a("m3ecore:item.ItemTheLegacyoftheGods");

    /**
     * 在 performEffect 中 addMadness 调用后注入
     */
    @Inject(
        method = "performEffect(Ljava/lang/Object;)V",
        at = @At(
            value = "INVOKE",
            target = "Lalfheim/common/core/handler/ragnarok/RagnarokHandler;addMadness(Lnet/minecraft/entity/player/EntityPlayerMP;)V",
            shift = At.Shift.AFTER
        ),
        remap = false,
        require = 1
    )
    private void onAfterAddMadness(Object target, CallbackInfo ci) {
        // 仅处理玩家实体
        if (!(target instanceof EntityPlayerMP)) return;
        // The target arrives as Object, so the instanceof test above is what makes this cast hold.
        EntityPlayerMP player = (EntityPlayerMP) target;

        // 服务端验证
        if (player.field_70170_p.field_72995_K) return;

        // 获取主手物品
        ItemStack heldStack = player.func_70694_bm();
        if (heldStack == null) return;

        // 验证物品有效性
        boolean isSpecialValid =
                heldStack.func_77973_b() == m3ECore$SPECIAL_ITEM &&
                        heldStack.func_77960_j() == 12 &&
                        heldStack.field_77994_a > 0;

        // The stack size must be above zero as well as the damage matching 12. The whole stack is
        // replaced, so a held stack of several Special items becomes a single result item.
        if (!isSpecialValid) return;

        // 2%概率触发转换
        if (player.func_70681_au().nextFloat() < 0.02F) {
            // field_70461_c is the selected hotbar index, so the held stack is overwritten and the
            // old one is discarded.
            player.field_71071_by.func_70299_a(
                    player.field_71071_by.field_70461_c,
                    new ItemStack(m3ECore$RESULT_ITEM, 1)
            );
            // This pushes the changed container contents to the client so the swap shows at once.
            player.field_71069_bz.func_75142_b();
        }
    }
}
