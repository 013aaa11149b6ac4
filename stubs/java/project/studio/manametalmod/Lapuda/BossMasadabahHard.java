// Stand-in for manametalmod's BossMasadabahHard (mixin target), written from this project's calls.
package project.studio.manametalmod.Lapuda;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import project.studio.manametalmod.MMM;
import project.studio.manametalmod.instance_dungeon.IDungeonBoss;
import project.studio.manametalmod.mob.EntityMobAntiMagic;

public class BossMasadabahHard extends EntityMobAntiMagic implements IAdvancedBoss, IDungeonBoss {
    public int field_70729_aU;

    public BossMasadabahHard(World world) {
        super(world);
    }

    protected void func_70609_aI() {
        if (this.field_70729_aU > 100) {
            MMM.spawnItemInWorld(field_70170_p, new ItemStack(LapudaCore.ItemLapudaArtifacts), field_70165_t, field_70163_u, field_70161_v);
            func_70106_y();
        }
        ++this.field_70729_aU;
    }
}
