// Stand-in for Thaumcraft 4's EntityUtils (the entity a player looks at), written from this project's calls.
package thaumcraft.common.lib.utils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityUtils {
    public static Entity getPointedEntity(World world, EntityPlayer player, double minRange, double range, float padding) {
        double[] o = {player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v};
        double[] d = look(player);
        Entity best = null;
        double bestDist = range;
        for (Object obj : world.field_72996_f) {
            Entity e = (Entity) obj;
            if (e == player || e.field_70128_L) continue;
            double hw = e.field_70130_N / 2.0 + padding;
            double[] min = {e.field_70165_t - hw, e.field_70163_u - padding, e.field_70161_v - hw};
            double[] max = {e.field_70165_t + hw, e.field_70163_u + e.field_70131_O + padding, e.field_70161_v + hw};
            double t = rayBox(o, d, min, max);
            if (t >= minRange && t <= bestDist) {
                best = e;
                bestDist = t;
            }
        }
        return best;
    }

    public static double[] look(Entity e) {
        double yaw = Math.toRadians(e.field_70177_z), pitch = Math.toRadians(e.field_70125_A);
        return new double[] {-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch)};
    }

    private static double rayBox(double[] o, double[] d, double[] min, double[] max) {
        double near = 0, far = Double.MAX_VALUE;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1e-9) {
                if (o[i] < min[i] || o[i] > max[i]) return -1;
                continue;
            }
            double t1 = (min[i] - o[i]) / d[i], t2 = (max[i] - o[i]) / d[i];
            near = Math.max(near, Math.min(t1, t2));
            far = Math.min(far, Math.max(t1, t2));
        }
        return near <= far ? near : -1;
    }
}
