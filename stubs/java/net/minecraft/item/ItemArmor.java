// Stand-in for Minecraft 1.7.10's ItemArmor, written from this project's calls.
package net.minecraft.item;

/**
 * Minecraft's constructor also puts armor in the combat creative tab and registers a dispenser
 * behaviour for it; this stub does neither.
 */
public class ItemArmor extends Item {
    public final int field_77881_a;
    public final int field_77879_b;
    public final int field_77880_c;
    private final ArmorMaterial field_77878_bZ;

    public ItemArmor(ArmorMaterial m, int renderIndex, int type) {
        field_77878_bZ = m;
        field_77881_a = type;
        field_77880_c = renderIndex;
        field_77879_b = m.func_78044_b(type);
        func_77656_e(m.func_78046_a(type));
        field_77777_bU = 1;
    }

    public int func_77619_b() {
        return field_77878_bZ.func_78045_a();
    }

    public enum ArmorMaterial {
        CLOTH(5, new int[]{1, 3, 2, 1}, 15), CHAIN(15, new int[]{2, 5, 4, 1}, 12), IRON(15, new int[]{2, 6, 5, 2}, 9), GOLD(7, new int[]{2, 5, 3, 1}, 25), DIAMOND(33, new int[]{3, 8, 6, 3}, 10);

        private static final int[] maxDamageArray = {11, 16, 15, 13};
        private final int maxDamageFactor;
        private final int[] damageReductionAmountArray;
        private final int enchantability;
        public Item customCraftingMaterial;

        ArmorMaterial(int factor, int[] reduction, int ench) {
            maxDamageFactor = factor;
            damageReductionAmountArray = reduction;
            enchantability = ench;
        }

        public int func_78046_a(int type) {
            return maxDamageArray[type] * maxDamageFactor;
        }

        public int func_78044_b(int type) {
            return damageReductionAmountArray[type];
        }

        public int func_78045_a() {
            return enchantability;
        }
    }
}
