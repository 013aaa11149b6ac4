// Stand-in for Alfheim's TileTreeWind, written from this project's calls.
package alfheim.common.block.tile;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

public class TileTreeWind extends TileEntity {
    public void func_145845_h() {
        AxisAlignedBB box = AxisAlignedBB.func_72330_a(field_145851_c - 8, field_145848_d - 8, field_145849_e - 8,
                field_145851_c + 9, field_145848_d + 9, field_145849_e + 9);
        List<EntityLivingBase> entities = field_145850_b.func_72872_a(EntityLivingBase.class, box);
        for (EntityLivingBase entity : entities) entity.field_70181_x += 0.1;
    }
}
