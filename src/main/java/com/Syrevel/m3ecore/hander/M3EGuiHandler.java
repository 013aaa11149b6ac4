package com.Syrevel.m3ecore.hander;

import com.Syrevel.m3ecore.M3ECore;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Hands every GUI id to the proxy: CommonProxy builds the containers, ClientProxy the screens.
 */
public class M3EGuiHandler implements IGuiHandler {

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        return M3ECore.proxy.getServerGuiElement(id, player, world, x, y, z);
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        return M3ECore.proxy.getClientGuiElement(id, player, world, x, y, z);
    }

}
