// Stand-in for Alfheim's SubTileLightning, written from this project's calls.
package alfheim.common.block.tile.sub.anomaly;

import alfheim.common.core.handler.ragnarok.RagnarokHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayerMP;

public class SubTileLightning {
    public void performEffect(Object target) {
        if (!(target instanceof Entity)) return;
        Entity entity = (Entity) target;
        entity.field_70170_p.func_72942_c(new EntityLightningBolt(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v));
        if (target instanceof EntityPlayerMP) RagnarokHandler.INSTANCE.addMadness((EntityPlayerMP) target);
    }
}
