// Stand-in for manametalmod's ItemTextColor (chat text colour fashion item), written from this project's calls.
package project.studio.manametalmod.fashion;

import net.minecraft.item.ItemStack;

public class ItemTextColor extends ItemFashionBase {
    public ItemTextColor() {
        super("ItemTextColor");
        func_77627_a(true);
    }

    public FashionType getType() {
        return FashionType.TextColor;
    }

    public static boolean special(ItemStack item) {
        return item != null && item.func_77973_b() instanceof ItemTextColor && item.func_77960_j() > 15;
    }

    public static String doSpecial(ItemStack item, String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) sb.append('\u00a7').append(Integer.toHexString((item.func_77960_j() + i) % 16)).append(text.charAt(i));
        return sb.toString();
    }
}
