// Stand-in for manametalmod's DynamicHatred (boss threat list), written from this project's calls.
package project.studio.manametalmod.ai;

import net.minecraft.entity.player.EntityPlayer;

public interface DynamicHatred {
    void addOTToList(EntityPlayer player, int hatred);
}
