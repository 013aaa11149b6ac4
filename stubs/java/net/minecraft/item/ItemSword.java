// Stand-in for Minecraft 1.7.10's ItemSword, written from this project's calls.
package net.minecraft.item;

import com.google.common.collect.Multimap;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;

public class ItemSword extends Item {
    private float field_150934_a;
    private final Item.ToolMaterial field_150933_b;

    /**
     * Minecraft's constructor also puts the sword in the combat creative tab; this stub does not.
     */
    public ItemSword(Item.ToolMaterial m) {
        field_150933_b = m;
        field_77777_bU = 1;
        func_77656_e(m.func_77997_a());
        field_150934_a = 4.0F + m.func_78000_c();
    }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(1, attacker);
        return true;
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.block;
    }

    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    public int func_77619_b() {
        return field_150933_b.func_77995_e();
    }

    public Multimap<String, AttributeModifier> func_111205_h() {
        Multimap<String, AttributeModifier> m = super.func_111205_h();
        m.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", field_150934_a, 0));
        return m;
    }
}
