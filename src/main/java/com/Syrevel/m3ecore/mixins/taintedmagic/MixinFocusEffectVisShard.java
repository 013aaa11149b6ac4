/*
 * Overwrites the vis shard focus's right-click so that it fires homing shards at a living entity
 * the player points at. Vis is taken from the wand first through consumeAllVis, and shards are
 * created only if that succeeds. The shard count and each shard's strength both come from the
 * wand's focus potency, and whether the focus has the persistent upgrade is passed to every shard.
 * Shard entities are added to the world only on the server, while the sound call runs on both
 * sides.
 */
package com.Syrevel.m3ecore.mixins.taintedmagic;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

import taintedmagic.common.entities.EntityHomingShard;
import taintedmagic.common.items.wand.foci.ItemFocusVisShard;
import taintedmagic.common.items.wand.foci.TMFocusUpgrades;

import thaumcraft.api.wands.ItemFocusBasic;
import thaumcraft.common.items.wands.ItemWandCasting;
import thaumcraft.common.lib.utils.EntityUtils;

@Mixin(ItemFocusVisShard.class)
public class  MixinFocusEffectVisShard extends ItemFocusBasic {
    /**
     * Replaces onFocusRightClick completely; it always returns the wand stack it was given.
     */
    @Overwrite(remap = false)
    public ItemStack onFocusRightClick(ItemStack wandstack, World world, EntityPlayer player, MovingObjectPosition movingobjectposition) {
        Item item = wandstack.func_77973_b();
        if (item instanceof ItemWandCasting) {
            ItemWandCasting wand = (ItemWandCasting) item;
            // Looks up to 32 blocks from the player; a miss or a non-living hit ends the method
            // with no vis spent and no arm swing.
            Entity target = EntityUtils.getPointedEntity(player.field_70170_p, player, 0.0F, 32.0, 1.1F);
            if (target instanceof EntityLivingBase) {
                if (wand.consumeAllVis(wandstack, player, this.getVisCost(wandstack), true, false)) {
                    // Integer division: potency 0 or 1 gives 1 shard, 2 or 3 gives 2, 4 or 5 gives
                    // 3.
                    int shards = 1 + wand.getFocusPotency(wandstack) / 2;

                    for(int a = 0; a < shards; ++a) {
                        EntityHomingShard shard = new EntityHomingShard(world, player, (EntityLivingBase)target, wand.getFocusPotency(wandstack), this.isUpgradedWith(wand.getFocusItem(wandstack), TMFocusUpgrades.persistent));
                        // The first shard keeps its spawn position; each later one is shifted on
                        // every axis by (nextDouble() - 0.5) * 1.5, which lies in [-0.75, 0.75),
                        // so the volley spreads out.
                        if (a > 0) {
                            shard.func_70107_b(shard.field_70165_t + (world.field_73012_v.nextDouble() - 0.5) * 1.5, shard.field_70163_u + (world.field_73012_v.nextDouble() - 0.5) * 1.5, shard.field_70161_v + (world.field_73012_v.nextDouble() - 0.5) * 1.5);
                        }

                        // field_72995_K is true on the client, so the entity is spawned only by
                        // the server.
                        if (!world.field_72995_K) {
                            world.func_72838_d(shard);
                        }

                        world.func_72956_a(shard, "taintedmagic:shard", 0.3F, 1.1F + world.field_73012_v.nextFloat() * 0.1F);
                    }
                }

                // The swing runs whenever a living target was found, even when consumeAllVis
                // failed and no shard was made.
                player.func_71038_i();
            }
        }
        return wandstack;
    }
}
