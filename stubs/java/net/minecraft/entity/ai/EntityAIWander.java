// Stand-in for Minecraft 1.7.10's EntityAIWander, written from this project's calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIWander extends EntityAIBase {
    public final EntityCreature owner;

    public EntityAIWander(EntityCreature e, double speed) {
        owner = e;
    }

    public boolean func_75250_a() {
        return false;
    }
}
