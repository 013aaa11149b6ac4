// Stand-in for manametalmod's LootHolyDevice (holy-device loot draw, mixin target), written from this project's calls.
package project.studio.manametalmod.loot;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import project.studio.manametalmod.MMM;
import project.studio.manametalmod.instance_dungeon.IDungeonDifficult;
import project.studio.manametalmod.instance_dungeon.InstanceDungeonCore;
import project.studio.manametalmod.optool.OpToolCore;

public class LootHolyDevice {
    public static List<LootHolyDeviceItem> getLoot(LootHolyDeviceType type, int x, IDungeonDifficult diff, boolean hasKey, int successSend) {
        List<LootHolyDeviceItem> list = new ArrayList<>();
        list.add(new LootHolyDeviceItem(new ItemStack[] { new ItemStack(InstanceDungeonCore.ItemHeroRolls) }, 1, 1 + diff.ordinal(), 1.0F, hasKey, false));
        list.add(new LootHolyDeviceItem(new ItemStack[] { new ItemStack(OpToolCore.ItemDropTestGold) }, 1, 1, 0.1F * (x + 1), false, true));
        return list;
    }

    public static void spawnItemHolyDevice(World world, EntityPlayer player, LootHolyDeviceType type, IDungeonDifficult diff, int x, int y, int z) {
        InventoryPlayer inv = player.field_71071_by;
        if (!inv.func_146026_a(OpToolCore.ItemDropTest)) return;
        boolean hasKey = inv.func_146026_a(InstanceDungeonCore.ItemDungeonKey);
        for (LootHolyDeviceItem data : getLoot(type, 0, diff, hasKey, 0)) {
            if (world.field_73012_v.nextFloat() >= data.probability) continue;
            int count = data.minCount + world.field_73012_v.nextInt(data.maxCount - data.minCount + 1);
            if (inv.func_146026_a(OpToolCore.ItemDropTestGold)) count *= 2;
            for (ItemStack stack : data.item) {
                ItemStack out = stack.func_77946_l();
                out.field_77994_a = count;
                MMM.spawnItemInWorld(world, out, x + 0.5, y + 1, z + 0.5);
            }
        }
    }
}
