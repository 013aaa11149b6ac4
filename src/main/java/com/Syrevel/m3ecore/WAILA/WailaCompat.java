/*
 * Registers a single provider instance for the generator tile class as both body provider and NBT
 * provider, so the tag it fills is the one its body lines read.
 */
package com.Syrevel.m3ecore.WAILA;

import com.Syrevel.m3ecore.block.tileentity.TileEntityAetherToDarkGenerator;

import mcp.mobius.waila.api.IWailaRegistrar;

public class WailaCompat {

    public static void callbackRegister(IWailaRegistrar registrar) {
        WailaAetherToDarkProvider provider = new WailaAetherToDarkProvider();
        registrar.registerBodyProvider(provider, TileEntityAetherToDarkGenerator.class);
        registrar.registerNBTProvider(provider, TileEntityAetherToDarkGenerator.class);
    }
}
