// Stand-in for manametalmod's TileEntityBeehive (mixin target), written from this project's calls.
package project.studio.manametalmod.produce.beekeeping;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.BlockFlower;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import project.studio.manametalmod.core.Pos;

public class TileEntityBeehive extends TileEntity {
    public List<Pos> flowersPos = new ArrayList<>();
    public int honey;

    public int findFlowers() {
        flowersPos.clear();
        World w = func_145831_w();
        for (int dx = -3; dx <= 3; dx++)
            for (int dy = -1; dy <= 1; dy++)
                for (int dz = -3; dz <= 3; dz++) {
                    int x = field_145851_c + dx, y = field_145848_d + dy, z = field_145849_e + dz;
                    if (w.func_147439_a(x, y, z) instanceof BlockFlower) flowersPos.add(new Pos(x, y, z));
                }
        return flowersPos.size();
    }

    public void damageFlower() {
        if (flowersPos.isEmpty()) return;
        Pos p = flowersPos.remove(field_145850_b.field_73012_v.nextInt(flowersPos.size()));
        field_145850_b.func_147468_f(p.x, p.y, p.z);
    }

    public void func_145845_h() {
        if (field_145850_b.field_72995_K || field_145850_b.func_82737_E() % 400 != 0) return;
        if (findFlowers() > 0) {
            honey++;
            damageFlower();
        }
    }
}
