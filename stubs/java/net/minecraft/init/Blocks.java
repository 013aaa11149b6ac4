// Stand-in for Minecraft 1.7.10's Blocks (a few vanilla blocks, registered by name and id), written from this project's calls.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block field_150350_a = reg(0, "air", Material.field_151579_a);
    public static final Block field_150348_b = reg(1, "stone", Material.field_151576_e);
    public static final Block field_150349_c = reg(2, "grass", Material.field_151577_b);
    /**
     * Dirt takes the same material as grass here; vanilla dirt uses the ground material.
     */
    public static final Block field_150346_d = reg(3, "dirt", Material.field_151577_b);
    public static final Block field_150347_e = reg(4, "cobblestone", Material.field_151576_e);
    public static final Block field_150344_f = reg(5, "planks", Material.field_151575_d);
    public static final Block field_150364_r = reg(17, "log", Material.field_151575_d);
    public static final Block field_150362_t = reg(18, "leaves", Material.field_151584_j);
    public static final Block field_150359_w = reg(20, "glass", Material.field_151592_s);
    public static final Block field_150325_L = reg(35, "wool", Material.field_151580_n);
    public static final Block field_150340_R = reg(41, "gold_block", Material.field_151573_f);
    public static final Block field_150339_S = reg(42, "iron_block", Material.field_151573_f);
    public static final Block field_150343_Z = reg(49, "obsidian", Material.field_151576_e);
    public static final Block field_150480_ab = reg(51, "fire", Material.field_151581_o);
    public static final Block field_150486_ae = reg(54, "chest", Material.field_151575_d);
    public static final Block field_150484_ah = reg(57, "diamond_block", Material.field_151573_f);
    public static final Block field_150462_ai = reg(58, "crafting_table", Material.field_151575_d);
    public static final Block field_150483_bI = reg(137, "command_block", Material.field_151573_f);
    public static final Block field_150475_bE = reg(133, "emerald_block", Material.field_151573_f);
    public static final Block field_150398_cm = reg(175, "double_plant", Material.field_151585_k);

    private static Block reg(int id, String name, Material m) {
        // Each block is a bare anonymous Block with only a name and material, without the
        // hardness, sound and behaviour vanilla sets.
        Block b = new Block(m) {
        };
        b.func_149663_c(name);
        Block.field_149771_c.func_148756_a(id, name, b);
        return b;
    }
}
