// Stand-in for manametalmod's ContainerItemTable (strengthening table: slot 0 the strengthen item, slot 1 the equipment), written from this project's calls.
package project.studio.manametalmod.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import project.studio.manametalmod.MMM;
import project.studio.manametalmod.api.IEquipmentStrengthenItem;
import project.studio.manametalmod.tileentity.TileEntityItemUseTable;

public class ContainerItemTable extends Container {
    public TileEntityItemUseTable te;

    public ContainerItemTable(InventoryPlayer inventory, TileEntityItemUseTable te) {
        this.te = te;
        this.func_75146_a(new Slot(te, 0, 60, 9) {
            public boolean func_75214_a(ItemStack stack) {
                return stack != null && stack.func_77973_b() instanceof IEquipmentStrengthenItem;
            }
        });
        this.func_75146_a(new Slot(te, 1, 100, 9) {
            public boolean func_75214_a(ItemStack stack) {
                return stack != null && (MMM.getItemIsWeapon(stack) || stack.func_77973_b() instanceof ItemArmor || stack.func_77973_b() instanceof ItemTool);
            }
        });
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) this.func_75146_a(new Slot(inventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
        }
        for (int j = 0; j < 9; ++j) this.func_75146_a(new Slot(inventory, j, 8 + j * 18, 142));
    }

    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
