/*
 * Maps GUI ids to client screens, mirroring the ids that getServerGuiElement answers. Ids 0 and 2
 * need a tile of the matching type at the clicked position. Id 1 is handed to a new
 * M3EItemTextColor.TextColorGuiHandler whatever the tile is. Every other id, or a null world,
 * returns null.
 */
package com.Syrevel.m3ecore.proxy;

import com.Syrevel.m3ecore.block.tileentity.TileEntityAetherToDarkGenerator;
import com.Syrevel.m3ecore.block.tileentity.TileInfusionPatternAssembly;
import com.Syrevel.m3ecore.entity.RegisterEntity;
import com.Syrevel.m3ecore.entity.RenderBoss;
import com.Syrevel.m3ecore.gui.GuiAetherToDarkGenerator;
import com.Syrevel.m3ecore.gui.GuiInfusionPatternAssembly;
import com.Syrevel.m3ecore.hander.BaublesTipHander;
import com.Syrevel.m3ecore.item.Tooltips.TooltipsCore;
import com.Syrevel.m3ecore.item.fashion.M3EItemTextColor;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Client side: adds the tooltip handlers, the boss renderer and the GUI screens to what
 * CommonProxy does.
 */
public class ClientProxy extends CommonProxy {

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// The common setup runs first, then the tooltip handler, the tooltip registrations and the
		// boss renderers are added.
		super.preInit(event);
		registerEvent(BaublesTipHander.INSTANCE);
		TooltipsCore.registerAll();
		// The index into RegisterEntity.Boss picks the texture, in the same order.
		for (int i = 0; i < RegisterEntity.Boss.length; i++)
			RenderingRegistry.registerEntityRenderingHandler((Class<? extends Entity>) RegisterEntity.Boss[i], new RenderBoss(i));
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		// The same ids as getServerGuiElement, each answered with its screen.
		if (world == null) { return null; }

		// The tile is read before the id is checked, even for id 1, which never uses it.
		TileEntity tile = world.func_147438_o(x, y, z);

		// If id 0 or 2 finds another tile type or none, the checks fall through to the final null
		// and no screen is built.
		if (id == 0 && tile instanceof TileInfusionPatternAssembly) {
			return new GuiInfusionPatternAssembly(player.field_71071_by, (TileInfusionPatternAssembly) tile);
		}
		if (id == 1) {
			// The id and every coordinate are passed on unchanged to the delegate.
			return new M3EItemTextColor.TextColorGuiHandler().getClientGuiElement(id, player, world, x, y, z);
		}
		if (id == 2 && tile instanceof TileEntityAetherToDarkGenerator) {
			return new GuiAetherToDarkGenerator(player.field_71071_by, (TileEntityAetherToDarkGenerator) tile);
		}

		return null;
	}

}
