// Stand-in for manametalmod's ItemToolWandMagic (wizard's wand) and its WandSpell, written from this project's calls.
package project.studio.manametalmod.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import project.studio.manametalmod.battle.WeaponType;
import project.studio.manametalmod.entity.nbt.ManaMetalModRoot;

public class ItemToolWandMagic extends ItemToolSwordBase {
    public enum WandSpell { track, penetrate, meteorite, explode, dropstar, magicstorm }

    public ItemToolWandMagic(String name, int attack, ToolMaterial material) {
        super(name, attack, material);
    }

    public int getUseMana(ItemStack stack, WandSpell spell, ManaMetalModRoot nbt) {
        return 20 * (spell.ordinal() + 1);
    }

    public float wandAttack(ItemStack stack, WandSpell spell) {
        return 1.0F + 0.25F * spell.ordinal();
    }

    public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player) {
        player.func_71008_a(item, func_77626_a(item));
        return item;
    }

    public WeaponType getWeaponType() {
        return WeaponType.Magic;
    }
}
