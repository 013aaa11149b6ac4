// Stand-in for manametalmod's ItemToolShortcane (beast trainer's cane), written from this project's calls.
package project.studio.manametalmod.items;

public class ItemToolShortcane extends ItemToolSwordBase {
    public ItemToolShortcane(ToolMaterial material, int attack, String name) {
        super(name, attack, material);
    }
}
