// Stand-in for Minecraft 1.7.10's client Minecraft (keeps the current screen, player and world), written from this project's calls.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

public class Minecraft {
    private static Minecraft field_71432_P;
    public EntityClientPlayerMP field_71439_g;
    public WorldClient field_71441_e;
    public PlayerControllerMP field_71442_b = new PlayerControllerMP(this);
    public TextureManager field_71446_o = new TextureManager();
    public GameSettings field_71474_y = new GameSettings();
    public FontRenderer field_71466_p;
    public GuiScreen field_71462_r;
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public boolean singleplayer = true;

    public Minecraft() {
        field_71432_P = this;
        field_71466_p = new FontRenderer(field_71474_y, new ResourceLocation("textures/font/ascii.png"), field_71446_o, false);
    }

    public static synchronized Minecraft func_71410_x() {
        if (field_71432_P == null) new Minecraft();
        return field_71432_P;
    }

    /**
     * Passes half the display size (427 by 240) rather than Minecraft's scaled resolution, and
     * never swaps in the main menu or game-over screen for null.
     */
    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null) screen.func_146280_a(this, field_71443_c / 2, field_71440_d / 2);
    }

    public boolean func_71356_B() {
        return singleplayer;
    }
}
