// Stand-in for manametalmod's IArcheologyTool, written from this project's calls.
package project.studio.manametalmod.archeology;

import net.minecraft.item.ItemStack;

public interface IArcheologyTool {
    IArcheologyType getType(ItemStack tool);

    void damageToolItem(ItemStack tool);

    int getToolDamage(ItemStack tool);

    int maxToolUse(ItemStack tool);
}
