// Stand-in for Trivial Thoughts' TT helpers, written from this project's calls.
package snowdragon.trivialthoughts;

import net.minecraft.entity.item.EntityFireworkRocket;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class TT {
    public static void firefireworks(double x, double y, double z, World world) {
        if (!world.field_72995_K) world.func_72838_d(new EntityFireworkRocket(world, x, y, z, new ItemStack(Items.field_151152_bP)));
    }
}
