// Stand-in for Minecraft 1.7.10's EntityAIHurtByTarget, written from this project's calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIHurtByTarget extends EntityAITarget {
    public final EntityCreature owner;

    public EntityAIHurtByTarget(EntityCreature e, boolean help) {
        super(e);
        owner = e;
    }

    public boolean func_75250_a() {
        return false;
    }
}
