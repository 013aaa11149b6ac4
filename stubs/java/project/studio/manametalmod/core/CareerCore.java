// Stand-in for manametalmod's CareerCore (only the careers this project names; their weapon kinds are this stand-in's), written from its calls.
package project.studio.manametalmod.core;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import project.studio.manametalmod.MMM;
import project.studio.manametalmod.ManaMetalAPI;
import project.studio.manametalmod.battle.BattleType;
import project.studio.manametalmod.battle.WeaponType;
import project.studio.manametalmod.entity.nbt.ManaMetalModRoot;

public enum CareerCore {
    Wizard(WeaponType.Magic), Summoner(WeaponType.Magic), BeastTrainer(WeaponType.PhysicalMelee);

    public final WeaponType weapon;

    CareerCore(WeaponType weapon) {
        this.weapon = weapon;
    }

    public static CareerCore getPlayerCarrer(EntityPlayer player) {
        ManaMetalModRoot root = MMM.getEntityNBT(player);
        return root == null ? null : root.carrer.career;
    }

    public static boolean testPlayerWeaponModded(EntityPlayer player, CareerCore career) {
        ItemStack held = player.func_71045_bC();
        if (held == null || career == null) return false;
        BattleType type = ManaMetalAPI.ItemAttackBalance.get(held.func_77973_b());
        return type != null && type.weapon == career.weapon;
    }
}
