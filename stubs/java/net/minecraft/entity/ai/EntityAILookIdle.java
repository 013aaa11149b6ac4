// Stand-in for Minecraft 1.7.10's EntityAILookIdle, written from this project's calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAILookIdle extends EntityAIBase {
    public final EntityLiving owner;

    public EntityAILookIdle(EntityLiving e) {
        owner = e;
    }

    public boolean func_75250_a() {
        return false;
    }
}
