// Stand-in for manametalmod's BattleType (weapon entry of ItemAttackBalance), written from this project's calls.
package project.studio.manametalmod.battle;

public class BattleType {
    public final WeaponType weapon;
    public final int value;

    public BattleType(WeaponType weapon, int value) {
        this.weapon = weapon;
        this.value = value;
    }
}
