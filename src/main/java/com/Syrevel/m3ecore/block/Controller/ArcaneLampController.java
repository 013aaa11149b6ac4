/*
 * Keeps one static set of lamp tile entities shared by every world, and answers whether any lamp
 * in a given world blocks an entity's spawn. A lamp counts as invalid when it is null, when
 * func_145837_r() returns true, or when it has no world. Such entries are pruned lazily by the
 * query methods, while unregisterLamp drops a single lamp directly. Lamps are matched to worlds by
 * reference.
 */
package com.Syrevel.m3ecore.block.Controller;

import com.Syrevel.m3ecore.block.tileentity.TileCompressedArcaneLamp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class ArcaneLampController {

    private static final Set<TileCompressedArcaneLamp> activeLamps = new HashSet<>();

    public static void registerLamp(TileCompressedArcaneLamp lamp) {
        // Rejects the same invalid cases the queries prune. Adding a lamp that is already present
        // changes nothing because the store is a set.
        if (lamp == null || lamp.func_145837_r() || lamp.func_145831_w() == null) {
            return;
        }
        activeLamps.add(lamp);
    }

    public static void unregisterLamp(TileCompressedArcaneLamp lamp) {
        activeLamps.remove(lamp);
    }

    public static boolean shouldPreventSpawning(World world, EntityLiving entity) {
        // Invalid lamps are collected and removed only after the loop, because removing from a
        // HashSet during a for-each over it throws ConcurrentModificationException. The list is
        // created only once an invalid lamp is seen, so a pass over all-valid lamps allocates
        // nothing.
        List<TileCompressedArcaneLamp> invalidLamps = null;

        for (TileCompressedArcaneLamp lamp : activeLamps) {
            if (lamp == null || lamp.func_145837_r() || lamp.func_145831_w() == null) {
                if (invalidLamps == null) {
                    invalidLamps = new ArrayList<>();
                }
                invalidLamps.add(lamp);
                continue;
            }

            if (lamp.func_145831_w() != world) {
                continue;
            }

            if (lamp.shouldPreventSpawning(entity)) {
                // On an early match, only the invalid lamps found so far are removed; any later
                // ones stay until a later call.
                if (invalidLamps != null && !invalidLamps.isEmpty()) {
                    for (TileCompressedArcaneLamp invalidLamp : invalidLamps) {
                        activeLamps.remove(invalidLamp);
                    }
                }
                return true;
            }
        }
        if (invalidLamps != null && !invalidLamps.isEmpty()) {
            for (TileCompressedArcaneLamp invalidLamp : invalidLamps) {
                activeLamps.remove(invalidLamp);
            }
        }

        return false;
    }

    public static List<TileCompressedArcaneLamp> getActiveLamps() {
        cleanupInvalidLamps();
        // Returns a copy, so callers can change the list without touching the registry. Its order
        // follows the hash set and is unspecified.
        return new ArrayList<>(activeLamps);
    }

    public static int getActiveLampCount() {
        cleanupInvalidLamps();
        return activeLamps.size();
    }

    private static void cleanupInvalidLamps() {
        List<TileCompressedArcaneLamp> invalidLamps = null;

        for (TileCompressedArcaneLamp lamp : activeLamps) {
            if (lamp == null || lamp.func_145837_r() || lamp.func_145831_w() == null) {
                if (invalidLamps == null) {
                    invalidLamps = new ArrayList<>();
                }
                invalidLamps.add(lamp);
            }
        }

        if (invalidLamps != null && !invalidLamps.isEmpty()) {
            // removeAll runs after the iteration for the same reason as in shouldPreventSpawning.
            activeLamps.removeAll(invalidLamps);
        }
    }

    public static void clearAll() {
        activeLamps.clear();
    }
}
