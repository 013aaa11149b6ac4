// Stand-in for Minecraft 1.7.10's EntityDamageSourceIndirect, written from this project's calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource {
    private final Entity field_76387_p;

    public EntityDamageSourceIndirect(String type, Entity src, Entity owner) {
        super(type, src);
        field_76387_p = owner;
    }

    public Entity func_76364_f() {
        return field_76386_o;
    }

    public Entity func_76346_g() {
        return field_76387_p;
    }
}
