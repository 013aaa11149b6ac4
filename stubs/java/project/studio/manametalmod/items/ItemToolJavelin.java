// Stand-in for manametalmod's ItemToolJavelin (thrown weapon), written from this project's calls.
package project.studio.manametalmod.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import project.studio.manametalmod.mob.Entity3DThrowable;

public class ItemToolJavelin extends ItemToolSwordBase {
    public ItemToolJavelin(ToolMaterial material, String name, int attack) {
        super(name, attack, material);
    }

    public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player) {
        player.func_71008_a(item, func_77626_a(item));
        return item;
    }

    public void func_77615_a(ItemStack item, World world, EntityPlayer player, int left) {
        fire(item, world, player, func_77626_a(item) - left);
    }

    public void fire(ItemStack item, World world, EntityPlayer player, int i) {
        Entity3DThrowable javelin = new Entity3DThrowable(world, player);
        javelin.attack = (int) (attack * Math.min(1.0F, i / 20.0F));
        javelin.weapon = getWeaponType();
        javelin.spelltype = getSpellType();
        if (!world.field_72995_K) world.func_72838_d(javelin);
        item.func_77972_a(1, player);
    }
}
