/*
 * Subscribes one handler instance to the Forge event bus as soon as the class initializes. On
 * every CheckSpawn event it asks ArcaneLampController whether that world and entity should be
 * blocked, and only then sets the result to DENY.
 */
package com.Syrevel.m3ecore.hander;

import com.Syrevel.m3ecore.block.Controller.ArcaneLampController;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.EntityLiving;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;

/**
 * Denies natural spawns that a powered compressed arcane lamp covers.
 */
public class MobSpawnEventHandler {

    /**
     * Building this field runs the private constructor, which holds the only bus registration, so
     * loading the class is what subscribes the handler.
     */
    public static MobSpawnEventHandler INSTANCE = new MobSpawnEventHandler();

    private MobSpawnEventHandler() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onCheckSpawn(LivingSpawnEvent.CheckSpawn event) {
        if (ArcaneLampController.shouldPreventSpawning(event.world, (EntityLiving) event.entityLiving)) {
            // When the controller says no, the result is left as it was, so other handlers and the
            // default rules still decide.
            event.setResult(Event.Result.DENY);
        }
    }

}
