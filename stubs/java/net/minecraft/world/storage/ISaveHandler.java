// Stand-in for Minecraft 1.7.10's ISaveHandler, written from this project's calls.
package net.minecraft.world.storage;

import java.io.File;

public interface ISaveHandler {
    IPlayerFileData func_75756_e();

    File func_75765_b();
}
