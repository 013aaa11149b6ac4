// Stand-in for Minecraft 1.7.10's ItemHoe, written from this project's calls.
package net.minecraft.item;

public class ItemHoe extends Item {
    protected Item.ToolMaterial field_77843_a;

    public ItemHoe(Item.ToolMaterial m) {
        field_77843_a = m;
        field_77777_bU = 1;
        func_77656_e(m.func_77997_a());
    }
}
