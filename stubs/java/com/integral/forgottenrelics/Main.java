// Stand-in for Forgotten Relics' mod class (the Fate Tome registered under the "ForgottenRelics" mod id), written from this project's calls.
package com.integral.forgottenrelics;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.item.Item;

@Mod(modid = "ForgottenRelics", name = "Forgotten Relics", version = "1.8.2")
public class Main {
    public static Item itemFateTome = new Item().func_77625_d(1).func_77655_b("ItemFateTome");

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        GameRegistry.registerItem(itemFateTome, "ItemFateTome", "ForgottenRelics");
    }
}
