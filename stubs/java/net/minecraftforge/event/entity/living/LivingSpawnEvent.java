// Stand-in for Forge 1.7.10's LivingSpawnEvent, written from this project's calls.
package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.HasResult;
import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/**
 * Forge's LivingSpawnEvent also has an AllowDespawn subclass, which this stub leaves out.
 */
@HasResult
public class LivingSpawnEvent extends LivingEvent {
    public final World world;
    public final float x;
    public final float y;
    public final float z;

    public LivingSpawnEvent(EntityLiving entity, World world, float x, float y, float z) {
        super(entity);
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static class CheckSpawn extends LivingSpawnEvent {
        public CheckSpawn(EntityLiving entity, World world, float x, float y, float z) {
            super(entity, world, x, y, z);
        }
    }

    @Cancelable
    public static class SpecialSpawn extends LivingSpawnEvent {
        public SpecialSpawn(EntityLiving entity, World world, float x, float y, float z) {
            super(entity, world, x, y, z);
        }
    }
}
