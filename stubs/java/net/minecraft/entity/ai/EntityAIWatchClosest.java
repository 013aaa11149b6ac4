// Stand-in for Minecraft 1.7.10's EntityAIWatchClosest, written from this project's calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAIWatchClosest extends EntityAIBase {
    public final EntityLiving owner;

    public EntityAIWatchClosest(EntityLiving e, Class c, float dist) {
        owner = e;
    }

    public boolean func_75250_a() {
        return false;
    }
}
