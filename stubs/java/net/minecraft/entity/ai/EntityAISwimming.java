// Stand-in for Minecraft 1.7.10's EntityAISwimming, written from this project's calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAISwimming extends EntityAIBase {
    public final EntityLiving owner;

    public EntityAISwimming(EntityLiving e) {
        owner = e;
    }

    public boolean func_75250_a() {
        return false;
    }
}
