/*
 * Forge event listeners apply the effects of the TrT core a player has equipped, as read through
 * TrTCore.getCore, and hand back an old core when a core-holding bauble is recrafted. Creating the
 * single INSTANCE registers it on the Forge event bus, so the class must be loaded once before any
 * handler can fire. Hurt events branch on the attacker's core value to change mob knockback
 * resistance, food, boss hatred, lethal boss damage or a projectile hit counter. Heal and attack
 * events add chance-based effects for core 3, and left-clicking an archeology block runs the
 * TrTCore dig helpers. Per-entity state is kept in entity data tags such as trtgravitycore and
 * trtcount.
 */
package com.Syrevel.m3ecore.hander;

import com.Syrevel.m3ecore.Util.TrTCore;
import com.Syrevel.m3ecore.item.M3EBaublesBasic;
import com.gtnewhorizon.gtnhlib.blockpos.BlockPos;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerUseItemEvent;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.ai.DynamicHatred;
import project.studio.manametalmod.archeology.TileEntityArcheology;
import project.studio.manametalmod.battle.AttackType;
import project.studio.manametalmod.instance_dungeon.IDungeonBoss;

import snowdragon.trivialthoughts.TT;
import snowdragon.trivialthoughts.TrivialThoughts;
import snowdragon.trivialthoughts.item.ItemLoader;
import snowdragon.trivialthoughts.potion.PotionLoader;
import snowdragon.trivialthoughts.ttConfig;

public class TrTCoreHander {

    /**
     * Eager creation here is what runs the registering constructor.
     */
    public static TrTCoreHander INSTANCE = new TrTCoreHander();

    private TrTCoreHander() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void recipeCore(PlayerEvent.ItemCraftedEvent event) {
        // Only tagged M3EBaublesBasic results are examined; the first loop only detects whether a
        // trtItemCore is anywhere in the grid.
        if (event.crafting.func_77973_b() instanceof M3EBaublesBasic && event.crafting.func_77942_o()) {
            IInventory inv = event.craftMatrix;
            // The old core comes back only when the craft puts a new core in.
            boolean newCore = false;
            for (int i = 0; i < inv.func_70302_i_(); i++) {
                ItemStack stack = inv.func_70301_a(i);
                if (stack != null && stack.func_77973_b() == ItemLoader.trtItemCore) newCore = true;
            }
            // The newCore test in the loop condition skips the search when no core was found. The
            // first same-item grid stack whose tag has TrTCore is used, and its stored integer
            // becomes the third ItemStack argument, so a stored 3 yields a core built with 3. The
            // break returns at most one core per craft.
            for (int i = 0; newCore && i < inv.func_70302_i_(); i++) {
                ItemStack stack = inv.func_70301_a(i);
                if (stack != null && stack.func_77973_b() == event.crafting.func_77973_b() && stack.func_77942_o()
                    && stack.func_77978_p().func_74764_b("TrTCore")) {
                    event.player.field_71071_by.func_70441_a(
                        new ItemStack(
                            ItemLoader.trtItemCore,
                            1,
                            stack.func_77978_p()
                                .func_74762_e("TrTCore")));
                    break;
                }
            }
        }
    }

    @SubscribeEvent
    public void TrTCoreAttack(LivingHurtEvent event) {
        // Only damage whose source entity is a player is handled, and the core read is the
        // attacker's, not the victim's.
        Entity entity = event.source.func_76346_g();

        if (!(entity instanceof EntityPlayer)) return;

        EntityPlayer player = (EntityPlayer) entity;
        // This is the victim's entity data, used by the case 0 flag.
        NBTTagCompound nbt = event.entityLiving.getEntityData();

        int trtCore = TrTCore.getCore(player);

        // Core values with no case here leave the event unchanged.
        switch (trtCore) {
            case 0:
                if (!(event.entityLiving instanceof IMob)) break;
                BaseAttributeMap map = event.entityLiving.func_110140_aT();
                if (map == null) break;

                IAttributeInstance knockbackResistance = map.func_111151_a(
                    SharedMonsterAttributes.field_111266_c
                );

                // The trtgravitycore flag applies the modifier once per mob; without it every hit
                // would add another modifier under a fresh random UUID. Operation 0 adds the flat
                // 1.0 to the attribute.
                if (!nbt.func_74764_b("trtgravitycore") && knockbackResistance != null) {
                    nbt.func_74757_a("trtgravitycore", true);
                    AttributeModifier modifier = new AttributeModifier(
                        UUID.randomUUID(),
                        "trtgravitycore",
                        1.0D,
                        0
                    );
                    knockbackResistance.func_111121_a(modifier);
                }
                break;
            case 1:
                FoodStats foodStats = player.func_71024_bL();

                // When this check on the attacker's food stats passes, one point is added with a
                // zero second argument; otherwise, only while the value read is below 20, one
                // point with 0.5 is added and the truncated reading is copied into the MMM mana
                // data and sent with send2.
                if(foodStats.func_75121_c()) {
                    foodStats.func_75122_a(1, 0.0F);
                } else {
                    if (foodStats.func_75115_e() < 20.0F) {
                        foodStats.func_75122_a(1, 0.5F);
                        MMM.getEntityNBT(player).mana.foodSaturationLevel = (int) foodStats.func_75115_e();
                        MMM.getEntityNBT(player).mana.send2();
                    }
                }
                break;
            case 2:

                // Hatred scales with damage: a 4-point hit adds 36 for this player, the product
                // being truncated to an int.
                if (event.ammount > 0 && (event.entityLiving instanceof DynamicHatred)) {
                    DynamicHatred boss = (DynamicHatred) event.entityLiving;
                    boss.addOTToList(player, (int) (event.ammount * 9.0F));
                }
                break;
            case 5:
                if (event.entityLiving instanceof IDungeonBoss) {
                    float health = event.entityLiving.func_110143_aJ();
                    // Damage is capped so a hit never finishes a dungeon boss: at 10 health a
                    // 15-point hit becomes 9, leaving 1.
                    if (event.ammount >= health) {
                        event.ammount = health - 1F;
                    }
                }
                break;
            case 6:
                // No counting happens while the player already has the PotionLoader effect.
                if (player.func_70660_b(PotionLoader.HappyPacMan) != null) break;

                // Count hits while a projectile is nearby; every 20th grants the effect
                List<Entity> entities = (List<Entity>) (List) MMM.findEntity(player, 2);
                for(Entity nearbyEntity : entities) {
                    if(nearbyEntity instanceof EntityThrowable || nearbyEntity instanceof EntityArrow) {
                        // The counter lives in slot 0 of a ten-int array under trtcount; the first
                        // qualifying hit creates it at 1, and reaching 20 resets it to 0 before
                        // the array is stored back.
                        if(player.getEntityData().func_74764_b("trtcount")) {
                            int[] count = player.getEntityData().func_74759_k("trtcount");
                            count[0] += 1;
                            if(count[0] >= 20) {
                                count[0] = 0;
                                player.func_70690_d(new PotionEffect(ttConfig.HappyPacMan, 100, 0));

                                // Four fireworks go to the diagonal corners one block away on x
                                // and z, at the player's height.
                                TT.firefireworks(player.field_70165_t + 1, player.field_70163_u, player.field_70161_v - 1,player.field_70170_p);
                                TT.firefireworks(player.field_70165_t + 1, player.field_70163_u, player.field_70161_v + 1,player.field_70170_p);
                                TT.firefireworks(player.field_70165_t - 1, player.field_70163_u, player.field_70161_v - 1,player.field_70170_p);
                                TT.firefireworks(player.field_70165_t - 1, player.field_70163_u, player.field_70161_v + 1,player.field_70170_p);

                            }
                            player.getEntityData().func_74783_a("trtcount",count);
                        }else {
                            int[] count = new int[10];
                            count[0] = 1;
                            player.getEntityData().func_74783_a("trtcount",count);
                        }

                        // Stopping at the first projectile found means one hurt event adds at most
                        // one to the count, however many projectiles are near.
                        break;
                    }
                }
                break;
        }
    }
    @SubscribeEvent
    public void TrTCore1_1(PlayerUseItemEvent.Finish event) {
        // Only finished uses of an ItemFood by a core 1 player are handled.
        if (event.item == null || !(event.item.func_77973_b() instanceof ItemFood) || TrTCore.getCore(event.entityPlayer) != 1) return;

        EntityPlayer player = event.entityPlayer;
        ItemStack itemStack = event.item;
        NBTTagCompound nbt = player.getEntityData();
        NBTTagCompound playernbt = new NBTTagCompound();

        // Restore the stored food values by rewriting the player's NBT
        player.func_70014_b(playernbt);

        // Each stored value is written back only when the matching ItemFood reading is above zero
        // and its trt key exists; otherwise the value produced by eating stays.
        if (((ItemFood) itemStack.func_77973_b()).func_150905_g(itemStack) > 0 && nbt.func_74764_b("trtFoodLevel")) {
            playernbt.func_74768_a("foodLevel", nbt.func_74762_e("trtFoodLevel"));
        }

        if (((ItemFood) itemStack.func_77973_b()).func_150906_h(itemStack) > 0 && nbt.func_74764_b("trtSaturationLevel")) {
            playernbt.func_74776_a("foodSaturationLevel", nbt.func_74760_g("trtSaturationLevel"));
        }

        // The whole compound was written before patching, so reading it back changes only the two
        // patched keys and leaves the rest as the player's current state.
        player.func_70037_a(playernbt);
    }

    @SubscribeEvent
    public void TrTCore3_0(LivingHealEvent event) {
        if (!(event.entityLiving instanceof EntityPlayer)) return;

        EntityPlayer player = (EntityPlayer) event.entityLiving;
        if (TrTCore.getCore(player) != 3) return;

        // nextInt(10) is 0 one time in ten, so a core 3 player loses about 10% of heals.
        if (TrivialThoughts.ran.nextInt(10) == 0) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void TrTCore3_1(LivingAttackEvent event) {
        // Only attacks whose source entity is not a player, aimed at a core 3 player, are
        // considered.
        if (!(event.source.func_76346_g() instanceof EntityPlayer)) {
            if (!(event.entityLiving instanceof EntityPlayer)) return;
            EntityPlayer player = (EntityPlayer) event.entityLiving;

            if (TrTCore.getCore(player) != 3 ) {
                return;
            }
            // HighlyToxic damage is never dodged.
            if (event.source == AttackType.HighlyToxic) {
                return;
            }
            // A dodge is allowed only when field_70172_ad is at most half of field_70771_an; with
            // 20 the cutoff is 10.
            if (player.field_70172_ad > player.field_70771_an / 2.0F) {
                return;
            }

            // A one-in-five roll cancels the attack and sets field_70172_ad to 20, which blocks
            // the next roll under the rule above whenever field_70771_an is below 40.
            if (TrivialThoughts.ran.nextInt(5) == 0) {
                player.field_70172_ad = 20;
                event.setCanceled(true);
            }
        }
    }
    @SubscribeEvent
    public void TrTCore4(PlayerInteractEvent event) {
        // Only left clicks on a block go further.
        if (event.action != PlayerInteractEvent.Action.LEFT_CLICK_BLOCK) {
            return;
        }

        World world = event.world;
        EntityPlayer player = event.entityPlayer;
        BlockPos pos = new BlockPos(event.x, event.y, event.z);
        if (!TrTCore.validateInteraction(world, pos, player)) {
            return;
        }

        TileEntityArcheology tile = TrTCore.safelyGetTileEntity(world, pos);
        // Processing stops on a missing tile, a tile already digging, or when the player's
        // field_70122_E is true.
        if (tile == null ||tile.digging || player.field_70122_E) {
            return;
        }

        // The tile is fetched before processBlockDestruction runs and is passed to generateRewards
        // afterwards, so the reward step does not look the block up again.
        TrTCore.handleToolDamage(player);
        TrTCore.processBlockDestruction(world, pos);
        TrTCore.generateRewards(world, pos, tile);
    }

}
