// Stand-in for Minecraft 1.7.10's EntityAITarget, written from this project's calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public abstract class EntityAITarget extends EntityAIBase {
    protected EntityCreature field_75299_d;

    public EntityAITarget(EntityCreature e) {
        field_75299_d = e;
    }
}
