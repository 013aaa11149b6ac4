// Stand-in for Minecraft 1.7.10's TextureCompass, written from this project's calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public class TextureCompass extends TextureAtlasSprite {
    public double field_94244_i;
    public double field_94242_j;

    public TextureCompass(String name) {
        super(name);
    }

    public void func_94219_l() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e != null && mc.field_71439_g != null) {
            func_94241_a(mc.field_71441_e, mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70161_v, mc.field_71439_g.field_70177_z, false, false);
        } else {
            func_94241_a(null, 0.0D, 0.0D, 0.0D, true, false);
        }
    }

    /**
     * Empty here; Minecraft turns the needle toward world spawn and uploads the matching frame.
     */
    public void func_94241_a(World world, double x, double z, double yaw, boolean noWorld, boolean noRotation) {
    }
}
