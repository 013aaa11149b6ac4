// Stand-in for Minecraft 1.7.10's EntityList, written from the calls of this project's stand-ins (Alfheim's RagnarokHandler).
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.World;

public class EntityList {
    public static final Map<String, Class<? extends Entity>> field_75625_b = new HashMap<>();

    public static Entity func_75620_a(String name, World world) {
        Class<? extends Entity> type = field_75625_b.get(name);
        if (type == null) return null;
        try {
            return type.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
