// Stand-in for Minecraft 1.7.10's Enchantment, written from this project's calls.
package net.minecraft.enchantment;

public class Enchantment {
    public static final Enchantment[] field_77331_b = new Enchantment[256];
    public static final Enchantment field_77332_c = new Enchantment(0, "protect", 4);
    public static final Enchantment field_92091_k = new Enchantment(7, "thorns", 3);
    public static final Enchantment field_77338_j = new Enchantment(16, "damage.all", 5);
    public static final Enchantment field_77337_m = new Enchantment(19, "knockback", 2);
    public static final Enchantment field_77334_n = new Enchantment(20, "fire", 2);
    public static final Enchantment field_77335_o = new Enchantment(21, "lootBonus", 3);
    public static final Enchantment field_77349_p = new Enchantment(32, "digging", 5);
    public static final Enchantment field_77348_q = new Enchantment(33, "untouching", 1);
    public static final Enchantment field_77347_r = new Enchantment(34, "durability", 3);
    public static final Enchantment field_77346_s = new Enchantment(35, "lootBonusDigger", 3);
    public static final Enchantment field_77345_t = new Enchantment(48, "arrowDamage", 5);
    public static final Enchantment field_77342_w = new Enchantment(51, "arrowInfinite", 1);
    public final int field_77352_x;
    protected String field_77350_z;
    private final int maxLevel;

    protected Enchantment(int id, String name, int maxLevel) {
        field_77352_x = id;
        field_77350_z = "enchantment." + name;
        this.maxLevel = maxLevel;
        // A reused id silently replaces the earlier entry, where Minecraft throws
        // IllegalArgumentException.
        field_77331_b[id] = this;
    }
}
