// Stand-in for manametalmod's EntityNpc, written from this project's calls.
package project.studio.manametalmod.npc;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public class EntityNpc extends EntityCreature {
    public EntityNpc(World world) {
        super(world);
    }
}
