/*
 * Shows how many remakes an item has left, from its integer Remakecount tag set against
 * M3EConfig.RemakeSuitMaxCount. onItemTooltip checks shouldProcess and builds the line.
 * updateTooltip then puts that line in place of an existing one or adds it at the end.
 */
package com.Syrevel.m3ecore.hander;

import com.Syrevel.m3ecore.M3EConfig;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public class BaublesTipHander {

    public static final BaublesTipHander INSTANCE = new BaublesTipHander();

    private BaublesTipHander() { MinecraftForge.EVENT_BUS.register(this); }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onItemTooltip(ItemTooltipEvent event) {
        if (!shouldProcess()) return;

        ItemStack stack = event.itemStack;
        if (stack == null) return;

        List<String> tooltip = event.toolTip;

        if (stack.func_77942_o()) {
            NBTTagCompound nbt = stack.func_77978_p();

            // Stacks whose Remakecount tag is missing or not an int get no line.
            if (nbt.func_150297_b("Remakecount", Constants.NBT.TAG_INT)) {
                // Example: a max of 5 and a count of 3 give 2, shown with the count key; a count
                // of 5 or 7 gives 0 or -2, which picks the .null key instead.
                int remaining = M3EConfig.RemakeSuitMaxCount - nbt.func_74762_e("Remakecount");

                String countLine = remaining > 0  ?  I18n.func_135052_a("M3E.tooltip.m3ecore.Remakecount", remaining) : I18n.func_135052_a("M3E.tooltip.m3ecore.Remakecount.null");

                updateTooltip(
                        tooltip,
                        I18n.func_135052_a("tooltip.m3ecore.Remakecount"),
                        countLine
                );
            }
        }
    }

    private boolean shouldProcess() {
        Minecraft mc = Minecraft.func_71410_x();
        return mc != null && (mc.func_71356_B() || mc.field_71441_e != null);
    }


    /**
     * Only the first line starting with prefix is replaced, and then it returns; with no match the
     * line is added at the end, so each call adds at most one line.
     */
    private void updateTooltip(
            List<String> tooltip,
            String prefix,
            String newLine
    ) {
        for (int i = 0; i < tooltip.size(); i++) {
            if (tooltip.get(i).startsWith(prefix)) {
                tooltip.set(i, newLine);
                return;
            }
        }
        tooltip.add(newLine);
    }

}
