// Stand-in for Minecraft 1.7.10's EntityAIMoveTowardsRestriction, written from this project's calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIMoveTowardsRestriction extends EntityAIBase {
    public final EntityCreature owner;

    public EntityAIMoveTowardsRestriction(EntityCreature e, double speed) {
        owner = e;
    }

    public boolean func_75250_a() {
        return false;
    }
}
