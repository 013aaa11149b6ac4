/*
 * A helmet that stops its wearer from attacking while giving passive support. Its constructor
 * registers the instance on the Forge event bus, and onAttack then cancels every attack event
 * whose player has this item in equipment slot 4. On the server, each armour tick whose total
 * world time is a multiple of 200 grants a 200-tick Thaumcraft warp-ward effect and tops up hunger
 * when it is below 20. On the client, each tick draws a rotating ring of dust particles and one
 * leaf particle.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.Model.GarlandArmorModel;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.FoodStats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

import project.studio.manametalmod.FXHelp;
import project.studio.manametalmod.core.Particle;

import thaumcraft.common.config.Config;

public class ItemPeacemakerCirclet extends ItemArmor {
    private static final ResourceLocation ARMOR_TEXTURE = new ResourceLocation("m3ecore:textures/models/texture.png");
    public ItemPeacemakerCirclet() {
        super(ArmorMaterial.DIAMOND, 0, 0);
        this.func_77655_b("season_corolla");
        this.func_111206_d("m3ecore:season_corolla");
        this.func_77656_e(72000);
        // onAttack is live as soon as the item is built.
        MinecraftForge.EVENT_BUS.register(this);
    }
    @SubscribeEvent
    public void onAttack(AttackEntityEvent event) {
        EntityPlayer player = event.entityPlayer;
        if (player != null && isWearingCirclet(player)) {
            event.setCanceled(true);
        }
    }
    private boolean isWearingCirclet(EntityPlayer player) {
        ItemStack helmet = player.func_71124_b(4);
        return helmet != null && helmet.func_77973_b() == this;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(itemStack, player, list, advanced);
        // Lines are read from keys .tooltip.0, .tooltip.1 and so on until the first key that has
        // no translation, so a gap in the numbering ends the list.
        for (int i = 0; StatCollector.func_94522_b(func_77658_a() + ".tooltip." + i); ++i) {
            list.add(StatCollector.func_74838_a(func_77658_a() + ".tooltip." + i));
        }
    }
    @SideOnly(Side.CLIENT)
    public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, int armorSlot) {
        // A new model is built on every call, and the texture is bound before the model is
        // returned.
        GarlandArmorModel model = new GarlandArmorModel();
        Minecraft.func_71410_x().field_71446_o.func_110577_a(ARMOR_TEXTURE);
        return model;
    }
    public void onArmorTick(World world, EntityPlayer player, ItemStack stack) {
        if (world.field_72995_K) {
            spawnParticles(player);
            return;
        }
        // The interval of 200 matches the effect's length, so each grant lands as the previous one
        // runs out.
        if (world.func_82737_E() % 200 == 0) {
            FoodStats foodStats = player.func_71024_bL();
            int current = foodStats.func_75116_a();
            player.func_70690_d(new PotionEffect(Config.potionWarpWardID, 200, 0));
            // The top-up of 5 food and 0.6 saturation runs only below the cap of 20; e.g. a level
            // of 17 becomes 20, because the food level caps there.
            if (current < 20) {
                foodStats.func_75122_a(5, 0.6F);
            }
        }
    }

    @SideOnly(Side.CLIENT)
    private void spawnParticles(EntityPlayer player) {
        double radius = 0.6;
        int particleCount = 16;
        double rotationSpeed = 0.05;
        for (int i = 0; i < particleCount; i++) {
            // The 16 points sit 2π/16 radians apart, and the whole ring turns 0.05 radians per
            // world tick.
            double angle = (Math.PI * 2 / particleCount) * i + player.field_70170_p.func_82737_E() * rotationSpeed;
            double x = player.field_70165_t + radius * Math.cos(angle);
            double z = player.field_70161_v + radius * Math.sin(angle);
            // Height is eye height minus 1.8, plus a sine wobble of at most 0.1 blocks.
            double y = player.field_70163_u + player.func_70047_e() - 1.8;
            y += Math.sin(angle * 2 + player.field_70170_p.func_82737_E() * 0.2) * 0.1;
            player.field_70170_p.func_72869_a("reddust", x, y, z, -1, 1, 0);
        }
        // One leaf particle per tick, offset up to half a block on x and z and placed 1.5 blocks
        // below the player's position.
        FXHelp.spawnParticle(player.field_70170_p, Particle.cherry_leaves, (float) player.field_70165_t + (0.5f - new Random().nextFloat()), (float) player.field_70163_u - 1.5f, (float) player.field_70161_v + (0.5f - new Random().nextFloat()));
    }
}
