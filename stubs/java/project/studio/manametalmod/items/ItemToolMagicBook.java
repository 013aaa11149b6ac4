// Stand-in for manametalmod's ItemToolMagicBook (priest's book), written from this project's calls.
package project.studio.manametalmod.items;

import project.studio.manametalmod.battle.WeaponType;

public class ItemToolMagicBook extends ItemToolSwordBase {
    public ItemToolMagicBook(String name, float attack, ToolMaterial material) {
        super(name, attack, material);
    }

    public WeaponType getWeaponType() {
        return WeaponType.Magic;
    }
}
