// Stand-in for manametalmod's ItemToolSickle (summoner's channelled weapon), written from this project's calls.
package project.studio.manametalmod.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import project.studio.manametalmod.battle.WeaponType;

public class ItemToolSickle extends ItemToolSwordBase {
    public ItemToolSickle(ToolMaterial material, float attack, String name) {
        super(name, attack, material);
    }

    public int getUseMana() {
        return 100;
    }

    public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player) {
        player.func_71008_a(item, func_77626_a(item));
        return item;
    }

    public WeaponType getWeaponType() {
        return WeaponType.Magic;
    }
}
