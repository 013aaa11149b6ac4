// Stand-in for manametalmod's ContainerWandFX (the wand accessory slots), written from this project's calls.
package project.studio.manametalmod.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import project.studio.manametalmod.items.ItemWandAccessories;

public class ContainerWandFX extends Container {
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }

    public enum WandAccessoriesType {
        cap, handle, core, book, scroll, gem
    }

    public static class SlotWandItem extends Slot {
        public WandAccessoriesType type;

        public SlotWandItem(IInventory inventory, int index, int x, int y, WandAccessoriesType type) {
            super(inventory, index, x, y);
            this.type = type;
        }

        public boolean func_75214_a(ItemStack item) {
            return item != null && item.func_77973_b() instanceof ItemWandAccessories;
        }
    }
}
