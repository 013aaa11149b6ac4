// Stand-in for manametalmod's ItemToolHammer (throws a hammer projectile), written from this project's calls.
package project.studio.manametalmod.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import project.studio.manametalmod.mob.Entity3DThrowable;

public class ItemToolHammer extends ItemToolSwordBase {
    public ItemToolHammer(String name, double attack, ToolMaterial material) {
        super(name, attack, material);
    }

    public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player) {
        Entity3DThrowable hammer = new Entity3DThrowable(world, player);
        hammer.attack = (int) attack;
        hammer.weapon = getWeaponType();
        hammer.spelltype = getSpellType();
        if (!world.field_72995_K) world.func_72838_d(hammer);
        return item;
    }
}
