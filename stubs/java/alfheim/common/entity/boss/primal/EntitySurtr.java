// Stand-in for Alfheim's EntitySurtr, written from this project's calls.
package alfheim.common.entity.boss.primal;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

public class EntitySurtr extends EntityMob {
    public EntitySurtr(World world) {
        super(world);
    }

    public void summonProtector(int count) {
        if (field_70170_p.field_72995_K) return;
        for (int i = 0; i < count; i++) {
            Protector protector = new Protector(field_70170_p);
            protector.func_70107_b(field_70165_t + i - count / 2.0, field_70163_u, field_70161_v + 2);
            field_70170_p.func_72838_d(protector);
        }
    }

    public static class Protector extends EntityMob {
        public Protector(World world) {
            super(world);
        }
    }
}
