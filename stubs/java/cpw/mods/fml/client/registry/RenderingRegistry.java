// Stand-in for FML 1.7.10's RenderingRegistry (keeps the renderer per entity class), written from this project's calls.
package cpw.mods.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;

public class RenderingRegistry {
    public static final Map<Class<? extends Entity>, Render> entityRenderers = new LinkedHashMap<>();
    private static int nextRenderId = 42;

    public static void registerEntityRenderingHandler(Class<? extends Entity> c, Render r) {
        entityRenderers.put(c, r);
    }
}
