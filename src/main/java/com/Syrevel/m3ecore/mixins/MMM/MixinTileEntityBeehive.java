/*
 * Replaces the beehive's flower search with a cached scan and stops the hive from damaging
 * flowers. findFlowers runs at the head of the target and always cancels it. It reuses the cached
 * positions if the last scan was under 1200 world ticks ago and the cache is not empty; otherwise
 * it scans the 5×5×5 cube centred on the hive. Both paths copy the cache into the tile's
 * flowersPos and return the count.
 */
package com.Syrevel.m3ecore.mixins.MMM;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFlower;
import net.minecraft.init.Blocks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import project.studio.manametalmod.core.Pos;
import project.studio.manametalmod.produce.beekeeping.TileEntityBeehive;

@Mixin(TileEntityBeehive.class)
public class MixinTileEntityBeehive {
    /**
     * Each hive keeps its own list from its latest scan. The list is cleared before each rescan
     * and only copies of it reach flowersPos, so later changes to flowersPos leave it alone.
     */
    @Unique
    private final List<Pos> m3ECore$cachedFlowerPositions = new ObjectArrayList<>();
    /**
     * Holds the world tick of the latest scan as an int. It starts at -100, but an empty cache
     * forces a rescan anyway, so the first call always scans.
     */
    @Unique
    private int m3ECore$lastSearchTick = -100;
    /**
     * A block counts as a flower if it is any BlockFlower subclass or is identical to the single
     * extra Blocks constant.
     */
    @Unique

    private static boolean m3ECore$isRecognizedFlower(Block block) {
        return block instanceof BlockFlower ||
                block == Blocks.field_150398_cm;
    }

    @Inject(
        method = "findFlowers",
        at = @At("HEAD"),
        remap = false,
        cancellable = true
    )
    public void findFlowers(CallbackInfoReturnable<Integer> cir) {
        TileEntityBeehive tile = (TileEntityBeehive)(Object)this;
        long currentTime = tile.func_145831_w().func_82737_E();

        // Example: a scan at tick 5000 finds three flowers, so a call at 6100 returns 3 from the
        // cache and a call at 6200 rescans. An empty cache never short-circuits, so a hive with no
        // flowers rescans on every call.
        if (currentTime - m3ECore$lastSearchTick < 1200 && !m3ECore$cachedFlowerPositions.isEmpty()) {
            tile.flowersPos = new ObjectArrayList<>(m3ECore$cachedFlowerPositions);
            cir.setReturnValue(m3ECore$cachedFlowerPositions.size());
            return;
        }

        // The timestamp is set before the scan, so whatever this scan finds is reused for the next
        // 1200 ticks.
        m3ECore$lastSearchTick = (int) currentTime;
        m3ECore$cachedFlowerPositions.clear();
        int found = 0;

        int baseX = tile.field_145851_c;
        int baseY = tile.field_145848_d;
        int baseZ = tile.field_145849_e;

        // Offsets of -2..2 on each axis give 125 lookups. found always equals the number of
        // positions added, so both paths report the cache size.
        for (int dy = -2; dy <= 2; dy++) {
            for (int dx = -2; dx <= 2; dx++) {
                for (int dz = -2; dz <= 2; dz++) {
                    int x = baseX + dx;
                    int y = baseY + dy;
                    int z = baseZ + dz;

                    Block block = tile.func_145831_w().func_147439_a(x, y, z);
                    if (m3ECore$isRecognizedFlower(block)) {
                        m3ECore$cachedFlowerPositions.add(new Pos(x, y, z));
                        found++;
                    }
                }
            }
        }

        // 更新原版位置列表
        tile.flowersPos = new ObjectArrayList<>(m3ECore$cachedFlowerPositions);
        cir.setReturnValue(found);
    }

    @Inject(
            method = "damageFlower",
            at = @At("HEAD"),
            remap = false,
            cancellable = true
    )
    public void damageFlower(CallbackInfo ci) {
            // Cancelling at the head skips the whole damageFlower body, so flowers near a hive are
            // never damaged by it.
            ci.cancel();
    }
}
