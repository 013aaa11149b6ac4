/*
 * Converts stored aether into dark energy at a fixed ratio and hands the dark energy out to nearby
 * dark-energy users. On each server tick, convertEnergy runs first, then every 100 ticks
 * refreshTargetCache rescans the area around the block, and finally pushDarkEnergy offers energy
 * to the cached targets in round-robin order. Aether arrives from outside through addEnergy, and
 * the other IAetherEnergyUse methods report room and state. The two energy stores and the tick,
 * scan and output counters are saved to NBT and read back; the target cache is not saved.
 */
package com.Syrevel.m3ecore.block.tileentity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import project.studio.manametalmod.Lapuda.AetherEnergy;
import project.studio.manametalmod.Lapuda.IAetherEnergyUse;
import project.studio.manametalmod.dark_magic.DarkEnergy;
import project.studio.manametalmod.dark_magic.IDarkEnergyUse;

public class TileEntityAetherToDarkGenerator extends TileEntity implements IAetherEnergyUse {

    /**
     * Cap on the aether store: addEnergy never fills past it, and getMaxEnergy reports it to
     * suppliers.
     */
    public static final int MAX_AETHER = 1000;
    public static final int MAX_DARK = 1_000_000;

    /**
     * One aether becomes CONVERT_RATIO dark, so a full tick of 1000 aether makes 100,000 dark.
     */
    public static final int CONVERT_RATIO = 100;
    public static final int MAX_CONVERT_AETHER_PER_TICK = 1000;

    public static final int MAX_DARK_OUT = 10000;

    /**
     * The scan box is 33 x 33 x 11 blocks centred on this block, which is 11,979 positions per
     * refresh.
     */
    public static final int SCAN_RANGE_XZ = 16;
    public static final int SCAN_RANGE_Y = 5;

    public AetherEnergy aetherEnergy = new AetherEnergy(0);
    public DarkEnergy darkEnergy = new DarkEnergy(0);

    public int tick;
    public int scanTick;
    /**
     * Where the next push starts in cacheTargets, so targets take turns being served first.
     */
    public int outputIndex;

    /**
     * Holds only tile entities that implement IDarkEnergyUse, as found at the last scan; entries
     * can go stale until the next refresh.
     */
    public final List<TileEntity> cacheTargets = new ArrayList<>();

    @Override
    public void func_145845_h() {
        // Only the server converts and pushes energy, so the client copy never changes the stores
        // on its own.
        if (field_145850_b == null || field_145850_b.field_72995_K) {
            return;
        }

        tick++;
        scanTick++;

        convertEnergy();

        // scanTick is read back from NBT but the cache is not, so after a load nothing is pushed
        // until the counter next reaches 100.
        if (scanTick >= 100) {
            scanTick = 0;
            refreshTargetCache();
        }

        pushDarkEnergy();
    }

    public void convertEnergy() {
        int aether = this.aetherEnergy.getEnergy();
        int dark = this.darkEnergy.getEnergy();

        if (aether <= 0) {
            return;
        }

        if (dark >= MAX_DARK) {
            return;
        }

        // The amount converted is the smallest of the stored aether, the per-tick cap, and what
        // the free dark space can take. Example: aether 600 and dark 950,000 give a space of
        // 50,000, room for 500 aether, so 500 aether become 50,000 dark.
        int aetherCanUse = Math.min(aether, MAX_CONVERT_AETHER_PER_TICK);

        int darkSpace = MAX_DARK - dark;
        int maxAetherByDarkSpace = darkSpace / CONVERT_RATIO;

        int aetherUse = Math.min(aetherCanUse, maxAetherByDarkSpace);

        // Integer division can leave no room. Example: dark 999,950 gives 50 / 100 = 0, so the
        // last partial step is never filled and the aether stays.
        if (aetherUse <= 0) {
            return;
        }

        int darkMake = aetherUse * CONVERT_RATIO;

        this.aetherEnergy.setEnergy(aether - aetherUse);
        this.darkEnergy.setEnergy(dark + darkMake);

        // Marks the tile entity changed so the world saves the new totals.
        func_70296_d();
    }

    public void refreshTargetCache() {
        this.cacheTargets.clear();

        for (int dx = -SCAN_RANGE_XZ; dx <= SCAN_RANGE_XZ; dx++) {
            for (int dz = -SCAN_RANGE_XZ; dz <= SCAN_RANGE_XZ; dz++) {
                for (int dy = -SCAN_RANGE_Y; dy <= SCAN_RANGE_Y; dy++) {
                    TileEntity te = this.field_145850_b.func_147438_o(
                            this.field_145851_c + dx,
                            this.field_145848_d + dy,
                            this.field_145849_e + dz
                    );

                    // Skips the generator itself.
                    if (te == this) {
                        continue;
                    }

                    if (te instanceof IDarkEnergyUse) {
                        this.cacheTargets.add(te);
                    }
                }
            }
        }
    }

    public void pushDarkEnergy() {
        if (this.darkEnergy.getEnergy() <= 0) {
            return;
        }

        if (this.cacheTargets.isEmpty()) {
            return;
        }

        int size = this.cacheTargets.size();

        // The list can shrink between scans, and a previous push can leave the index at size, so
        // it wraps back to the start.
        if (this.outputIndex >= size) {
            this.outputIndex = 0;
        }

        int start = this.outputIndex;

        for (int i = 0; i < size; i++) {
            // Visits every cached entry once, starting at outputIndex. Example: size 3 and start 2
            // visit 2, 0, 1.
            int idx = (start + i) % size;

            TileEntity te = this.cacheTargets.get(idx);

            // Drops entries whose tile entity has become invalid or belongs to another world since
            // the last scan.
            if (te == null || te.func_145837_r()) {
                continue;
            }

            if (te.func_145831_w() != this.field_145850_b) {
                continue;
            }

            IDarkEnergyUse target = (IDarkEnergyUse) te;

            if (!target.canImport()) {
                continue;
            }

            if (!target.needEnergy()) {
                continue;
            }

            // Whether anything moved is judged by the change in this store, not by a return value
            // from moveEnergy.
            int before = this.darkEnergy.getEnergy();

            target.getEnergy().moveEnergy(this.darkEnergy, target, MAX_DARK_OUT);

            int after = this.darkEnergy.getEnergy();

            if (after < before) {
                target.onImportEnergy();

                // The next push starts after the target that just took energy, which spreads
                // output across targets.
                this.outputIndex = idx + 1;

                func_70296_d();

                // Stops once the store is empty, so no further targets are offered energy.
                if (this.darkEnergy.getEnergy() <= 0) {
                    return;
                }
            }
        }
    }

    public DarkEnergy getDarkEnergy() {
        return this.darkEnergy;
    }

    public boolean needEnergy() {
        // Reports a need while the aether store is below MAX_AETHER.
        return this.aetherEnergy.getEnergy() < getMaxEnergy();
    }

    public void onImportEnergy() {
    }

    public void addEnergy(AetherEnergy energy) {
        if (energy == null) {
            return;
        }

        int now = this.aetherEnergy.getEnergy();
        int add = energy.getEnergy();

        if (add <= 0) {
            return;
        }

        if (now >= MAX_AETHER) {
            return;
        }

        // Only the room left is added. Example: 900 stored and 500 offered add 100, which leaves
        // 1000.
        int canAdd = Math.min(add, MAX_AETHER - now);

        this.aetherEnergy.setEnergy(now + canAdd);

        func_70296_d();
    }

    public int getMaxEnergy() {
        return MAX_AETHER;
    }

    public AetherEnergy getEnergy() {
        return this.aetherEnergy;
    }

    public boolean canImport() {
        return true;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);

        // Each energy compound is read only if it is present; otherwise the store keeps its
        // current value.
        if (nbt.func_74764_b("AetherEnergy")) {
            this.aetherEnergy.readFromNBT(nbt.func_74775_l("AetherEnergy"));
        }

        if (nbt.func_74764_b("DarkEnergy")) {
            this.darkEnergy.readFromNBT(nbt.func_74775_l("DarkEnergy"));
        }

        // A missing integer key reads as 0, so older saves start these counters from zero.
        this.tick = nbt.func_74762_e("Tick");
        this.scanTick = nbt.func_74762_e("ScanTick");
        this.outputIndex = nbt.func_74762_e("OutputIndex");
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);

        NBTTagCompound aetherTag = new NBTTagCompound();
        this.aetherEnergy.writeToNBT(aetherTag);
        nbt.func_74782_a("AetherEnergy", aetherTag);

        NBTTagCompound darkTag = new NBTTagCompound();
        this.darkEnergy.writeToNBT(darkTag);
        nbt.func_74782_a("DarkEnergy", darkTag);

        nbt.func_74768_a("Tick", this.tick);
        nbt.func_74768_a("ScanTick", this.scanTick);
        nbt.func_74768_a("OutputIndex", this.outputIndex);
    }
}
