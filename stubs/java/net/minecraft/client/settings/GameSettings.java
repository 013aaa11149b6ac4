// Stand-in for Minecraft 1.7.10's GameSettings, written from this project's calls.
package net.minecraft.client.settings;

public class GameSettings {
    public boolean field_82881_y;
}
