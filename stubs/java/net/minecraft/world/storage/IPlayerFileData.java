// Stand-in for Minecraft 1.7.10's IPlayerFileData, written from this project's calls.
package net.minecraft.world.storage;

public interface IPlayerFileData {
    String[] func_75754_f();
}
