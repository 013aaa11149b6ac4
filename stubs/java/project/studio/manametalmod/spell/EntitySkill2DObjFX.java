// Stand-in for manametalmod's EntitySkill2DObjFX (a visual effect entity), written from this project's calls.
package project.studio.manametalmod.spell;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntitySkill2DObjFX extends Entity {
    public int type, texture, life;
    public float size = 1.0F;
    public float sizeY = 1.0F;

    public EntitySkill2DObjFX(World world, int type, int texture, int life) {
        super(world);
        this.type = type;
        this.texture = texture;
        this.life = life;
    }

    protected void func_70088_a() {
    }

    protected void func_70037_a(NBTTagCompound nbt) {
    }

    protected void func_70014_b(NBTTagCompound nbt) {
    }
}
