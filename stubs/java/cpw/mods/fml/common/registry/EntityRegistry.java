// Stand-in for FML 1.7.10's EntityRegistry, written from this project's calls.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.entity.Entity;

public class EntityRegistry {
    public static final Map<String, Class<? extends Entity>> entities = new LinkedHashMap<>();
    public static final Map<Class<? extends Entity>, Integer> ids = new LinkedHashMap<>();

    public static void registerModEntity(Class<? extends Entity> c, String name, int id, Object mod, int range, int frequency, boolean velocity) {
        ModContainer mc = Loader.instance().containerFor(mod);
        String full = (mc == null ? Loader.instance().activeModId() : mc.getModId()) + "." + name;
        if (entities.containsKey(full)) throw new IllegalArgumentException("Entity " + full + " is registered twice");
        entities.put(full, c);
        ids.put(c, id);
    }
}
