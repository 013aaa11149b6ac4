/*
 * Lets a player holding a treasure bowl with points left unlock a locked dungeon chest for money
 * instead of its contents. On the server, a right click with such a bowl pays an amount derived
 * from the chest's difficulty, unlocks the chest, spends one bowl point, empties every slot and
 * cancels the original activation. The payout comes from a difficulty-to-money table: the config's
 * table if it has entries, the built-in one otherwise. It is interpolated linearly between keys
 * and clamped at both ends.
 */
package com.Syrevel.m3ecore.mixins.MMM;

import com.Syrevel.m3ecore.M3EConfig;
import com.Syrevel.m3ecore.item.ItemSeason.ItemTreasureBowl;

import java.util.TreeMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.instance_dungeon.BlockTileEntityMetalDungeonChest;
import project.studio.manametalmod.instance_dungeon.TileEntityDungeonChest;

@Mixin(BlockTileEntityMetalDungeonChest.class)
public class MixinBlockTileEntityMetalDungeonChest {

    @Shadow(remap = false)
    public int difficulty;

    @Unique
    private static final TreeMap<Integer, Long> MONEY_MAP = new TreeMap<>();

    static {
        MONEY_MAP.put(100, 250000L);
        MONEY_MAP.put(200, 350000L);
        MONEY_MAP.put(300, 900000L);
        MONEY_MAP.put(400, 1600000L);
        MONEY_MAP.put(800, 2800000L);
        MONEY_MAP.put(900, 3600000L);
        MONEY_MAP.put(1000, 5400000L);
    }

    @Unique
    private static void m3ECore$clearInventory(TileEntityDungeonChest chest){
        // Sets every slot to null, then calls func_70296_d once after the loop.
        for (int i = 0; i < chest.func_70302_i_(); i++) {
            chest.func_70299_a(i, null);
        }
        chest.func_70296_d();
    }

    @Unique
    private static long m3ECore$calculateMoney(int difficulty) {
        TreeMap<Integer, Long> moneyMap = M3EConfig.TREASURE_BOWL_MONEY_MAP;
        // A non-empty config table fully replaces the built-in one; the two are never merged.
        if (moneyMap.isEmpty()) {
            moneyMap = MONEY_MAP;
        }

        // Clamping: difficulty 50 pays 250000 and difficulty 1200 pays 5400000, the first and last
        // entries.
        if (difficulty <= moneyMap.firstKey()) {
            return moneyMap.firstEntry().getValue();
        }

        if (difficulty >= moneyMap.lastKey()) {
            return moneyMap.lastEntry().getValue();
        }

        Integer lowerKey = moneyMap.floorKey(difficulty);
        Integer higherKey = moneyMap.ceilingKey(difficulty);

        // Floor and ceiling coincide only when the difficulty is itself a key.
        if (lowerKey != null && lowerKey.equals(higherKey)) {
            return moneyMap.get(lowerKey);
        }

        long money1 = moneyMap.get(lowerKey);
        long money2 = moneyMap.get(higherKey);

        // Linear interpolation between the two nearest difficulty steps
        if (lowerKey != null && higherKey != null) {
            // The division is done in double so the fraction is kept before rounding.
            double ratio = (double) (difficulty - lowerKey) / (higherKey - lowerKey);
            return Math.round(money1 + ratio * (money2 - money1));
        }

        return difficulty < moneyMap.firstKey() ?
                moneyMap.firstEntry().getValue() :
                moneyMap.lastEntry().getValue();
    }

    @Inject(method = "onBlockActivated", at = @At("HEAD"), cancellable = true)
    private void ItemTreasureBowlonBlockActivated(World world, int x, int y, int z, EntityPlayer player,
                                                  int side, float fx, float fy, float fz,
                                                  CallbackInfoReturnable<Boolean> cir) {

        // The unlock runs only when the world is not the client side.
        if (!world.field_72995_K) {
            TileEntityDungeonChest tile = (TileEntityDungeonChest) world.func_147438_o(x, y, z);
            if (tile == null) return;

            ItemStack heldItem = player.func_71045_bC();
            // Only a locked chest clicked with a bowl is handled here; anything else falls through
            // to the original activation.
            if (tile.lock && heldItem != null && heldItem.func_77973_b() instanceof ItemTreasureBowl) {
                if (ItemTreasureBowl.getCurrentPoints(heldItem) > 0) {
                    // difficulty is the chest block's own shadowed field.
                    MMM.getEntityNBT(player).money.addMoney(m3ECore$calculateMoney(difficulty));
                    tile.lock = false;
                    player.func_145747_a(new ChatComponentTranslation("M3E.treasure_bowl.success"));

                    // Reads the count again and stores one less under the bowl's points key, after
                    // the payment.
                    heldItem.func_77978_p().func_74768_a(
                            "M3E.treasure_bowl_points",
                            ItemTreasureBowl.getCurrentPoints(heldItem) - 1
                    );

                    // The contents are cleared in place of being handed out, so the money is the
                    // whole reward.
                    m3ECore$clearInventory(tile);
                    cir.setReturnValue(true);
                    cir.cancel();
                } else {
                    // A bowl with no points left only gets this message and does not cancel, so
                    // the original activation still runs.
                    player.func_145747_a(new ChatComponentTranslation("M3E.treasure_bowl.CoolDownTime"));
                }
            }
        }
    }
}
