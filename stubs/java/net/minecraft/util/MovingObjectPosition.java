// Stand-in for Minecraft 1.7.10's MovingObjectPosition, written from this project's calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    public MovingObjectType field_72313_a;
    public int field_72311_b, field_72312_c, field_72309_d, field_72310_e;
    public Vec3 field_72307_f;
    public Entity field_72308_g;

    public MovingObjectPosition(int x, int y, int z, int side, Vec3 hit) {
        field_72313_a = MovingObjectType.BLOCK;
        field_72311_b = x;
        field_72312_c = y;
        field_72309_d = z;
        field_72310_e = side;
        field_72307_f = hit;
    }

    public MovingObjectPosition(Entity e) {
        field_72313_a = MovingObjectType.ENTITY;
        field_72308_g = e;
        field_72307_f = Vec3.func_72443_a(e.field_70165_t, e.field_70163_u, e.field_70161_v);
    }

    public enum MovingObjectType {
        MISS, BLOCK, ENTITY
    }
}
