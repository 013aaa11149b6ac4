// Stand-in for Minecraft 1.7.10's ContainerPlayer, written from this project's calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

public class ContainerPlayer extends Container {
    public InventoryCrafting field_75181_e = new InventoryCrafting(this, 2, 2);
    public IInventory field_75179_f = new InventoryCraftResult();
    public boolean field_75180_g;
    private final EntityPlayer thePlayer;

    public ContainerPlayer(InventoryPlayer inv, boolean local, EntityPlayer player) {
        field_75180_g = local;
        thePlayer = player;
        // Plain Slot, so taking the result uses no ingredients; vanilla uses SlotCrafting.
        func_75146_a(new Slot(field_75179_f, 0, 144, 36));
        for (int i = 0; i < 2; ++i)
            for (int j = 0; j < 2; ++j) func_75146_a(new Slot(field_75181_e, j + i * 2, 88 + j * 18, 26 + i * 18));
        // Vanilla armor slots take only matching armor.
        for (int i = 0; i < 4; ++i) func_75146_a(new Slot(inv, inv.func_70302_i_() - 1 - i, 8, 8 + i * 18));
        for (int i = 0; i < 3; ++i)
            for (int j = 0; j < 9; ++j) func_75146_a(new Slot(inv, j + (i + 1) * 9, 8 + j * 18, 84 + i * 18));
        for (int i = 0; i < 9; ++i) func_75146_a(new Slot(inv, i, 8 + i * 18, 142));
    }

    public void func_75130_a(IInventory inv) {
        field_75179_f.func_70299_a(0, net.minecraft.item.crafting.CraftingManager.func_77594_a().func_82787_a(field_75181_e, thePlayer.field_70170_p));
    }

    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
