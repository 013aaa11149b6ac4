/*
 * Lets configuration keep Thaumcraft's world generation out of chosen dimensions by hooking
 * ThaumcraftWorldGenerator's worldGeneration entry point and its surface, nether, vegetation, ore,
 * totem and wild node steps. The dimension id is read from the world's provider on each call and
 * passed to M3EConfig, so the outcome depends only on the world handed in and on what the config
 * answers at that moment. No arguments are changed and no state is kept between calls.
 */
package com.Syrevel.m3ecore.mixins.tc4;

import com.Syrevel.m3ecore.M3EConfig;

import java.util.Random;

import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import thaumcraft.common.lib.world.ThaumcraftWorldGenerator;

/**
 * Each hook cancels its Thaumcraft generation step at the head when
 * M3EConfig.isThaumcraftDimensionDisabled is true for the world's dimension id. Otherwise the
 * original step runs unchanged.
 */
@Mixin(ThaumcraftWorldGenerator.class)
public class MixinThaumcraftWorldGenerator {

    /**
     * Cancelling here skips the whole original worldGeneration body for that call; the hooks below
     * gate each step on its own, so a step stays disabled however it is reached.
     */
    @Inject(method = "worldGeneration", at = @At("HEAD"), cancellable = true, remap = false)
    public void onWorldGeneration(Random random, int x, int z, World world, boolean generateHouses, CallbackInfo ci) {
        if (M3EConfig.isThaumcraftDimensionDisabled(world.field_73011_w.field_76574_g)) {
            ci.cancel();
        }
    }

    @Inject(method = "generateSurface", at = @At("HEAD"), cancellable = true, remap = false)
    public void onGenerateSurface(World world, Random random, int x, int z, boolean generateHouses, CallbackInfo ci) {
        if (M3EConfig.isThaumcraftDimensionDisabled(world.field_73011_w.field_76574_g)) {
            ci.cancel();
        }
    }

    @Inject(method = "generateNether", at = @At("HEAD"), cancellable = true, remap = false)
    public void onGenerateNether(World world, Random random, int x, int z, boolean generateHouses, CallbackInfo ci) {
        if (M3EConfig.isThaumcraftDimensionDisabled(world.field_73011_w.field_76574_g)) {
            ci.cancel();
        }
    }

    @Inject(method = "generateVegetation", at = @At("HEAD"), cancellable = true, remap = false)
    public void onGenerateVegetation(World world, Random rand, int chunkX, int chunkZ, boolean flag, CallbackInfo ci) {
        if (M3EConfig.isThaumcraftDimensionDisabled(world.field_73011_w.field_76574_g)) {
            ci.cancel();
        }
    }

    @Inject(method = "generateOres", at = @At("HEAD"), cancellable = true, remap = false)
    public void onGenerateOres(World world, Random rand, int chunkX, int chunkZ, boolean flag, CallbackInfo ci) {
        if (M3EConfig.isThaumcraftDimensionDisabled(world.field_73011_w.field_76574_g)) {
            ci.cancel();
        }
    }

    /**
     * generateTotem returns a boolean, so the callback is a CallbackInfoReturnable; cancel() is
     * called without setReturnValue, and the original body does not run.
     */
    @Inject(method = "generateTotem", at = @At("HEAD"), cancellable = true, remap = false)
    public void onGenerateTotem(World world, Random rand, int chunkX, int chunkZ, boolean hasTotem, boolean notAltBiome, CallbackInfoReturnable<Boolean> cir) {
        if (M3EConfig.isThaumcraftDimensionDisabled(world.field_73011_w.field_76574_g)) {
            cir.cancel();
        }
    }

    /**
     * Same gate as the totem hook, for the boolean-returning wild node step.
     */
    @Inject(method = "generateWildNodes", at = @At("HEAD"), cancellable = true, remap = false)
    public void onGenerateWildNodes(World world, Random rand, int chunkX, int chunkZ, boolean hasTotem, boolean notAltBiome, CallbackInfoReturnable<Boolean> cir) {
        if (M3EConfig.isThaumcraftDimensionDisabled(world.field_73011_w.field_76574_g)) {
            cir.cancel();
        }
    }
}
