// Stand-in for manametalmod's EntityWolfSnowSummon (a summoned wolf), written from this project's calls.
package project.studio.manametalmod.mob;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public class EntityWolfSnowSummon extends EntityCreature {
    public EntityWolfSnowSummon(World world) {
        super(world);
    }
}
