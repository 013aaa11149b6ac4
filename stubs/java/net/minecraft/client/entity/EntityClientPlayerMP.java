// Stand-in for Minecraft 1.7.10's EntityClientPlayerMP, written from this project's calls.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayer {
    public EntityClientPlayerMP(World world, GameProfile profile) {
        super(world, profile);
    }

    /**
     * No close-window packet is sent here, unlike Minecraft.
     */
    public void func_71053_j() {
        super.func_71053_j();
        Minecraft.func_71410_x().func_147108_a(null);
    }
}
