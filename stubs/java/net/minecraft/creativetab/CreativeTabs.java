// Stand-in for Minecraft 1.7.10's CreativeTabs, written from this project's calls.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    public static final List<CreativeTabs> tabs = new ArrayList<>();
    public static final CreativeTabs field_78030_b = simple("buildingBlocks");
    public static final CreativeTabs field_78026_f = simple("misc");
    public static final CreativeTabs field_78039_h = simple("food");
    private final String label;
    private ItemStack icon;

    public CreativeTabs(String label) {
        this.label = label;
        tabs.add(this);
    }

    private static CreativeTabs simple(String label) {
        return new CreativeTabs(label) {
            // Every tab here shares one icon item; Minecraft gives each tab its own.
            public Item func_78016_d() {
                return Items.field_151055_y;
            }
        };
    }

    public abstract Item func_78016_d();
}
