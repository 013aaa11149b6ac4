// Stand-in for Minecraft 1.7.10's ItemTool, written from this project's calls.
package net.minecraft.item;

import java.util.Set;
import net.minecraft.block.Block;

public class ItemTool extends Item {
    private final Set field_150914_c;
    protected float field_77864_a = 4.0F;
    private float field_77865_bY;
    protected Item.ToolMaterial field_77862_b;

    /**
     * Minecraft also sets the tools creative tab here; this stub does not.
     */
    protected ItemTool(float damage, Item.ToolMaterial m, Set blocks) {
        field_77862_b = m;
        field_150914_c = blocks;
        field_77777_bU = 1;
        func_77656_e(m.func_77997_a());
        field_77864_a = m.func_77998_b();
        field_77865_bY = damage + m.func_78000_c();
    }

    public float func_150893_a(ItemStack stack, Block block) {
        return field_150914_c.contains(block) ? field_77864_a : 1.0F;
    }
}
