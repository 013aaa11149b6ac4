// Stand-in for Minecraft 1.7.10's TextureMap (sprites by name), written from this project's calls.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.IIcon;

public class TextureMap implements IIconRegister {
    public final Map<String, TextureAtlasSprite> field_110574_e = new HashMap<>();
    private final int field_94255_a;

    public TextureMap(int type, String path) {
        field_94255_a = type;
    }

    /**
     * A null name gets a sprite here, where Minecraft throws IllegalArgumentException.
     */
    public IIcon func_94245_a(String name) {
        return field_110574_e.computeIfAbsent(name, TextureAtlasSprite::new);
    }

    public boolean setTextureEntry(String name, TextureAtlasSprite entry) {
        if (field_110574_e.containsKey(name)) return false;
        field_110574_e.put(name, entry);
        return true;
    }
}
