// Stand-in for Minecraft 1.7.10's Items (a few vanilla items, registered by name and id), written from this project's calls.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class Items {
    public static final Item field_151034_e = reg(260, "apple");
    public static final Item field_151045_i = reg(264, "diamond");
    public static final Item field_151042_j = reg(265, "iron_ingot");
    public static final Item field_151043_k = reg(266, "gold_ingot");
    public static final Item field_151055_y = reg(280, "stick");
    public static final Item field_151025_P = reg(297, "bread");
    public static final Item field_151137_ax = reg(331, "redstone");
    public static final Item field_151116_aA = reg(334, "leather");
    public static final Item field_151121_aF = reg(339, "paper");
    public static final Item field_151122_aG = reg(340, "book");
    public static final Item field_151114_aO = reg(348, "glowstone_dust");
    public static final Item field_151079_bi = reg(368, "ender_pearl");
    public static final Item field_151068_bn = reg(373, "potion");
    public static final Item field_151069_bo = reg(374, "glass_bottle");
    public static final Item field_151166_bC = reg(388, "emerald");
    public static final Item field_151156_bN = reg(399, "nether_star");
    public static final Item field_151061_bv = reg(381, "ender_eye");
    public static final Item field_151072_bj = reg(369, "blaze_rod");
    public static final Item field_151074_bl = reg(371, "gold_nugget");
    public static final Item field_151065_br = reg(377, "blaze_powder");
    public static final Item field_151152_bP = reg(401, "fireworks");
    public static final Item field_151128_bU = reg(406, "quartz");

    static {
        for (Block b : Block.field_149771_c) {
            if (Item.field_150901_e.func_82594_a(Block.field_149771_c.func_148750_c(b)) == null && b != Blocks.field_150350_a) {
                // Wool and double plants get plain ItemBlocks; vanilla uses ItemCloth and
                // ItemDoublePlant.
                Item.field_150901_e.func_148756_a(Block.func_149682_b(b), Block.field_149771_c.func_148750_c(b), new ItemBlock(b));
            }
        }
    }

    private static Item reg(int id, String name) {
        // Each is a plain Item stacking to 64; vanilla ender pearls stack to 16, potions to 1.
        Item i = new Item().func_77655_b(name);
        Item.field_150901_e.func_148756_a(id, name, i);
        return i;
    }
}
