// Stand-in for Minecraft 1.7.10's Render, written from this project's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render {
    protected float field_76989_e;

    public abstract void func_76986_a(Entity e, double x, double y, double z, float yaw, float partial);

    protected abstract ResourceLocation func_110775_a(Entity e);

    protected void func_110777_b(Entity e) {
        func_110776_a(func_110775_a(e));
    }

    protected void func_110776_a(ResourceLocation r) {
        Minecraft.func_71410_x().field_71446_o.func_110577_a(r);
    }
}
