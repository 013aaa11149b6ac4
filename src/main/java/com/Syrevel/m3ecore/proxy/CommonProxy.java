/*
 * Drives the mod's three FML loading phases and builds server-side GUI containers. preInit
 * registers event handlers, config, content, Botania flowers and the item-meta packet, and stores
 * the config directory. postInit later passes that directory to the ore registry, so preInit must
 * run first. init wires the GUI handler, the Waila callback and the MineTweaker reload hook.
 * getServerGuiElement maps a GUI id, plus the tile entity at the given position, to the matching
 * container.
 */
package com.Syrevel.m3ecore.proxy;

import com.Syrevel.m3ecore.M3EConfig;
import com.Syrevel.m3ecore.M3ECore;
import com.Syrevel.m3ecore.M3EOreRegistry;
import com.Syrevel.m3ecore.Potion.CatEffect;
import com.Syrevel.m3ecore.Util.RegisterItem;
import com.Syrevel.m3ecore.Util.RegisterRecipe;
import com.Syrevel.m3ecore.block.Controller.ContainerAetherToDarkGenerator;
import com.Syrevel.m3ecore.block.Controller.ContainerInfusionPatternAssembly;
import com.Syrevel.m3ecore.block.botania.subtile.SubTileBloodPoppy;
import com.Syrevel.m3ecore.block.botania.subtile.SubTileChatterlus;
import com.Syrevel.m3ecore.block.tileentity.TileEntityAetherToDarkGenerator;
import com.Syrevel.m3ecore.block.tileentity.TileInfusionPatternAssembly;
import com.Syrevel.m3ecore.entity.RegisterEntity;
import com.Syrevel.m3ecore.hander.BalanceHander;
import com.Syrevel.m3ecore.hander.CatHandler;
import com.Syrevel.m3ecore.hander.DistributeItemHander;
import com.Syrevel.m3ecore.hander.IridescentGemHander;
import com.Syrevel.m3ecore.hander.M3EGuiHandler;
import com.Syrevel.m3ecore.hander.MobSpawnEventHandler;
import com.Syrevel.m3ecore.hander.OreHandler;
import com.Syrevel.m3ecore.hander.TattooHander;
import com.Syrevel.m3ecore.hander.TrTCoreHander;
import com.Syrevel.m3ecore.hander.WandAttackEventHandler;
import com.Syrevel.m3ecore.hander.crt.AccumulationRewardsCRT;
import com.Syrevel.m3ecore.hander.crt.LootExpansion;
import com.Syrevel.m3ecore.item.fashion.M3EItemTextColor;
import com.Syrevel.m3ecore.network.M3EPacketUpdateItemMeta;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Optional;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLInterModComms;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import java.io.File;

import minetweaker.MineTweakerImplementationAPI;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import thaumicenergistics.common.fluids.GaseousEssentia;

import vazkii.botania.api.BotaniaAPI;

public class CommonProxy {

	/**
	 * Read once when the class initialises, so it keeps whatever instance M3ECore.network held at
	 * that moment.
	 */
	public static final SimpleNetworkWrapper NETWORK = M3ECore.network;
	/**
	 * Next message discriminator: each registerMessage call takes the current value and then bumps
	 * it, so the item-meta packet gets 0.
	 */
	private static int packetId = 0;
	/**
	 * Set in preInit and read in postInit by M3EOreRegistry.init; it stays null if postInit runs
	 * without preInit.
	 */
	private static File configDirectory;

	public void preInit(FMLPreInitializationEvent event) {
		registerEvent(BalanceHander.INSTANCE);
		registerEvent(DistributeItemHander.INSTANCE);
		registerEvent(TrTCoreHander.INSTANCE);
		registerEvent(TattooHander.INSTANCE);
		registerEvent(CatHandler.INSTANCE);
		registerEvent(IridescentGemHander.INSTANCE);
		registerEvent(OreHandler.INSTANCE);
		registerEvent(WandAttackEventHandler.INSTANCE);
		registerEvent(MobSpawnEventHandler.INSTANCE);

		M3EConfig.register(event);
		RegisterItem.register();
		CatEffect.init();
		RegisterEntity.Register();
		LootExpansion.register();
		AccumulationRewardsCRT.register();

		// Each flower is registered under a key and then added to the creative menu by that same
		// key, so the two strings must match.
		BotaniaAPI.registerSubTile("chatterlus", SubTileChatterlus.class);
		BotaniaAPI.addSubTileToCreativeMenu("chatterlus");
		BotaniaAPI.registerSubTile("bloodPoppy", SubTileBloodPoppy.class);
		BotaniaAPI.addSubTileToCreativeMenu("bloodPoppy");

		configDirectory = event.getModConfigurationDirectory();

		// The handler is registered for Side.SERVER, so this packet is handled on the server.
		NETWORK.registerMessage(M3EPacketUpdateItemMeta.Handler.class, M3EPacketUpdateItemMeta.class, packetId++,
				Side.SERVER);
	}

	public void init(FMLInitializationEvent event) {
		NetworkRegistry.INSTANCE.registerGuiHandler(M3ECore.instance, new M3EGuiHandler());
		// The Waila message names its callback by a full string path, so it must be kept in step
		// with the WailaCompat class and method names.
		if (Loader.isModLoaded("Waila"))
			FMLInterModComms.sendMessage("Waila", "register", "com.Syrevel.m3ecore.WAILA.WailaCompat.callbackRegister");
		// Re-register ore entries whenever MineTweaker scripts are reloaded
		MineTweakerImplementationAPI.onPostReload(reloadEvent -> OreHandler.registry());
	}

	public void postInit(FMLPostInitializationEvent event) {
		// The loaded check keeps GaseousEssentia from being touched when Thaumic Energistics is
		// absent.
		if (Loader.isModLoaded("thaumicenergistics")) { thaumicenergistics(); }
		RegisterRecipe.register();
		// Uses the directory captured in preInit.
		M3EOreRegistry.init(configDirectory);
	}

	@Optional.Method(modid = "thaumicenergistics")
	public void thaumicenergistics() { GaseousEssentia.registerGases(); }

	/**
	 * Registers on the FML common bus; subclasses can override this to change where handlers go.
	 */
	protected void registerEvent(Object handler) { FMLCommonHandler.instance().bus().register(handler); }

	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		// Without a world there is no tile lookup and so no container.
		if (world == null) { return null; }

		// The tile may be null; it is only used when its type matches the id.
		TileEntity tile = world.func_147438_o(x, y, z);

		// Ids 0 and 2 need a matching tile, and a wrong or missing tile falls through to null; for
		// example, id 2 over an infusion pattern assembly returns null.
		if (id == 0 && tile instanceof TileInfusionPatternAssembly) {
			return new ContainerInfusionPatternAssembly(player.field_71071_by, (TileInfusionPatternAssembly) tile);
		}
		// Id 1 ignores the tile and passes the same arguments on to the text color GUI handler.
		if (id == 1) {
			return new M3EItemTextColor.TextColorGuiHandler().getServerGuiElement(id, player, world, x, y, z);
		}
		if (id == 2 && tile instanceof TileEntityAetherToDarkGenerator) {
			return new ContainerAetherToDarkGenerator(player.field_71071_by, (TileEntityAetherToDarkGenerator) tile);
		}

		return null;
	}

	/**
	 * The common side builds no client GUI, so this always returns null.
	 */
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) { return null; }

}
