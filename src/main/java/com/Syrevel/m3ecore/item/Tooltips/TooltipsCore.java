/*
 * Supplies an advanced tooltip line labelled "Core" that reports, from the stack's tag, which core
 * an item carries; registerAll hands the single instance to
 * M3EBaublesBasic.AdvancedTooltips.register.
 */
package com.Syrevel.m3ecore.item.Tooltips;

import com.Syrevel.m3ecore.item.M3EBaublesBasic;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

@SideOnly(Side.CLIENT)
public class TooltipsCore {

    private static final M3EBaublesBasic.AdvancedTooltips exCoreTooltips =
        new M3EBaublesBasic.AdvancedTooltips("Core") {
            @Override
            public String getTooltip(ItemStack item) {
                if (item.func_77942_o()) {
                    // The integer under "TrTCore" is spliced into a key that is translated first
                    // and then passed as the argument of the "true" text; a value of 3 gives
                    // "item.trtItemCore.3.name". A stack with no tag, or without that key, gets
                    // the "false" text.
                    if (item.func_77978_p().func_74764_b("TrTCore")) {
                        return I18n.func_135052_a("Core_advanced_tooltips.true", I18n.func_135052_a(
                                "item.trtItemCore." + item.func_77978_p().func_74762_e("TrTCore") + ".name"));
                    }
                    return I18n.func_135052_a("Core_advanced_tooltips.false");
                }
                return I18n.func_135052_a("Core_advanced_tooltips.false");
            }
        };

    public TooltipsCore() {}

    public static void registerAll() {
        exCoreTooltips.register();
    }
}
