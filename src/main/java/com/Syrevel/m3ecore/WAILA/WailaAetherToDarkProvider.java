/*
 * Adds generator readings to a Waila tooltip in two stages. getNBTData runs where the tile entity
 * lives. It copies both energy levels into the tag under "m3e_aether" and "m3e_dark" and picks a
 * status key under "m3e_status_key". getWailaBody then reads those same keys back through the
 * accessor and builds the lines from them. The key strings must stay identical in both methods, or
 * the body reads entries that were never written. The head and tail hooks return the tip
 * unchanged, and getWailaStack returns null.
 */
package com.Syrevel.m3ecore.WAILA;

import com.Syrevel.m3ecore.block.tileentity.TileEntityAetherToDarkGenerator;

import java.util.List;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class WailaAetherToDarkProvider implements IWailaDataProvider {

    @Override
    public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config) {
        return null;
    }

    @Override
    public List<String> getWailaHead(ItemStack itemStack, List<String> currenttip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        return currenttip;
    }

    @Override
    public List<String> getWailaBody(ItemStack itemStack, List<String> currenttip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        // Lines are added only for the generator's tile entity, because the tag itself carries no
        // marker of which block filled it.
        if (accessor.getTileEntity() instanceof TileEntityAetherToDarkGenerator) {
            NBTTagCompound tag = accessor.getNBTData();
            int aether = tag.func_74762_e("m3e_aether");
            int dark = tag.func_74762_e("m3e_dark");
            String statusKey = tag.func_74779_i("m3e_status_key");

            currenttip.add(StatCollector.func_74838_a("tooltip.aether_to_dark_generator.aether") + ": " +
                    aether + "/" + TileEntityAetherToDarkGenerator.MAX_AETHER);

            currenttip.add(StatCollector.func_74838_a("tooltip.aether_to_dark_generator.dark") + ": " +
                    dark + "/" + TileEntityAetherToDarkGenerator.MAX_DARK);

            // The rate and throughput lines read class constants rather than the tag, so they look
            // the same for every generator.
            currenttip.add(StatCollector.func_74838_a("tooltip.aether_to_dark_generator.rate") + ": " +
                    TileEntityAetherToDarkGenerator.CONVERT_RATIO + ":1");

            currenttip.add(StatCollector.func_74838_a("tooltip.aether_to_dark_generator.convert") + ": " +
                    TileEntityAetherToDarkGenerator.MAX_CONVERT_AETHER_PER_TICK + " " +
                    StatCollector.func_74838_a("tooltip.aether_to_dark_generator.aether") + "/t");

            // Skips the status line when the tag gave no key string.
            if (statusKey != null && !statusKey.isEmpty()) {
                currenttip.add(StatCollector.func_74838_a("tooltip.aether_to_dark_generator.status") + ": " +
                        StatCollector.func_74838_a(statusKey));
            }
        }
        return currenttip;
    }

    @Override
    public List<String> getWailaTail(ItemStack itemStack, List<String> currenttip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        return currenttip;
    }

    @Override
    public NBTTagCompound getNBTData(EntityPlayerMP player, TileEntity te, NBTTagCompound tag, World world, int x, int y, int z) {
        if (te instanceof TileEntityAetherToDarkGenerator) {
            TileEntityAetherToDarkGenerator tile = (TileEntityAetherToDarkGenerator) te;
            tag.func_74768_a("m3e_aether", tile.aetherEnergy.getEnergy());
            tag.func_74768_a("m3e_dark", tile.darkEnergy.getEnergy());

            String statusKey;
            // The checks run in priority order, so a full dark store wins over low aether. For
            // example, aether 50 with dark at MAX_DARK reports dark_full, and aether of 100 or
            // more with dark below MAX_DARK reports working.
            if (tile.darkEnergy.getEnergy() >= TileEntityAetherToDarkGenerator.MAX_DARK) {
                statusKey = "tooltip.aether_to_dark_generator.status.dark_full";
            } else if (tile.aetherEnergy.getEnergy() < 100) {
                statusKey = "tooltip.aether_to_dark_generator.status.no_aether";
            } else {
                statusKey = "tooltip.aether_to_dark_generator.status.working";
            }
            // Only the key is stored here; getWailaBody turns it into the shown label.
            tag.func_74778_a("m3e_status_key", statusKey);
        }
        return tag;
    }
}
