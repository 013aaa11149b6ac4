/*
 * Changes several EventFx handlers. In onServerMessage, the text stored in oldmessage is either
 * wrapped in random localized cat-effect phrases or passed to every Chatterlus flower in a cube 21
 * blocks per side around the speaker. The ItemTextColor special and doSpecial calls there are
 * rerouted so M3EItemTextColor items use their own formatting. In onEntityDead, a ready
 * ColorfulEasternStarGourd in the player's inventory cancels the death, and the third item drop is
 * replaced with a player relic or a food chosen from the player's name. In combatAttack, thorns
 * damage from players is recomputed from their level and their armor's Thorns levels.
 */
package com.Syrevel.m3ecore.mixins.MMM;

import com.Syrevel.m3ecore.API.ICooldownItem;
import com.Syrevel.m3ecore.Potion.CatEffect;
import com.Syrevel.m3ecore.block.botania.subtile.SubTileChatterlus;
import com.Syrevel.m3ecore.item.ItemSeason.SeasonRegister;
import com.Syrevel.m3ecore.item.fashion.ItemPlayerRelics;
import com.Syrevel.m3ecore.item.fashion.M3EItemTextColor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.MathHelper;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.core.GameDifficult;
import project.studio.manametalmod.entity.nbt.ManaMetalModRoot;
import project.studio.manametalmod.event.EventFx;
import project.studio.manametalmod.fashion.ItemTextColor;
import project.studio.manametalmod.items.ItemFoodHuman;
import project.studio.manametalmod.potion.PotionEffectM3;
import project.studio.manametalmod.potion.PotionM3;

import vazkii.botania.common.block.tile.TileSpecialFlower;

@Mixin(value = EventFx.class)
public class MixinEventFx {
    /**
     * Runs when oldmessage is first stored (STORE ordinal 0), so every later read of oldmessage in
     * onServerMessage sees the returned string; event is captured from the target method's
     * arguments.
     */
    @ModifyVariable(
        method = "onServerMessage",
        at = @At(value = "STORE", ordinal = 0),
        remap = false,
        name = "oldmessage"  // 通过名称匹配
    )
    private String modifyOldMessage(String oldmessage, ServerChatEvent event) {
        // When func_82165_m(CAT_MASTER_ID) is true, the message is wrapped with a random begin key (0 to 9)
        // and end key (0 to 2) and returned without feeding any flower.
        if (event.player.func_82165_m(CatEffect.CAT_MASTER_ID)) {
            // Each call makes a new Random; for draws 4 and 1 the keys looked up are
            // m3ecore.CatEffect.begin.4 and m3ecore.CatEffect.end.1.
            return StatCollector.func_74838_a("m3ecore.CatEffect.begin." + new Random().nextInt(10))
                + oldmessage
                + StatCollector.func_74838_a("m3ecore.CatEffect.end." + new Random().nextInt(3));
        }
        // Flowers receive the original, unwrapped text, and only on this path.
        m3ECore$generateManaFromChat(event.player, oldmessage);
        return oldmessage; // 最后一行直接返回原值
    }
    @Unique
    private void m3ECore$generateManaFromChat(EntityPlayer player, String message) {
        World world = player.field_70170_p;
        // Only the server world feeds flowers; a client world returns at once.
        if (world.field_72995_K) {
            return;
        }

        // Offsets -10 to 10 on each axis give 21 × 21 × 21 = 9261 tile lookups per chat message.
        int range = 10;
        // The block the player stands in: -0.5 becomes -1.
        int x = MathHelper.func_76128_c(player.field_70165_t);
        int y = MathHelper.func_76128_c(player.field_70163_u);
        int z = MathHelper.func_76128_c(player.field_70161_v);
        List<SubTileChatterlus> flowers = m3ECore$findChatterlusFlowers(world, x, y, z, range);
        // Flowers are notified in scan order, with the x offset outermost, then y, then z.
        for (SubTileChatterlus flower : flowers) {
            flower.onPlayerChat(player, message);
        }
    }

    @Unique
    private List<SubTileChatterlus> m3ECore$findChatterlusFlowers(World world, int x, int y, int z, int range) {
        List<SubTileChatterlus> result = new ArrayList<>();

        for (int i = -range; i <= range; i++) {
            for (int j = -range; j <= range; j++) {
                for (int k = -range; k <= range; k++) {
                    int searchX = x + i;
                    int searchY = y + j;
                    int searchZ = z + k;
                    // Empty positions and non-flower tiles fail the instanceof check, which is
                    // false for null.
                    TileEntity te = world.func_147438_o(searchX, searchY, searchZ);
                    if (te instanceof TileSpecialFlower) {
                        TileSpecialFlower flower = (TileSpecialFlower) te;
                        // A special flower holding any other subtile type is ignored.
                        if (flower.getSubTile() instanceof SubTileChatterlus) {
                            result.add((SubTileChatterlus) flower.getSubTile());
                        }
                    }
                }
            }
        }

        return result;
    }
    @Redirect(
        method = "onServerMessage",
        at = @At(
            value = "INVOKE",
            target = "Lproject/studio/manametalmod/fashion/ItemTextColor;special(Lnet/minecraft/item/ItemStack;)Z"
        ),
        remap = false
    )
    private boolean redirectSpecial(ItemStack item) {
        // M3EItemTextColor items count as special whatever ItemTextColor.special would say; all
        // other items fall through to the original check.
        if (item.func_77973_b() instanceof M3EItemTextColor) {
            return true; // 我们的物品总是返回true
        }
        return ItemTextColor.special(item); // 其他物品保持原逻辑
    }

    @Redirect(
        method = "onServerMessage",
        at = @At(
            value = "INVOKE",
            target = "Lproject/studio/manametalmod/fashion/ItemTextColor;doSpecial(Lnet/minecraft/item/ItemStack;Ljava/lang/String;)Ljava/lang/String;"
        ),
        remap = false
    )
    private String redirectDoSpecial(ItemStack itemStack, String text) {
        // Together with the redirect above, this routes M3EItemTextColor items away from
        // ItemTextColor's formatting in onServerMessage.
        if (itemStack.func_77973_b() instanceof M3EItemTextColor) {
            return M3EItemTextColor.doSpecial(itemStack, text);
        }
        return ItemTextColor.doSpecial(itemStack, text);
    }

    @Unique
    private ItemStack m3ECore$findUsableResurrectionItem(EntityPlayer player) {
        // Scans slots in index order and uses only the first gourd whose cooldown is complete;
        // later gourds are untouched.
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            // Empty slots and any other item are skipped.
            if (stack == null || stack.func_77973_b() != SeasonRegister.ColorfulEasternStarGourd){
                continue;
            }
            Item item = stack.func_77973_b();
            // The gourd item must also implement ICooldownItem, or it is passed over.
            if (!(item instanceof ICooldownItem)) {
                continue;
            }
            ICooldownItem cooldownItem = (ICooldownItem) item;
            if (cooldownItem.isCooldownComplete(stack)) {
                // Using the gourd restarts its cooldown at getMaxCooldown and hands the stack with
                // an empty map to EnchantmentHelper.func_82782_a before returning it.
                cooldownItem.setCooldown(stack, cooldownItem.getMaxCooldown());
                EnchantmentHelper.func_82782_a(new HashMap<>(), stack);
                return stack;
            }
        }
        return null;
    }
    /**
     * Runs right after onEntityDead's getEntityNBT call; cancellable is what lets ci.cancel stop
     * the rest of onEntityDead once a resurrection happens.
     */
    @Inject(
        method = "onEntityDead",
        at = @At(value = "INVOKE", 
                 target = "Lproject/studio/manametalmod/MMM;getEntityNBT(Lnet/minecraft/entity/EntityLivingBase;)Lproject/studio/manametalmod/entity/nbt/ManaMetalModRoot;",
                 shift = At.Shift.AFTER),
        remap = false,
        cancellable = true
    )
    private void injectCustomItemSave(LivingDeathEvent event, CallbackInfo ci) {
        EntityLivingBase entityLiving = event.entityLiving;
        
        if (entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityLiving;
            
            // Fake players are never resurrected.
            if (event.entityLiving instanceof FakePlayer) {
                return;
            }
            ManaMetalModRoot root = MMM.getEntityNBT(player);
            if (root == null) {
                return;
            }
            // This lookup also spends the gourd's cooldown, so it comes after the null-root check
            // to avoid spending it without a resurrection.
            ItemStack resurrectionItem = m3ECore$findUsableResurrectionItem(player);
            if (resurrectionItem == null) {
                return;
            }
            // Both are cancelled: the Forge event stops the death, and ci.cancel skips the
            // remaining target code.
            event.setCanceled(true);
            // Health becomes half of func_110138_aP's value; for example, 20 gives 10.
            player.func_70606_j(player.func_110138_aP() * 0.5f);
            PotionEffectM3.addPotion(
                root,
                PotionM3.potionInvincible,
                3,
                0
            );
            // The success message is sent only on the server side.
            if (!player.field_70170_p.field_72995_K) {
                player.func_146105_b(new ChatComponentTranslation("msg.resurrection_success"));
            }
            ci.cancel();
        }
    }
    /**
     * Replaces only the third spawnItemInWorld call (ordinal 2) in onEntityDead; event is captured
     * from the target method's parameters.
     */
    @Redirect(
        method = "onEntityDead",
        at = @At(value = "INVOKE", 
                 target = "Lproject/studio/manametalmod/MMM;spawnItemInWorld(Lnet/minecraft/world/World;Lnet/minecraft/item/ItemStack;DDD)V",
                 ordinal = 2),
        remap = false
    )
    private void redirectSpawnItemInWorld(World world, ItemStack item, double x, double y, double z, 
                                        LivingDeathEvent event) {
        EntityPlayer player = (EntityPlayer) event.entityLiving;
        String playerName = player.func_70005_c_();
        // A player with a registered special relic drops that relic; if getRelicForPlayer still
        // returns null, the food from the player's name is dropped instead.
        if (ItemPlayerRelics.hasSpecialRelic(playerName)) {
            ItemStack specialRelic = ItemPlayerRelics.getRelicForPlayer(playerName);
            if (specialRelic != null) {
                MMM.spawnItemInWorld(world, specialRelic, x, y, z);
                return;
            }
        }
        // The item argument the target passed in is never used on any path.
        MMM.spawnItemInWorld(world, ItemFoodHuman.getRandomFoodFromName(playerName), x, y, z);
    }

    /**
     * Shadow stub whose empty body is not used; calls go to the target's own addDamageFX.
     */
    @Shadow(remap = false)  public void addDamageFX(LivingHurtEvent event,boolean iscrit,EntityPlayer player,ManaMetalModRoot root){
    }
    /**
     * With no ordinal, this runs after every write to event.ammount in combatAttack, so for thorns
     * the value set here replaces what the target just stored.
     */
    @Inject(
        method = "combatAttack",
        at = @At(
            value = "FIELD",
            target = "Lnet/minecraftforge/event/entity/living/LivingHurtEvent;ammount:F",
            opcode = Opcodes.PUTFIELD,
            shift = At.Shift.AFTER
        ),
        remap = false
    )
    private void modifyThornsDamageAmount(LivingHurtEvent event, CallbackInfo ci) {
        // Only damage typed thorns is rewritten; the null check comes first so equals is never
        // called on null.
        if (event.source.field_76373_n != null && event.source.field_76373_n.equals("thorns")) {
            // Thorns can come from any armored entity; only players are handled here
            if (!(event.source.func_76346_g() instanceof EntityPlayer)) {
                return;
            }
            EntityPlayer player = (EntityPlayer)event.source.func_76346_g();
            if(player==null){
                return;
            }
            int totalThornsLevel = 0;
            int enchantedArmorCount = 0;
            // Each worn piece with Thorns adds its level to the total and counts once; pieces
            // without Thorns stay out of the average.
            for (ItemStack armor : player.field_71071_by.field_70460_b) {
                if (armor != null) {
                    int thornsLevel = EnchantmentHelper.func_77506_a(
                        Enchantment.field_92091_k.field_77352_x, 
                        armor
                    );
                    if (thornsLevel > 0) {
                        totalThornsLevel += thornsLevel;
                        enchantedArmorCount++;
                    }
                }
            }
            ManaMetalModRoot rootPlayer = MMM.getEntityNBT(player);
            if (rootPlayer == null) {
                return;
            }
            // Multiplier is 1 minus 0.05 per difficulty ordinal, times 8, doubled above level 70;
            // for ordinal 2 and level 80 that is 0.9 × 8 × 2 = 14.4.
            float multiplier = (1.0F - 0.05f * GameDifficult.getWorldDifficult().ordinal()) * 8F * (rootPlayer.carrer.getLv() > 70 ? 2 : 1);
            // Player level times the average Thorns level times the multiplier, truncated by the
            // int cast; no Thorns armor gives a flat 1. For level 80 with pieces at III and I: 80
            // × 4 / 2 × 14.4 = 2304.
            event.ammount = (int) (enchantedArmorCount == 0 
                ? 1.0F 
                : (float) (rootPlayer.carrer.getLv() * totalThornsLevel) / enchantedArmorCount * multiplier);
            // Damage effects for the rewritten amount are shown with iscrit false.
            addDamageFX(event, false, player, rootPlayer);
        }
    }
}
