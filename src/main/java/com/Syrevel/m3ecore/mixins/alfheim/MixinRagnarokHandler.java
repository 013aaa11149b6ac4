/*
 * Changes the Alfheim Ragnarok handler in four places. A constant in the static initializer is
 * shortened in solo mode, the condition for bringing back the sun and moon is rewritten, spawn
 * lists are filtered for nulls, and one random roll in doNotBetrayTheEnd is shifted.
 */
package com.Syrevel.m3ecore.mixins.alfheim;

import alfheim.common.core.handler.ragnarok.RagnarokHandler;

import com.Syrevel.m3ecore.M3EConfig;

import java.util.List;
import java.util.Random;

import kotlin.Pair;

import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = RagnarokHandler.class, remap = false)
public abstract class MixinRagnarokHandler{
    /**
     * 单人模式下将冬季基数 1,728,000 ticks (24小时) 改为 72,000 ticks (1小时)
     */
    @ModifyConstant(method = "<clinit>", constant = @Constant(intValue = 1728000),
            remap = false, require = 1
    )
    private static int modifyWinterBase(int original){
        // This runs once, when RagnarokHandler's static initializer executes. soloModeEnabled must
        // therefore be set before that class loads; changing it later leaves the loaded value in
        // place. require = 1 makes loading fail if 1728000 is not found.
        return M3EConfig.soloModeEnabled ? 72000: 1728000;
    }

    @Inject(
            method = "canBringBackSunAndMoon",
            at = @At("HEAD"),
            cancellable = true
    )
    public final void canBringBackSunAndMoon(CallbackInfoReturnable<Boolean> cir){
        // This fully replaces the original result. It is true only when neither winter nor summer
        // is active and both ginnungagap and noSunAndMoon are set; for example, with winter on the
        // answer is false regardless of the rest.
        cir.setReturnValue( !RagnarokHandler.INSTANCE.getWinter() && !RagnarokHandler.INSTANCE.getSummer()
                && RagnarokHandler.INSTANCE.getGinnungagap() && RagnarokHandler.INSTANCE.getNoSunAndMoon());
    }

    @Inject(
        method = "trySpawn",
        at = @At("HEAD"),
        remap = false
    )
    private void beforeTrySpawn(World world, List<Pair<String, Integer>> idList, double px, double pz, CallbackInfo ci){
        // Before the original trySpawn reads the list, entries that are null or have a null first
        // or second value are removed. The caller's list is changed in place.
        idList.removeIf(pair -> pair == null || pair.getFirst() == null || pair.getSecond() == null);
    }

    @Redirect(
        method = "doNotBetrayTheEnd",
        at = @At(
            value   = "INVOKE",
            target  = "Ljava/util/Random;nextInt(I)I",
            ordinal = 0                 // 如果方法里有多处 nextInt(3)，请指定正确顺序
        ),
        remap = false
    )
    private int modifySpawnTypeRandom(Random random, int bound) {
        // The first nextInt call in doNotBetrayTheEnd now yields 1 to 3. The bound argument is
        // ignored, so a roll of 0 becomes 1 and a roll of 2 becomes 3.
        return random.nextInt(3) + 1;
    }
}
