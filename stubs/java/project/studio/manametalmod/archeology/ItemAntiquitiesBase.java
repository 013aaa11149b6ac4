// Stand-in for manametalmod's ItemAntiquitiesBase (dug-up antiquities), written from this project's calls.
package project.studio.manametalmod.archeology;

import net.minecraft.item.Item;

public class ItemAntiquitiesBase extends Item {
    public ItemAntiquitiesBase(String name) {
        func_77655_b(name);
        func_77625_d(1);
    }
}
