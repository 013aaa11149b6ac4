// Stand-in for Minecraft 1.7.10's EntityLightningBolt, written from this project's calls.
package net.minecraft.entity.effect;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Unlike the game's bolt, sets no fire, plays no thunder and strikes no entities.
 */
public class EntityLightningBolt extends EntityWeatherEffect {
    private int field_70262_b = 2;

    public EntityLightningBolt(World world, double x, double y, double z) {
        super(world);
        func_70012_b(x, y, z, 0.0F, 0.0F);
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        if (--field_70262_b < 0) func_70106_y();
    }

    protected void func_70088_a() {
    }

    protected void func_70037_a(NBTTagCompound nbt) {
    }

    protected void func_70014_b(NBTTagCompound nbt) {
    }
}
