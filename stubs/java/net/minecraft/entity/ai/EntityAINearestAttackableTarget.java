// Stand-in for Minecraft 1.7.10's EntityAINearestAttackableTarget, written from this project's calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAINearestAttackableTarget extends EntityAITarget {
    public final EntityCreature owner;

    public EntityAINearestAttackableTarget(EntityCreature e, Class c, int chance, boolean sight) {
        super(e);
        owner = e;
    }

    public boolean func_75250_a() {
        return false;
    }
}
