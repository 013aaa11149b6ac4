/*
 * Right-clicking a growable block on the server runs up to three fertilize passes on it, then
 * charges mana and durability and plays a world effect at the block. On the client it only swings
 * the arm and returns false.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.item.ItemBase;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.IGrowable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.entity.nbt.NbtMagic;

public class FlowerScepter extends ItemBase {

    private static final int MAX_GROW_ATTEMPTS = 3;
    private static final int PARTICLE_COUNT = 15;
    private static final float PARTICLE_SPEED = 0.2F;

    public FlowerScepter(String registryName) {
        super(registryName);
        func_77625_d(1);
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, 
                               int originX, int originY, int originZ,
                               int side, float hitX, float hitY, float hitZ) {

        if (world.field_72995_K) { player.func_71038_i(); return false; }

        // True whenever the block accepts fertilizing at all, even if no pass actually grew it.
        boolean growthTriggered = tryAcceleratePlantGrowth(world, originX, originY, originZ);
        
        if (growthTriggered) {
            handleUsageCosts(player, stack);
            triggerGrowthEffects(world, originX, originY, originZ);
        }

        return growthTriggered;
    }

    private boolean tryAcceleratePlantGrowth(World world, int x, int y, int z) {
        Block targetBlock = world.func_147439_a(x, y, z);
        
        if (targetBlock instanceof IGrowable) {
            IGrowable growable = (IGrowable) targetBlock;
            
            // Checked once with the remote flag false. Each pass then asks the block again, using
            // the world's random, before fertilizing, so 0 to 3 growths can occur.
            if (growable.func_149851_a(world, x, y, z, false)) {
                for (int attempt = 0; attempt < MAX_GROW_ATTEMPTS; attempt++) {
                    if (growable.func_149852_a(world, world.field_73012_v, x, y, z)) {
                        growable.func_149853_b(world, world.field_73012_v, x, y, z);
                    }
                }
                return true;
            }
        }
        
        return false;
    }

    private void handleUsageCosts(EntityPlayer player, ItemStack stack) {
        // Creative players pay nothing. Other players pay 200 mana and 1 durability only when
        // their mana is above 200; at 200 or less the growth still happens with no cost.
        if (!player.field_71075_bZ.field_75098_d) {
            NbtMagic mana = MMM.getEntityNBT(player).mana;

            if (mana.getMana() > 200) {
				mana.addPower(-200);
				stack.func_77972_a(1, player);
			}
        }
    }

    private void triggerGrowthEffects(World world, int x, int y, int z) {
        // Sent through the world's aux effect call with event id 2005 at the block position.
        world.func_72926_e(2005, x, y, z, 0);
        
        if (world.field_72995_K) {
            spawnGrowthParticles(world, x, y, z);
        }
    }

    @SideOnly(Side.CLIENT)
    private void spawnGrowthParticles(World world, int x, int y, int z) {
        for (int i = 0; i < PARTICLE_COUNT; i++) {
            world.func_72869_a("happyVillager", 
                x, y, z, 
                0.0, PARTICLE_SPEED, 0.0
            );
        }
    }
}
