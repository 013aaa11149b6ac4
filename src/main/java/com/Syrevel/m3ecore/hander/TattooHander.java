package com.Syrevel.m3ecore.hander;

import com.Syrevel.m3ecore.recipes.M3EBaublesTattoo;

import net.minecraftforge.common.MinecraftForge;

public class TattooHander {

    /**
     * Creating this instance registers the handler and the tattoo recipe, once.
     */
    public static TattooHander INSTANCE = new TattooHander();

    private TattooHander() {
        MinecraftForge.EVENT_BUS.register(this);
        M3EBaublesTattoo.INSTANCE.register();
    }

}
