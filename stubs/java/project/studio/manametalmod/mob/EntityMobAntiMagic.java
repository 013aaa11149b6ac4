// Stand-in for manametalmod's EntityMobAntiMagic (base of its bosses), written from this project's calls.
package project.studio.manametalmod.mob;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

public class EntityMobAntiMagic extends EntityMob {
    public EntityMobAntiMagic(World world) {
        super(world);
    }
}
