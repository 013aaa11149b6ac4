// Stand-in for manametalmod's ItemToolDaggerBase, written from this project's calls.
package project.studio.manametalmod.items;

public class ItemToolDaggerBase extends ItemToolSwordBase {
    public ItemToolDaggerBase(String name, double attack, ToolMaterial material) {
        super(name, attack, material);
    }
}
