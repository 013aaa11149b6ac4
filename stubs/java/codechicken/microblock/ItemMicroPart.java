// Stand-in for ForgeMultipart's ItemMicroPart, written from this project's calls.
package codechicken.microblock;

import java.util.List;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemMicroPart extends Item {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        for (int type = 0; type < 4; type++)
            for (int size = 1; size <= 4; size *= 2) list.add(new ItemStack(this, 1, type << 8 | size));
    }
}
