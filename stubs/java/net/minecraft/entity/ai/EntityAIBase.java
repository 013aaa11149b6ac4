// Stand-in for Minecraft 1.7.10's EntityAIBase, written from this project's calls.
package net.minecraft.entity.ai;

public abstract class EntityAIBase {
    public abstract boolean func_75250_a();

    public void func_75246_d() {
    }
}
