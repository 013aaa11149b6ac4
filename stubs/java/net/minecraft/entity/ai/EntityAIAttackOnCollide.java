// Stand-in for Minecraft 1.7.10's EntityAIAttackOnCollide, written from this project's calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIAttackOnCollide extends EntityAIBase {
    public final EntityCreature owner;

    public EntityAIAttackOnCollide(EntityCreature e, Class c, double speed, boolean remember) {
        owner = e;
    }

    public boolean func_75250_a() {
        return false;
    }
}
