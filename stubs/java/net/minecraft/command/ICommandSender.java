// Stand-in for Minecraft 1.7.10's ICommandSender, written from this project's calls.
package net.minecraft.command;

import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public interface ICommandSender {
    String func_70005_c_();

    IChatComponent func_145748_c_();

    void func_145747_a(IChatComponent msg);

    boolean func_70003_b(int level, String cmd);

    ChunkCoordinates func_82114_b();

    World func_130014_f_();
}
