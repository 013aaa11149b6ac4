// Stand-in for manametalmod's TargetHelp (the nearest living entity in range stands for the aimed one), written from this project's calls.
package project.studio.manametalmod.core;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;
import project.studio.manametalmod.MMM;

public class TargetHelp {
    public static Entity getTargetEntityV2(World world, EntityLivingBase player, double range) {
        Entity best = null;
        double bestDist = Double.MAX_VALUE;
        for (Entity e : MMM.findEntity(player, range)) {
            if (!(e instanceof EntityLivingBase)) continue;
            double d = e.func_70068_e(player);
            if (d < bestDist) {
                bestDist = d;
                best = e;
            }
        }
        return best;
    }

    public static Entity getTargetEntityLife(World world, EntityLivingBase player, double range) {
        Entity e = getTargetEntityV2(world, player, range);
        return e != null && ((EntityLivingBase) e).func_110143_aJ() > 0 ? e : null;
    }
}
