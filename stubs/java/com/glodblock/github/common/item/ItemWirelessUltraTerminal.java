// Stand-in for AE2 Fluid Crafting's ItemWirelessUltraTerminal, written from this project's calls.
package com.glodblock.github.common.item;

import appeng.util.Platform;
import com.glodblock.github.inventory.gui.GuiType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ItemWirelessUltraTerminal extends Item {
    public static void switchTerminal(EntityPlayer player, GuiType guiType) {
        boolean client = Platform.isClient();
        ItemStack held = player.func_71045_bC();
        if (held == null || !(held.func_77973_b() instanceof ItemWirelessUltraTerminal)) return;
        if (held.func_77978_p() == null) held.func_77982_d(new NBTTagCompound());
        held.func_77978_p().func_74778_a("mode", guiType.name());
        if (!client) player.getEntityData().func_74778_a("fc.openGui", guiType.name());
    }
}
