// Stand-in for Minecraft 1.7.10's IMob, written from this project's calls.
package net.minecraft.entity.monster;

public interface IMob {
}
