// Stand-in for Minecraft 1.7.10's Material, written from this project's calls.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, false);
    public static final Material field_151577_b = new Material(true, true);
    public static final Material field_151575_d = new Material(true, true);
    public static final Material field_151576_e = new Material(true, true);
    public static final Material field_151573_f = new Material(true, true);
    public static final Material field_151584_j = new Material(true, true);
    public static final Material field_151585_k = new Material(false, false);
    public static final Material field_151580_n = new Material(true, true);
    public static final Material field_151581_o = new Material(false, false);
    public static final Material field_151592_s = new Material(true, true);
    private final boolean solid;
    private final boolean blocks;

    /**
     * Minecraft's Material takes a map colour; this stub takes two flags, and func_76230_c returns
     * the second.
     */
    public Material(boolean solid, boolean blocks) {
        this.solid = solid;
        this.blocks = blocks;
    }

    public boolean func_76230_c() {
        return blocks;
    }
}
