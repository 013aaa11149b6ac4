/*
 * Gives players in three configured worlds a potion effect, both on a repeating timer and right
 * after a dimension change. The single instance is built when the class loads, and its constructor
 * subscribes it to the Forge event bus, so both handlers go live once INSTANCE is first touched.
 */
package com.Syrevel.m3ecore.hander;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

import project.studio.manametalmod.config.M3Config;

public class BalanceHander {


    public static BalanceHander INSTANCE = new BalanceHander();

    private BalanceHander(){
        MinecraftForge.EVENT_BUS.register(this);
    }


    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        EntityPlayer player = event.player;
        World world = player.field_70170_p;

        // Only the START phase goes on, and nothing runs when field_72995_K is set, so each player
        // tick is handled once.
        if (event.phase == TickEvent.Phase.END || world.field_72995_K) return;

        long worldtime = world.func_72820_D();
        // The effect is reapplied only when the counter is a multiple of 200; if the counter steps
        // one per tick, the renewals at 400 and 600 come before a 480-tick effect from 400 would
        // end.
        if (worldtime % 200 == 0) {
            if(player.field_70170_p.field_73011_w.field_76574_g == M3Config.WorldInstanceDungeonID ||
                    player.field_70170_p.field_73011_w.field_76574_g == M3Config.WorldOceanID ||
                    player.field_70170_p.field_73011_w.field_76574_g == M3Config.WorldMineCaveID){

                player.func_70690_d(new PotionEffect(Potion.field_76439_r.field_76415_H,480,0));
            }
        }
    }

    @SubscribeEvent
    public void onPlayerDimensionChange(PlayerEvent.PlayerChangedDimensionEvent event) {
        EntityPlayer player = event.player;
        if (player.field_70170_p.field_72995_K) return;

        // Applied on arrival so the effect does not wait for the next multiple of 200.
        if(player.field_70170_p.field_73011_w.field_76574_g == M3Config.WorldInstanceDungeonID ||
                player.field_70170_p.field_73011_w.field_76574_g == M3Config.WorldOceanID ||
                player.field_70170_p.field_73011_w.field_76574_g == M3Config.WorldMineCaveID) {
            player.func_70690_d(new PotionEffect(Potion.field_76439_r.field_76415_H, 480, 0));
        }
    }

}
