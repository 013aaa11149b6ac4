// Stand-in for Minecraft 1.7.10's ModelBase, written from this project's calls.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;

public abstract class ModelBase {
    public int field_78090_t = 64;
    public int field_78089_u = 32;
    public List<ModelRenderer> field_78092_r = new ArrayList<>();

    public void func_78088_a(Entity e, float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale) {
    }

    public void func_78087_a(float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale, Entity e) {
    }
}
