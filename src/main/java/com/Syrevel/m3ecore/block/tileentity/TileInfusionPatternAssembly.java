/*
 * Lets an AE network run infusion recipes on a nearby altar, one craft at a time. Each of the 108
 * pattern slots is offered to AE as a pattern, and pushed inputs are buffered in that slot's job.
 * The update loop then moves one job's items onto the core pedestal and the surrounding pedestals,
 * starts the infusion matrix as a per-owner fake player, waits for crafting to stop and injects
 * the core's result into AE storage. patternSlots, jobs and activeJobSlot (-1 when idle) are the
 * shared state, and the altar center is cached and rescanned when stale. After validate, the first
 * update runs AE onReady and then recoverStateAfterLoad, and pattern-change events are only posted
 * after that.
 */
package com.Syrevel.m3ecore.block.tileentity;

import appeng.api.implementations.ICraftingPatternItem;
import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import appeng.api.networking.crafting.ICraftingMedium;
import appeng.api.networking.crafting.ICraftingProvider;
import appeng.api.networking.crafting.ICraftingProviderHelper;
import appeng.api.networking.events.MENetworkCraftingPatternChange;
import appeng.api.networking.security.IActionHost;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.me.helpers.AENetworkProxy;
import appeng.me.helpers.IGridProxyable;

import com.Syrevel.m3ecore.M3ECore;
import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.ObfuscationReflectionHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.SaveHandler;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.common.util.ForgeDirection;

import org.jetbrains.annotations.NotNull;

import thaumcraft.common.Thaumcraft;
import thaumcraft.common.lib.research.ResearchManager;
import thaumcraft.common.tiles.TileInfusionMatrix;
import thaumcraft.common.tiles.TilePedestal;

/**
 * Acts both as the AE crafting provider that advertises the patterns and as the medium that
 * receives pushes for them, so provideCrafting registers this same tile as the medium for every
 * pattern.
 */
public class TileInfusionPatternAssembly extends TileEntity implements IGridHost, IGridProxyable, IActionHost, ICraftingProvider, ICraftingMedium {

    /**
     * Two pages of PATTERN_PAGE_SIZE give the 108 slots; getMaxPatternPage returns 1 to match, so
     * page indexes are 0 and 1.
     */
    public static final int PATTERN_TOTAL = 108;
    public static final int PATTERN_PAGE_SIZE = 54;
    /**
     * Capacity of one job's buffer in single items; pushPattern refuses a recipe with more items
     * than this, and the preview inventory reports this many slots.
     */
    public static final int BUFFER_TOTAL = 54;
    /**
     * Horizontal reach for locating the altar (a square of ±8 around this block) and for
     * collecting pedestals (a circle of radius 8 around the center); the vertical reach is ±2 in
     * both.
     */
    public static final int PEDESTAL_SCAN_RADIUS = 8;

    /**
     * Limits for the three waiting phases, counted once per update; each trips on the first count
     * above it, e.g. the dispatch limit on the 201st counted attempt.
     */
    private static final int DISPATCH_TIMEOUT_TICKS = 200;
    private static final int START_TIMEOUT_TICKS = 400;
    private static final int RUN_TIMEOUT_TICKS = 12000;

    /**
     * Parallel arrays: jobs[i] holds the buffered inputs and phase flags for the pattern in
     * patternSlots[i].
     */
    private final ItemStack[] patternSlots = new ItemStack[PATTERN_TOTAL];
    private final PatternJob[] jobs = new PatternJob[PATTERN_TOTAL];

    private int patternPage = 0;
    private int pedestalCenterX = 0;
    private int pedestalCenterY = 0;
    private int pedestalCenterZ = 0;
    private String ownerName = "";

    /**
     * The single job the update loop is driving, or -1; while it is set, no other queued job is
     * considered and isBusy reports true to AE.
     */
    private int activeJobSlot = -1;

    /**
     * State of one slot's craft. Normal path: pending and waitingForDispatch with a filled buffer,
     * then waitingForCraftFinish with an empty buffer once the items sit on the altar, with
     * infusionStarted flipping when the matrix reports crafting.
     */
    private static class PatternJob {
        private final ItemStack[] buffer = new ItemStack[BUFFER_TOTAL];

        private boolean pending = false;
        private boolean waitingForDispatch = false;
        private boolean waitingForCraftFinish = false;
        private boolean infusionStarted = false;

        /**
         * Each counter belongs to one phase and is zeroed when that phase begins: dispatch
         * attempts, ticks until the matrix starts, and ticks while it runs.
         */
        private int dispatchWaitTicks = 0;
        private int craftWaitTicks = 0;
        private int craftRunTicks = 0;

        private void resetAll() {
            pending = false;
            waitingForDispatch = false;
            waitingForCraftFinish = false;
            infusionStarted = false;
            dispatchWaitTicks = 0;
            craftWaitTicks = 0;
            craftRunTicks = 0;
            clearBuffer();
        }

        /**
         * Same as resetAll but leaves the buffered items in place.
         */
        private void clearStateOnly() {
            pending = false;
            waitingForDispatch = false;
            waitingForCraftFinish = false;
            infusionStarted = false;
            dispatchWaitTicks = 0;
            craftWaitTicks = 0;
            craftRunTicks = 0;
        }

        private void clearBuffer() {
            java.util.Arrays.fill(buffer, null);
        }

        /**
         * Scans the whole buffer because entries can have gaps, for instance after
         * returnBufferedItemsToAe pushes some entries out or after loading by BufferSlot index.
         */
        private boolean hasAnyBuffer() {
            for (int i = 0; i < BUFFER_TOTAL; i++) {
                if (buffer[i] != null) return true;
            }
            return false;
        }
    }

    /**
     * Every slot gets its job object here; afterwards jobs are reset in place and never replaced.
     */
    public TileInfusionPatternAssembly() {
        for (int i = 0; i < PATTERN_TOTAL; i++) {
            jobs[i] = new PatternJob();
        }
    }

    public int getPatternPage() {
        return patternPage;
    }

    /**
     * Clamps to 0..getMaxPatternPage(): 5 becomes 1 and -3 becomes 0. Only an actual change sends
     * a sync.
     */
    public void setPatternPage(int page) {
        if (page < 0) page = 0;
        if (page > getMaxPatternPage()) page = getMaxPatternPage();
        if (this.patternPage != page) {
            this.patternPage = page;
            markForSync();
        }
    }

    public int getMaxPatternPage() {
        return 1;
    }

    public boolean isBusyState() {
        return activeJobSlot >= 0;
    }

    public int getActiveJobSlot() {
        return activeJobSlot;
    }

    /**
     * Slot queries return false for out-of-range slots instead of throwing.
     */
    public boolean isSlotPending(int slot) {
        return isValidPatternSlot(slot) && jobs[slot].pending;
    }

    public boolean isSlotWaitingForDispatch(int slot) {
        return isValidPatternSlot(slot) && jobs[slot].waitingForDispatch;
    }

    public boolean isSlotWaitingForCraftFinish(int slot) {
        return isValidPatternSlot(slot) && jobs[slot].waitingForCraftFinish;
    }

    public boolean isSlotInfusionStarted(int slot) {
        return isValidPatternSlot(slot) && jobs[slot].infusionStarted;
    }

    public int getPedestalCenterX() {
        return pedestalCenterX;
    }

    public int getPedestalCenterY() {
        return pedestalCenterY;
    }

    public int getPedestalCenterZ() {
        return pedestalCenterZ;
    }

    /**
     * Stores the center without checking it; getCoreInventory and getInfusionMatrix rescan and
     * overwrite it when the position doesn't hold the expected tiles.
     */
    public void setPedestalCenter(int x, int y, int z) {
        this.pedestalCenterX = x;
        this.pedestalCenterY = y;
        this.pedestalCenterZ = z;
        markForSync();
    }

    /**
     * Requires that this tile is still the one at its position and that the player is within
     * squared distance 64 of the block center, i.e. 8 blocks.
     */
    public boolean isUseableByPlayer(EntityPlayer player) {
        return this.field_145850_b != null
                && this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this
                && player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }

    /**
     * Any item implementing ICraftingPatternItem is accepted here; whether it decodes to a pattern
     * is only found out in provideCrafting and findPatternSlot.
     */
    public boolean isValidPatternItem(ItemStack stack) {
        return stack != null && stack.func_77973_b() instanceof ICraftingPatternItem;
    }

    private boolean isValidPatternSlot(int slot) {
        return slot >= 0 && slot < PATTERN_TOTAL;
    }

    /**
     * Each call returns a new stateless view over patternSlots, so every view sees the live
     * contents.
     */
    public IInventory getPatternInventory() {
        return new IInventory() {
            public int func_70302_i_() {
                return PATTERN_TOTAL;
            }

            public ItemStack func_70301_a(int slot) {
                return isValidPatternSlot(slot) ? patternSlots[slot] : null;
            }

            public ItemStack func_70298_a(int slot, int amount) {
                return decrPatternStackSize(slot, amount);
            }

            // Taking a pattern out discards its whole job, buffered inputs included, and tells AE
            // the pattern set changed.
            public ItemStack func_70304_b(int slot) {
                if (!isValidPatternSlot(slot)) return null;

                ItemStack stack = patternSlots[slot];
                patternSlots[slot] = null;
                clearJob(slot);
                markForSync();
                notifyPatternChange();
                return stack;
            }

            public void func_70299_a(int slot, ItemStack stack) {
                if (!isValidPatternSlot(slot)) return;
                // A non-pattern item is ignored without an error, and the slot keeps its old
                // content.
                if (stack != null && !isValidPatternItem(stack)) return;

                if (stack != null) {
                    // Stores a one-item copy, so the caller's stack is untouched and the slot
                    // holds exactly one pattern.
                    stack = stack.func_77946_l();
                    stack.field_77994_a = 1;
                }

                patternSlots[slot] = stack;

                // Only emptying a slot drops its job; putting a different pattern over an existing
                // one keeps the old job's flags and buffer under the new pattern.
                if (stack == null) {
                    clearJob(slot);
                }

                markForSync();
                notifyPatternChange();
            }

            public String func_145825_b() {
                return "m3ecore.infusion_pattern_assembly.pattern";
            }

            public boolean func_145818_k_() {
                return false;
            }

            public int func_70297_j_() {
                return 1;
            }

            // Any dirty mark made through this view also triggers a client sync.
            public void func_70296_d() {
                markForSync();
            }

            public boolean func_70300_a(EntityPlayer player) {
                return isUseableByPlayer(player);
            }

            public void func_70295_k_() {
            }

            public void func_70305_f() {
            }

            public boolean func_94041_b(int slot, ItemStack stack) {
                return isValidPatternItem(stack);
            }
        };
    }

    /**
     * Read-only view of the current page: index i shows the first buffered stack of pattern slot
     * page*54+i, not buffer entry i, so on page 1 index 3 reads slot 57. Writes do nothing, and
     * the view accepts no items and no player.
     */
    public IInventory getCurrentPageBufferPreviewInventory() {
        return new IInventory() {
            public int func_70302_i_() {
                return BUFFER_TOTAL;
            }

            public ItemStack func_70301_a(int index) {
                int base = patternPage * PATTERN_PAGE_SIZE;
                int slot = base + index;
                if (!isValidPatternSlot(slot)) return null;

                // Looks for the first filled entry rather than entry 0 because the buffer can
                // contain gaps.
                for (int i = 0; i < BUFFER_TOTAL; i++) {
                    if (jobs[slot].buffer[i] != null) {
                        return jobs[slot].buffer[i];
                    }
                }
                return null;
            }

            public ItemStack func_70298_a(int index, int amount) {
                return null;
            }

            public ItemStack func_70304_b(int index) {
                return null;
            }

            public void func_70299_a(int index, ItemStack stack) {
            }

            public String func_145825_b() {
                return "m3ecore.infusion_pattern_assembly.page_buffer_preview";
            }

            public boolean func_145818_k_() {
                return false;
            }

            public int func_70297_j_() {
                return 64;
            }

            public void func_70296_d() {
            }

            public boolean func_70300_a(EntityPlayer player) {
                return false;
            }

            public void func_70295_k_() {
            }

            public void func_70305_f() {
            }

            public boolean func_94041_b(int index, ItemStack stack) {
                return false;
            }
        };
    }

    private ItemStack decrPatternStackSize(int slot, int amount) {
        if (!isValidPatternSlot(slot) || patternSlots[slot] == null) return null;

        ItemStack result;
        // Pattern slots normally hold one item, so any amount of 1 or more takes the whole stack
        // and drops the job. The split branch only matters for larger stacks, such as ones loaded
        // from NBT, which keep their saved size.
        if (patternSlots[slot].field_77994_a <= amount) {
            result = patternSlots[slot];
            patternSlots[slot] = null;
            clearJob(slot);
        } else {
            result = patternSlots[slot].func_77979_a(amount);
            if (patternSlots[slot].field_77994_a <= 0) {
                patternSlots[slot] = null;
                clearJob(slot);
            }
        }

        markForSync();
        notifyPatternChange();
        return result;
    }

    /**
     * Releases activeJobSlot if it points here, so the update loop never keeps driving a job that
     * was wiped.
     */
    private void clearJob(int slot) {
        if (!isValidPatternSlot(slot)) return;
        if (activeJobSlot == slot) activeJobSlot = -1;
        jobs[slot].resetAll();
    }

    // AE

    private AENetworkProxy proxy;

    private boolean syncing = false;

    private boolean aeReadyQueued = false;
    private boolean aeReadyDone = false;

    /**
     * Created lazily on first use, which can be from NBT reading, with every side valid for
     * connections.
     */
    public AENetworkProxy getProxy() {
        if (this.proxy == null) {
            this.proxy = new AENetworkProxy(this, "m3ecore.infusion_pattern_assembly", null, true);
            this.proxy.setValidSides(EnumSet.allOf(ForgeDirection.class));
        }
        return this.proxy;
    }

    @Override
    public DimensionalCoord getLocation() {
        return new DimensionalCoord(this);
    }

    @Override
    public void gridChanged() {
    }

    @Override
    public IGridNode getGridNode(ForgeDirection dir) {
        return getProxy().getNode();
    }

    @Override
    public AECableType getCableConnectionType(ForgeDirection dir) {
        return AECableType.SMART;
    }

    /**
     * Removes this block through func_147480_a with the flag true when AE reports a security
     * break.
     */
    @Override
    public void securityBreak() {
        if (this.field_145850_b != null) {
            this.field_145850_b.func_147480_a(this.field_145851_c, this.field_145848_d, this.field_145849_e, true);
        }
    }

    /**
     * On the server, defers the proxy's onReady to the next func_145845_h call; until it has run,
     * aeReadyDone keeps pattern-change events from being posted.
     */
    @Override
    public void func_145829_t() {
        super.func_145829_t();
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
            this.aeReadyQueued = true;
            this.aeReadyDone = false;
        }
    }

    /**
     * Clears the readiness flags first, so a queued onReady is dropped, then invalidates the proxy
     * only if one was ever created.
     */
    @Override
    public void func_145843_s() {
        this.aeReadyQueued = false;
        this.aeReadyDone = false;
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K && this.proxy != null) {
            this.proxy.invalidate();
        }
        super.func_145843_s();
    }

    /**
     * Same flag reset as invalidation, so a queued onReady does not run after the chunk unload.
     */
    @Override
    public void onChunkUnload() {
        this.aeReadyQueued = false;
        this.aeReadyDone = false;
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K && this.proxy != null) {
            this.proxy.onChunkUnload();
        }
        super.onChunkUnload();
    }

    @Override
    public appeng.api.networking.IGridNode getActionableNode() {
        return getProxy().getNode();
    }

    /**
     * Posts a pattern-change event so the grid can refresh this provider's patterns. It is skipped
     * on the client, before onReady has run and when there is no grid, and errors are swallowed so
     * inventory edits never fail because of AE.
     */
    private void notifyPatternChange() {
        if (this.field_145850_b == null || this.field_145850_b.field_72995_K) return;
        if (!this.aeReadyDone) return;
        try {
            if (getProxy().getGrid() != null) {
                getProxy().getGrid().postEvent(
                        new MENetworkCraftingPatternChange(this, getGridNode(ForgeDirection.UNKNOWN))
                );
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Offers every decodable pattern with this tile as its medium; a slot whose pattern throws or
     * decodes to null is skipped without affecting the others.
     */
    @Override
    public void provideCrafting(ICraftingProviderHelper helper) {
        for (int i = 0; i < PATTERN_TOTAL; i++) {
            ItemStack stack = patternSlots[i];
            if (stack == null) continue;

            Item item = stack.func_77973_b();
            if (!(item instanceof ICraftingPatternItem)) continue;

            ICraftingPatternItem patternItem = (ICraftingPatternItem) item;

            try {
                // Decoded against this world on every call; nothing is cached between calls.
                appeng.api.networking.crafting.ICraftingPatternDetails details =
                        patternItem.getPatternForItem(stack, this.field_145850_b);
                if (details != null) {
                    helper.addCraftingOption(this, details);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Only buffers the inputs. Returning true tells AE the push was accepted; the items reach the
     * altar on a later tick. Refused while this slot already has job state, without a detected
     * altar, for an empty table, for more than 54 inputs, or for more inputs than the altar has
     * pedestals for.
     */
    @Override
    public boolean pushPattern(appeng.api.networking.crafting.ICraftingPatternDetails patternDetails,
                               InventoryCrafting table) {
        // Pushes are refused without a world and when field_72995_K is set.
        if (this.field_145850_b == null || this.field_145850_b.field_72995_K) return false;
        if (patternDetails == null || table == null) return false;

        // Maps AE's pattern details back to one of this tile's slots; a push is refused when no
        // slot matches.
        int slot = findPatternSlot(patternDetails);
        if (!isValidPatternSlot(slot) || patternSlots[slot] == null) return false;

        PatternJob job = jobs[slot];
        // One job per slot: a second push for the same slot is refused until the earlier job has
        // finished or been cleared.
        if (job.pending || job.waitingForDispatch || job.waitingForCraftFinish || job.hasAnyBuffer()) {
            return false;
        }

        if (!isTc4StructureValid()) return false;

        // Copies in table index order, one entry per item, so the first non-empty table slot gives
        // the core item.
        List<ItemStack> inputs = collectInputsFromCraftingTable(table);
        if (inputs.isEmpty()) return false;
        if (inputs.size() > BUFFER_TOTAL) return false;
        // The first input goes on the core and each other input on its own pedestal, so 9 inputs
        // need at least 8 pedestals in the scan circle. Pedestal contents are checked later, at
        // dispatch.
        if (inputs.size() - 1 > getPedestalInventories().size()) return false;

        writeInputsToJobBuffer(slot, inputs);

        // Queues the job for tryStartNextPendingJob, which scans from slot 0, so lower slots go
        // first when several jobs are ready.
        job.pending = true;
        job.waitingForDispatch = true;
        job.waitingForCraftFinish = false;
        job.infusionStarted = false;
        job.dispatchWaitTicks = 0;
        job.craftWaitTicks = 0;
        job.craftRunTicks = 0;

        markForSync();
        return true;
    }

    /**
     * Busy covers only the single active job; jobs still queued do not make the tile busy.
     */
    @Override
    public boolean isBusy() {
        return activeJobSlot >= 0;
    }

    /**
     * Lowest slot wins in each pass, so when two slots hold equivalent patterns the earlier one
     * receives the match.
     */
    private int findPatternSlot(appeng.api.networking.crafting.ICraftingPatternDetails targetDetails) {
        if (targetDetails == null) return -1;

        // 1. 最优先：严格同一对象引用
        for (int i = 0; i < PATTERN_TOTAL; i++) {
            ItemStack stack = patternSlots[i];
            if (stack == null) continue;

            try {
                // Each slot decodes inside its own try, so one broken pattern doesn't stop the
                // search.
                if (!(stack.func_77973_b() instanceof ICraftingPatternItem)) continue;

                ICraftingPatternItem patternItem = (ICraftingPatternItem) stack.func_77973_b();
                appeng.api.networking.crafting.ICraftingPatternDetails details =
                        patternItem.getPatternForItem(stack, this.field_145850_b);

                if (details == targetDetails) {
                    return i;
                }
            } catch (Throwable ignored) {
            }
        }

        // 2. 次优先：尝试按“输入输出完全等价”匹配
        for (int i = 0; i < PATTERN_TOTAL; i++) {
            ItemStack stack = patternSlots[i];
            if (stack == null) continue;

            try {
                Item item = stack.func_77973_b();
                if (!(item instanceof ICraftingPatternItem)) continue;

                ICraftingPatternItem patternItem = (ICraftingPatternItem) item;
                appeng.api.networking.crafting.ICraftingPatternDetails details =
                        patternItem.getPatternForItem(stack, this.field_145850_b);

                // Inputs are compared first and outputs only if the inputs match. Amounts play no
                // part, only item, func_77960_j value and func_77970_a.
                if (isPatternDetailsEquivalent(details, targetDetails)) {
                    return i;
                }
            } catch (Throwable ignored) {
            }
        }

        return -1;
    }

    /**
     * Any exception while reading inputs or outputs counts as not equivalent.
     */
    private boolean isPatternDetailsEquivalent(appeng.api.networking.crafting.ICraftingPatternDetails a,
                                               appeng.api.networking.crafting.ICraftingPatternDetails b) {
        if (a == null || b == null) return false;

        try {
            appeng.api.storage.data.IAEItemStack[] aInputs = a.getInputs();
            appeng.api.storage.data.IAEItemStack[] bInputs = b.getInputs();
            appeng.api.storage.data.IAEItemStack[] aOutputs = a.getOutputs();
            appeng.api.storage.data.IAEItemStack[] bOutputs = b.getOutputs();

            if (!areAeStackArraysEquivalent(aInputs, bInputs)) {
                return false;
            }

            return areAeStackArraysEquivalent(aOutputs, bOutputs);
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Order-independent match that removes each matched element from a copy of b, so duplicates
     * must occur equally often. [A,B,A] against [A,A,B] matches; [A,A,B] against [A,B,B] fails at
     * the second A. Two null arrays are equivalent, one null array is not.
     */
    private boolean areAeStackArraysEquivalent(appeng.api.storage.data.IAEItemStack[] a,
                                               appeng.api.storage.data.IAEItemStack[] b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        if (a.length != b.length) return false;

        java.util.List<appeng.api.storage.data.IAEItemStack> bList = new java.util.ArrayList<>();
        java.util.Collections.addAll(bList, b);

        for (appeng.api.storage.data.IAEItemStack itemA : a) {
            boolean matched = false;
            for (int j = 0; j < bList.size(); j++) {
                appeng.api.storage.data.IAEItemStack itemB = bList.get(j);
                if (areAeStacksEquivalent(itemA, itemB)) {
                    bList.remove(j);
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                return false;
            }
        }

        // With equal lengths and one removal per matched element, the list is already empty when
        // this line is reached.
        return bList.isEmpty();
    }

    /**
     * Compares the converted ItemStacks by item identity, func_77960_j and func_77970_a, ignoring
     * stack size; two nulls, or two stacks that both convert to null, count as equal.
     */
    private boolean areAeStacksEquivalent(appeng.api.storage.data.IAEItemStack a,
                                          appeng.api.storage.data.IAEItemStack b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;

        ItemStack sa = a.getItemStack();
        ItemStack sb = b.getItemStack();

        if (sa == null && sb == null) return true;
        if (sa == null || sb == null) return false;

        if (sa.func_77973_b() != sb.func_77973_b()) return false;
        if (sa.func_77960_j() != sb.func_77960_j()) return false;

        return ItemStack.func_77970_a(sa, sb);
    }


    private boolean areStackArraysEquivalent(ItemStack[] a, ItemStack[] b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        if (a.length != b.length) return false;

        java.util.List<ItemStack> bList = new java.util.ArrayList<>();
        java.util.Collections.addAll(bList, b);

        for (ItemStack itemA : a) {
            boolean matched = false;
            for (int j = 0; j < bList.size(); j++) {
                ItemStack itemB = bList.get(j);
                if (areStacksEquivalent(itemA, itemB)) {
                    bList.remove(j);
                    matched = true;
                    break;
                }
            }
            if (!matched) return false;
        }

        return bList.isEmpty();
    }

    private boolean areStacksEquivalent(ItemStack a, ItemStack b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;

        if (a.func_77973_b() != b.func_77973_b()) return false;
        if (a.func_77960_j() != b.func_77960_j()) return false;

        return ItemStack.func_77970_a(a, b);
    }


// TE life and update

    @Override
    public void func_145845_h() {
        super.func_145845_h();
        // All job handling runs on the server only; the client just mirrors state from packets.
        if (this.field_145850_b == null) return;
        if (this.field_145850_b.field_72995_K) return;

        // First update after validate: brings the AE node up, then rebuilds job state from what
        // was loaded. If onReady throws, aeReadyQueued is already false, so it is not retried
        // until the next validate and recovery does not run.
        if (this.aeReadyQueued && !this.aeReadyDone) {
            this.aeReadyQueued = false;
            try {
                getProxy().onReady();
                this.aeReadyDone = true;
                recoverStateAfterLoad();
            } catch (Throwable t) {
                M3ECore.logger.error("updateEntity: onReady failed", t);
            }
        }

        // At most one job advances per update; while a job is active, tryStartNextPendingJob is
        // not called.
        if (activeJobSlot >= 0) {
            tickActiveJob(activeJobSlot);
            return;
        }

        tryStartNextPendingJob();
    }

    /**
     * Activates the first queued job, from slot 0 upward, whose inputs fit the altar right now and
     * makes its first dispatch attempt in the same call. Nothing starts while the matrix already
     * reports crafting.
     */
    private void tryStartNextPendingJob() {
        if (isInfusionRunning()) return;

        for (int i = 0; i < PATTERN_TOTAL; i++) {
            PatternJob job = jobs[i];
            if (patternSlots[i] == null) continue;
            if (job == null) continue;

            // A job needs all three conditions; a job already on the altar has an empty buffer and
            // is skipped.
            boolean eligible = job.pending && job.waitingForDispatch && job.hasAnyBuffer();
            if (!eligible) continue;

            if (canDispatchJobNow(i)) {
                activeJobSlot = i;
                tickWaitingForDispatch(i);
                return;
            }
        }
    }

    /**
     * Routes to the handler for the job's current phase. An inconsistent state (slot out of range,
     * job no longer pending, neither phase flag set) drops activeJobSlot to -1 without touching
     * the job.
     */
    private void tickActiveJob(int slot) {
        if (!isValidPatternSlot(slot)) {
            activeJobSlot = -1;
            return;
        }

        PatternJob job = jobs[slot];
        if (job == null) {
            activeJobSlot = -1;
            return;
        }

        if (!job.pending) {
            activeJobSlot = -1;
            return;
        }

        if (job.waitingForDispatch) {
            tickWaitingForDispatch(slot);
            return;
        }

        if (job.waitingForCraftFinish) {
            tickWaitingForCraftFinish(slot);
            return;
        }

        activeJobSlot = -1;
    }

    /**
     * Tries to place the items on every update. On success the job moves to the craft-finish phase
     * and the matrix is started. On failure the slot is released, either at once when the altar is
     * no longer ready or after the dispatch limit, and the job stays queued in both cases.
     */
    private void tickWaitingForDispatch(int slot) {
        if (!isValidPatternSlot(slot)) {
            activeJobSlot = -1;
            return;
        }

        PatternJob job = jobs[slot];
        if (job == null) {
            activeJobSlot = -1;
            return;
        }

        // Counted before the attempt, so the limit check below trips on the 201st failed attempt.
        job.dispatchWaitTicks++;

        boolean success = tryDispatchJob(slot);
        if (success) {
            job.waitingForDispatch = false;
            job.waitingForCraftFinish = true;
            job.infusionStarted = false;
            job.craftWaitTicks = 0;
            job.craftRunTicks = 0;
            // Activates the matrix and starts its crafting; if that fails, the start timeout in
            // tickWaitingForCraftFinish pulls the items back.
            notifyInfusionMatrixAfterDispatch();
            markForSync();
            return;
        }

        // The altar is no longer ready, for example a pedestal has gained an item: the slot is
        // released at once and the job stays queued.
        if (!canDispatchJobNow(slot)) {
            activeJobSlot = -1;
            return;
        }

        // Past the limit the slot is released and the count restarts; the next scan starts again
        // from slot 0, so this job can be picked again.
        if (job.dispatchWaitTicks > DISPATCH_TIMEOUT_TICKS) {
            job.dispatchWaitTicks = 0;
            activeJobSlot = -1;
            markForSync();
        }
    }

    /**
     * Two phases keyed on infusionStarted. Before the start it waits up to 400 ticks for the
     * matrix to report crafting, then pulls the altar's items back into the buffer and requeues.
     * After the start it waits for crafting to stop and finishes, or does the same recovery after
     * 12000 running ticks.
     */
    private void tickWaitingForCraftFinish(int slot) {
        PatternJob job = jobs[slot];
        boolean runningNow = isInfusionRunning();

        // The wait counter goes up before the check; if the matrix reports crafting on the 3rd
        // check, infusionStarted is set with craftWaitTicks at 3 and the run counter starts from
        // 0.
        if (!job.infusionStarted) {
            job.craftWaitTicks++;

            if (runningNow) {
                job.infusionStarted = true;
                job.craftRunTicks = 0;
                markForSync();
                return;
            }

            if (job.craftWaitTicks > START_TIMEOUT_TICKS) {
                recoverDispatchedItemsToJobBuffer(slot);
                resetJobAfterFailure(slot);
            }
            return;
        }

        job.craftRunTicks++;

        // The run limit is only checked while crafting continues; once crafting stops, finishJob
        // runs however long it took.
        if (runningNow) {
            if (job.craftRunTicks > RUN_TIMEOUT_TICKS) {
                recoverDispatchedItemsToJobBuffer(slot);
                resetJobAfterFailure(slot);
            }
            return;
        }

        // Crafting has stopped, so finishJob moves whatever now sits on the core into AE.
        finishJob(slot);
    }

    /**
     * Read-only readiness check used by the queue scan and the retry path. It needs a usable
     * structure, buffered inputs, an empty core and, for N inputs, the first N-1 pedestals in
     * sorted order empty, with no infusion running. Pedestals beyond those N-1 may hold items.
     */
    private boolean canDispatchJobNow(int slot) {
        if (!isValidPatternSlot(slot)) return false;
        if (!isTc4StructureUsable()) return false;

        PatternJob job = jobs[slot];
        if (job == null) return false;
        if (!job.hasAnyBuffer()) return false;

        List<ItemStack> bufferedInputs = collectJobBufferedInputs(slot);
        if (bufferedInputs == null || bufferedInputs.isEmpty()) {
            return false;
        }

        IInventory coreInventory = getCoreInventory();
        List<IInventory> pedestals = getPedestalInventories();

        if (coreInventory == null || coreInventory.func_70302_i_() <= 0) {
            return false;
        }

        // Only slot 0 of the core is used anywhere in this class; any item there, including an
        // earlier result AE hasn't taken, blocks dispatch.
        ItemStack coreStack = coreInventory.func_70301_a(0);
        if (coreStack != null) {
            return false;
        }

        // One input is the core item, so 5 buffered inputs need pedestals 0 to 3 in the order from
        // getPedestalInventories.
        int requiredPedestals = bufferedInputs.size() - 1;
        if (requiredPedestals < 0) requiredPedestals = 0;

        if (pedestals == null || pedestals.size() < requiredPedestals) {
            return false;
        }

        boolean ready = areTargetPedestalsReady(pedestals, requiredPedestals);
        boolean infusionRunning = isInfusionRunning();

        return ready && !infusionRunning;
    }

    /**
     * Repeats the readiness checks before writing anything, then places the items. The buffer is
     * cleared only after doDispatch succeeds, so a failed placement keeps the inputs.
     */
    private boolean tryDispatchJob(int slot) {
        if (!isTc4StructureUsable()) return false;

        List<ItemStack> bufferedInputs = collectJobBufferedInputs(slot);
        if (bufferedInputs.isEmpty()) return false;

        IInventory coreInventory = getCoreInventory();
        List<IInventory> pedestals = getPedestalInventories();
        if (coreInventory == null || coreInventory.func_70302_i_() <= 0 || pedestals == null) {
            return false;
        }

        // The buffer keeps crafting-table order, so the first non-empty table slot becomes the
        // core item and the rest go to pedestals in sorted order.
        ItemStack coreStack = bufferedInputs.get(0);

        List<ItemStack> pedestalStacks = new ArrayList<>();
        for (int i = 1; i < bufferedInputs.size(); i++) {
            pedestalStacks.add(bufferedInputs.get(i));
        }

        if (pedestalStacks.size() > pedestals.size()) {
            return false;
        }

        if (!isCoreEmpty(coreInventory)) {
            return false;
        }

        if (!areTargetPedestalsReady(pedestals, pedestalStacks.size())) {
            return false;
        }

        if (isInfusionRunning()) {
            return false;
        }

        boolean dispatched = doDispatch(coreInventory, coreStack, pedestals, pedestalStacks);
        if (!dispatched) {
            return false;
        }

        clearJobBuffer(slot);
        markForSync();
        return true;
    }

    /**
     * Writes one-item copies: the core first, then pedestal i gets pedestalStacks[i]. A null or
     * slotless pedestal part-way through undoes everything placed so far.
     */
    private boolean doDispatch(IInventory coreInventory, ItemStack coreStack,
                               List<IInventory> pedestals, List<ItemStack> pedestalStacks) {
        if (coreInventory == null || coreStack == null) return false;

        coreInventory.func_70299_a(0, copySingleStack(coreStack));

        for (int i = 0; i < pedestalStacks.size(); i++) {
            IInventory pedestal = pedestals.get(i);
            ItemStack stack = pedestalStacks.get(i);

            if (pedestal == null || pedestal.func_70302_i_() <= 0 || stack == null) {
                rollbackDispatch(coreInventory, pedestals, i);
                return false;
            }

            pedestal.func_70299_a(0, copySingleStack(stack));
        }

        // Marks the core and every scanned pedestal as changed, not only the ones written.
        coreInventory.func_70296_d();
        for (IInventory inv : pedestals) {
            if (inv != null) {
                inv.func_70296_d();
            }
        }

        return true;
    }

    /**
     * Clears the core and pedestals 0 to attemptedPedestalCount-1, so a failure at i=3 clears
     * pedestals 0, 1 and 2. They are set to null rather than restored, since they were checked
     * empty just before the placement.
     */
    private void rollbackDispatch(IInventory coreInventory, List<IInventory> pedestals, int attemptedPedestalCount) {
        if (coreInventory != null && coreInventory.func_70302_i_() > 0) {
            coreInventory.func_70299_a(0, null);
            coreInventory.func_70296_d();
        }

        for (int i = 0; i < attemptedPedestalCount; i++) {
            IInventory pedestal = pedestals.get(i);
            if (pedestal != null && pedestal.func_70302_i_() > 0) {
                pedestal.func_70299_a(0, null);
                pedestal.func_70296_d();
            }
        }
    }

    private boolean isCoreEmpty(IInventory coreInventory) {
        return coreInventory.func_70301_a(0) == null;
    }

    /**
     * Checks only the first requiredCount pedestals: each must exist, have a slot and be empty in
     * slot 0. A requiredCount of 0 always passes.
     */
    private boolean areTargetPedestalsReady(List<IInventory> pedestals, int requiredCount) {
        if (pedestals.size() < requiredCount) return false;

        for (int i = 0; i < requiredCount; i++) {
            IInventory pedestal = pedestals.get(i);
            if (pedestal == null || pedestal.func_70302_i_() <= 0) {
                return false;
            }
            if (pedestal.func_70301_a(0) != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Expands stacks into single items in table index order; a table slot holding 3 items adds 3
     * entries, so buffer size and pedestal needs follow item count, not slot count.
     */
    private List<ItemStack> collectInputsFromCraftingTable(InventoryCrafting table) {
        List<ItemStack> list = new ArrayList<>();
        for (int i = 0; i < table.func_70302_i_(); i++) {
            ItemStack stack = table.func_70301_a(i);
            for (int n = 0; stack != null && n < stack.field_77994_a; n++) {
                list.add(copySingleStack(stack));
            }
        }
        return list;
    }

    /**
     * Returns copies with the gaps skipped, so editing the list never changes the buffer; an
     * invalid slot gives an empty list.
     */
    private List<ItemStack> collectJobBufferedInputs(int slot) {
        List<ItemStack> list = new ArrayList<>();
        if (!isValidPatternSlot(slot)) return list;

        PatternJob job = jobs[slot];
        for (int i = 0; i < BUFFER_TOTAL; i++) {
            ItemStack stack = job.buffer[i];
            if (stack == null) continue;
            list.add(stack.func_77946_l());
        }
        return list;
    }

    /**
     * Replaces the whole buffer; anything past 54 entries would be dropped, but pushPattern
     * refuses such input first.
     */
    private void writeInputsToJobBuffer(int slot, List<ItemStack> inputs) {
        if (!isValidPatternSlot(slot)) return;

        PatternJob job = jobs[slot];
        job.clearBuffer();

        for (int i = 0; i < inputs.size() && i < BUFFER_TOTAL; i++) {
            job.buffer[i] = inputs.get(i) == null ? null : inputs.get(i).func_77946_l();
        }

        markForSync();
    }

    private void clearJobBuffer(int slot) {
        if (!isValidPatternSlot(slot)) return;
        jobs[slot].clearBuffer();
        markForSync();
    }

    public boolean slotHasBufferedItems(int slot) {
        return isValidPatternSlot(slot) && jobs[slot].hasAnyBuffer();
    }

    /**
     * Returns the stored stack itself, not a copy, so changes to it alter the job's buffer.
     */
    public ItemStack getBufferedStackInSlot(int patternSlot, int bufferIndex) {
        if (!isValidPatternSlot(patternSlot)) return null;
        if (bufferIndex < 0 || bufferIndex >= BUFFER_TOTAL) return null;
        return jobs[patternSlot].buffer[bufferIndex];
    }

    /**
     * Every stack that reaches the altar or a buffer passes through here or through
     * collectInputsFromCraftingTable, so each holds one item.
     */
    private ItemStack copySingleStack(ItemStack stack) {
        if (stack == null) return null;
        ItemStack copy = stack.func_77946_l();
        copy.field_77994_a = 1;
        return copy;
    }

    /**
     * Moves the core's result into AE. With no core found nothing changes and the next update
     * tries again. A partial insert leaves the rest on the core and keeps the job active, so the
     * insert is retried on each update. A full insert clears the core and resets the job.
     */
    private void finishJob(int slot) {
        if (!isValidPatternSlot(slot)) {
            activeJobSlot = -1;
            return;
        }

        PatternJob job = jobs[slot];
        if (job == null) {
            activeJobSlot = -1;
            return;
        }

        IInventory coreInv = getCoreInventory();
        if (coreInv == null) {
            return;
        }

        // An empty core after crafting counts as a failure; the buffer was emptied at dispatch, so
        // resetJobAfterFailure leaves the job idle.
        ItemStack resultOnCore = coreInv.func_70301_a(0);
        if (resultOnCore == null) {
            resetJobAfterFailure(slot);
            return;
        }

        // A copy is pushed, so the core keeps its stack until the AE result is known.
        ItemStack remain = pushBufferedStackToAe(resultOnCore.func_77946_l());
        if (remain != null && remain.field_77994_a > 0) {
            // 成品运不回 ae 网络就不要直接清掉 core，避免成品丢失；只留下 ae 没收下的部分
            coreInv.func_70299_a(0, remain);
            coreInv.func_70296_d();
            return;
        }

        coreInv.func_70299_a(0, null);
        coreInv.func_70296_d();

        job.resetAll();
        if (activeJobSlot == slot) {
            activeJobSlot = -1;
        }
        markForSync();
    }

    /**
     * Returns null when everything was stored and the leftover stack after a partial insert. The
     * unchanged input object comes back when the grid, storage cache, item inventory or AE stack
     * is missing or anything throws; returnBufferedItemsToAe compares against that identity.
     */
    private ItemStack pushBufferedStackToAe(ItemStack stack) {
        if (stack == null || stack.field_77994_a <= 0) {
            return null;
        }

        try {
            appeng.api.networking.IGrid grid = getProxy().getGrid();
            if (grid == null) {
                return stack;
            }

            appeng.api.networking.storage.IStorageGrid storageGrid =
                    grid.getCache(appeng.api.networking.storage.IStorageGrid.class);
            if (storageGrid == null) {
                return stack;
            }

            appeng.api.storage.IMEMonitor<appeng.api.storage.data.IAEItemStack> itemInventory =
                    storageGrid.getItemInventory();
            if (itemInventory == null) {
                return stack;
            }

            appeng.api.storage.data.IAEItemStack toInsert =
                    appeng.api.AEApi.instance().storage().createItemStack(stack.func_77946_l());
            if (toInsert == null) {
                return stack;
            }

            // The insert is attributed to this tile as a machine source.
            appeng.api.networking.security.BaseActionSource actionSource =
                    new appeng.api.networking.security.MachineSource(this);

            // MODULATE performs the insert for real, not as a simulation.
            appeng.api.storage.data.IAEItemStack notInserted =
                    itemInventory.injectItems(toInsert, appeng.api.config.Actionable.MODULATE, actionSource);

            if (notInserted == null || notInserted.getStackSize() <= 0L) {
                return null;
            }

            ItemStack remain = notInserted.getItemStack();
            if (remain == null || remain.field_77994_a <= 0) {
                return null;
            }
            return remain;
        } catch (Throwable ignored) {
            return stack;
        }
    }

    /**
     * Requeues the job when its buffer still holds items and idles it otherwise; the counters
     * restart and the active slot is released either way. After recoverDispatchedItemsToJobBuffer
     * refills the buffer, this puts the job back in line.
     */
    private void resetJobAfterFailure(int slot) {
        if (!isValidPatternSlot(slot)) return;

        PatternJob job = jobs[slot];
        job.pending = job.hasAnyBuffer();
        job.waitingForDispatch = job.hasAnyBuffer();
        job.waitingForCraftFinish = false;
        job.infusionStarted = false;
        job.dispatchWaitTicks = 0;
        job.craftWaitTicks = 0;
        job.craftRunTicks = 0;

        if (activeJobSlot == slot) {
            activeJobSlot = -1;
        }
        markForSync();
    }

    // ====================== structure ======================

    protected IInventory getCoreInventory() {
        // The core is the pedestal at the cached center. When that position holds anything else,
        // the center is located again and checked once more, which can mean two box scans on every
        // call while no altar is present.
        if (this.field_145850_b == null) return null;

        TileEntity tile = this.field_145850_b.func_147438_o(this.pedestalCenterX, this.pedestalCenterY, this.pedestalCenterZ);
        if (tile instanceof TilePedestal) {
            return (IInventory) tile;
        }

        if (locateStructureCenter()) {
            tile = this.field_145850_b.func_147438_o(this.pedestalCenterX, this.pedestalCenterY, this.pedestalCenterZ);
            if (tile instanceof TilePedestal) {
                return (IInventory) tile;
            }
        }

        return null;
    }

    protected TileInfusionMatrix getInfusionMatrix() {
        if (this.field_145850_b == null) return null;

        // The matrix sits two blocks above the center pedestal.
        TileEntity tile = this.field_145850_b.func_147438_o(this.pedestalCenterX, this.pedestalCenterY + 2, this.pedestalCenterZ);
        if (tile instanceof TileInfusionMatrix) {
            return (TileInfusionMatrix) tile;
        }

        if (locateStructureCenter()) {
            tile = this.field_145850_b.func_147438_o(this.pedestalCenterX, this.pedestalCenterY + 2, this.pedestalCenterZ);
            if (tile instanceof TileInfusionMatrix) {
                return (TileInfusionMatrix) tile;
            }
        }

        return null;
    }

    /**
     * Searches ±8 horizontally and ±2 vertically around this block, iterating x, then y, then z
     * from the negative corner, and the first hit in that order wins. Callers check the tile at
     * the new center themselves.
     */
    private boolean locateStructureCenter() {
        if (this.field_145850_b == null) return false;

        int radius = PEDESTAL_SCAN_RADIUS;
        int originY = this.field_145848_d;

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    TileEntity candidate = this.field_145850_b.func_147438_o(
                            this.field_145851_c + dx,
                            originY + dy,
                            this.field_145849_e + dz
                    );

                    // A matrix anywhere in the box takes precedence: the center becomes the block
                    // two below it, so a matrix at this block's x+3, y+1, z-2 gives a center at
                    // x+3, y-1, z-2.
                    if (candidate instanceof TileInfusionMatrix) {
                        this.pedestalCenterX = this.field_145851_c + dx;
                        this.pedestalCenterY = originY + dy - 2;
                        this.pedestalCenterZ = this.field_145849_e + dz;
                        markForSync();
                        return true;
                    }
                }
            }
        }

        // Only reached when the box holds no matrix; the first pedestal found becomes the center.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    TileEntity candidate = this.field_145850_b.func_147438_o(
                            this.field_145851_c + dx,
                            originY + dy,
                            this.field_145849_e + dz
                    );

                    if (candidate instanceof TilePedestal) {
                        this.pedestalCenterX = this.field_145851_c + dx;
                        this.pedestalCenterY = originY + dy;
                        this.pedestalCenterZ = this.field_145849_e + dz;
                        markForSync();
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Collects pedestals within horizontal distance 8 of the center across ±2 layers, nearest
     * first. Dispatch fills pedestals in this order and the readiness checks test the same prefix,
     * so changing the sort changes which pedestals a recipe uses.
     */
    protected List<IInventory> getPedestalInventories() {
        List<PedestalEntry> entries = new ArrayList<>();
        if (this.field_145850_b == null) return new ArrayList<>();

        for (int y = -2; y <= 2; y++) {
            for (int x = -PEDESTAL_SCAN_RADIUS; x <= PEDESTAL_SCAN_RADIUS; x++) {
                for (int z = -PEDESTAL_SCAN_RADIUS; z <= PEDESTAL_SCAN_RADIUS; z++) {
                    // Skips only the center block itself; blocks straight above or below it pass
                    // with distance 0 and would sort first if they held pedestals.
                    if (x == 0 && z == 0 && y == 0) continue;

                    int wx = this.pedestalCenterX + x;
                    int wy = this.pedestalCenterY + y;
                    int wz = this.pedestalCenterZ + z;

                    TileEntity tile = this.field_145850_b.func_147438_o(wx, wy, wz);
                    if (!(tile instanceof TilePedestal)) continue;

                    // Circle test on horizontal offsets only: (8,0) passes with 64, (6,6) fails
                    // with 72.
                    double distSq = (x * x) + (z * z);
                    if (distSq > PEDESTAL_SCAN_RADIUS * PEDESTAL_SCAN_RADIUS) continue;

                    // atan2(z, x) lies in (-π, π], so a ring of four at distance 2 sorts as
                    // (0,-2), (2,0), (0,2), (-2,0).
                    double angle = Math.atan2(z, x);
                    entries.add(new PedestalEntry((TilePedestal) tile, distSq, angle, wx, wz));
                }
            }
        }

        Collections.sort(entries);

        List<IInventory> result = new ArrayList<>();
        for (PedestalEntry entry : entries) {
            result.add(entry.pedestal);
        }
        return result;
    }

    /**
     * Sort key for pedestals: squared distance, then angle, then world x and z to break the
     * remaining ties.
     */
    private static class PedestalEntry implements Comparable<PedestalEntry> {
        private final TilePedestal pedestal;
        private final double distSq;
        private final double angle;
        private final int x;
        private final int z;

        private PedestalEntry(TilePedestal pedestal, double distSq, double angle, int x, int z) {
            this.pedestal = pedestal;
            this.distSq = distSq;
            this.angle = angle;
            this.x = x;
            this.z = z;
        }

        /**
         * Ties in distance and angle only occur for the same x and z on different layers; those
         * compare equal here.
         */
        public int compareTo(@NotNull PedestalEntry other) {
            if (this.distSq < other.distSq) return -1;
            if (this.distSq > other.distSq) return 1;

            if (this.angle < other.angle) return -1;
            if (this.angle > other.angle) return 1;

            if (this.x != other.x) return this.x - other.x;
            return this.z - other.z;
        }
    }

    /**
     * Valid means both a core pedestal and a matrix two blocks above it can be found, rescanning
     * if needed.
     */
    protected boolean isTc4StructureValid() {
        return getCoreInventory() != null && getInfusionMatrix() != null;
    }

    /**
     * Usable adds two needs to validity: the core has at least one slot and at least one pedestal
     * is in range.
     */
    protected boolean isTc4StructureUsable() {
        if (!isTc4StructureValid()) return false;

        IInventory core = getCoreInventory();
        List<IInventory> pedestals = getPedestalInventories();
        TileInfusionMatrix matrix = getInfusionMatrix();

        if (core == null || core.func_70302_i_() <= 0) {
            return false;
        }

        if (pedestals == null || pedestals.isEmpty()) {
            return false;
        }

        return matrix != null;
    }

    /**
     * Reads the matrix's 'crafting' field reflectively; a missing field, a non-boolean value or
     * any exception reads as not running.
     */
    protected boolean isInfusionRunning() {
        TileInfusionMatrix matrix = getInfusionMatrix();
        if (matrix == null) return false;

        Boolean craftingValue = readBooleanField(matrix, "crafting");

        return craftingValue != null && craftingValue;
    }

    protected boolean isInfusionFinished() {
        boolean running = isInfusionRunning();
        boolean allStructureInputsEmpty = areStructureInputSlotsEmptyAfterCraft();
        return !running && allStructureInputsEmpty;
    }

    /**
     * Marks the matrix changed, sends block and neighbour updates for it and forces it active. If
     * it is not already crafting, crafting is started as the owner's fake player. Errors are
     * logged and never thrown to the caller.
     */
    private void notifyInfusionMatrixAfterDispatch() {
        TileInfusionMatrix matrix = getInfusionMatrix();
        if (matrix == null || this.field_145850_b == null || this.field_145850_b.field_72995_K) return;

        try {
            matrix.func_70296_d();
            this.field_145850_b.func_147471_g(matrix.field_145851_c, matrix.field_145848_d, matrix.field_145849_e);
            this.field_145850_b.func_147459_d(matrix.field_145851_c, matrix.field_145848_d, matrix.field_145849_e, matrix.func_145838_q());

            if (!matrix.active) {
                matrix.active = true;
                matrix.func_70296_d();
                this.field_145850_b.func_147471_g(matrix.field_145851_c, matrix.field_145848_d, matrix.field_145849_e);
            }

            // Without a fake player nothing starts, and the 400-tick start timeout later pulls the
            // items back.
            if (!matrix.crafting) {
                EntityPlayer player = getAutomationPlayerForMatrix();
                if (player != null) {
                    matrix.craftingStart(player);
                    matrix.func_70296_d();
                    this.field_145850_b.func_147471_g(matrix.field_145851_c, matrix.field_145848_d, matrix.field_145849_e);
                }
            }
        } catch (Throwable t) {
            M3ECore.logger.error("notifyInfusionMatrixAfterDispatch failed", t);
        }
    }

    /**
     * Gives the fake player the owner's completed research, stored under the fake player's own
     * name. Failures are logged, and the entry stays as it was before the failing step.
     */
    protected void loadOwnerResearchToFakePlayer(String owner, EntityPlayer fakePlayer) {
        if (owner == null || owner.isEmpty() || fakePlayer == null) {
            return;
        }

        try {
            ArrayList<String> research = null;
            boolean online = false;

            String[] names = MinecraftServer.func_71276_C().func_71213_z();
            if (names != null) {
                for (String username : names) {
                    if (owner.equals(username)) {
                        online = true;
                        break;
                    }
                }
            }

            // An online owner's list is stored directly for the fake name. Otherwise an empty
            // entry is seeded first and the owner's saved research files are loaded into the fake
            // player.
            if (online) {
                research = ResearchManager.getResearchForPlayer(owner);
            } else {
                Thaumcraft.proxy.getCompletedResearch().put(fakePlayer.func_70005_c_(), new ArrayList<String>());

                WorldServer overworld = MinecraftServer.func_71276_C().func_71218_a(0);
                if (overworld != null) {
                    SaveHandler saveHandler = (SaveHandler) overworld.func_72860_G().func_75756_e();
                    // The players directory is private to SaveHandler, so it is read by reflection
                    // under either of the two names given.
                    File dir = ObfuscationReflectionHelper.getPrivateValue(
                            SaveHandler.class,
                            saveHandler,
                            new String[]{"playersDirectory", "field_75771_c"}
                    );

                    if (dir != null) {
                        // Research files are found by the owner's name with the .thaum and
                        // .thaumbak extensions.
                        File researchFile = new File(dir, owner + ".thaum");
                        File backupFile = new File(dir, owner + ".thaumbak");
                        ResearchManager.loadPlayerData(fakePlayer, researchFile, backupFile, false);
                        research = ResearchManager.getResearchForPlayerSafe(fakePlayer.func_70005_c_());
                    }
                }
            }

            // A null result still registers an empty list, so after a pass without errors the fake
            // player always has an entry.
            Thaumcraft.proxy.getCompletedResearch()
                    .put(fakePlayer.func_70005_c_(), research == null ? new ArrayList<String>() : research);
        } catch (Throwable t) {
            M3ECore.logger.error("loadOwnerResearchToFakePlayer failed, owner=" + owner, t);
        }
    }

    /**
     * Used when no owner is set: reuses any existing research entry for the fake player, or stores
     * an empty list.
     */
    private void ensureFakePlayerResearchEntry(EntityPlayer fakePlayer) {
        if (fakePlayer == null) return;

        try {
            ArrayList<String> current = ResearchManager.getResearchForPlayerSafe(fakePlayer.func_70005_c_());
            if (current == null) {
                current = new ArrayList<>();
            }
            Thaumcraft.proxy.getCompletedResearch().put(fakePlayer.func_70005_c_(), current);
        } catch (Throwable t) {
            M3ECore.logger.error("ensureFakePlayerResearchEntry failed", t);
        }
    }


    /**
     * Builds the fake player that starts the matrix and refreshes its research on every call.
     * Returns null on the client, outside a WorldServer, or when anything throws.
     */
    protected EntityPlayer getAutomationPlayerForMatrix() {
        if (this.field_145850_b == null || this.field_145850_b.field_72995_K) return null;
        if (!(this.field_145850_b instanceof WorldServer)) return null;

        try {
            WorldServer ws = (WorldServer) this.field_145850_b;

            String owner = getOwnerNameForMatrix();
            String fakeName;
            UUID fakeUuid;

            if (owner != null && !owner.isEmpty()) {
                // The same owner always yields the same name and name-based UUID, so
                // FakePlayerFactory is asked for the same profile each time; every altar without
                // an owner shares one profile.
                fakeName = "[M3E-AUTO-" + owner + "]";
                fakeUuid = UUID.nameUUIDFromBytes(("m3e:auto:" + owner).getBytes("UTF-8"));
            } else {
                fakeName = "[M3E-AUTO-NOOWNER]";
                fakeUuid = UUID.nameUUIDFromBytes("m3e:auto:noowner".getBytes("UTF-8"));
            }

            FakePlayer fakePlayer = FakePlayerFactory.get(ws, new GameProfile(fakeUuid, fakeName));

            if (owner != null && !owner.isEmpty()) {
                loadOwnerResearchToFakePlayer(owner, fakePlayer);
            } else {
                ensureFakePlayerResearchEntry(fakePlayer);
            }

            return fakePlayer;
        } catch (Throwable t) {
            M3ECore.logger.error("getAutomationPlayerForMatrix failed", t);
            return null;
        }
    }

    /**
     * True when the core and every scanned pedestal are empty in slot 0; a missing or slotless
     * core counts as empty.
     */
    private boolean areStructureInputSlotsEmptyAfterCraft() {
        IInventory core = getCoreInventory();
        if (core != null && core.func_70302_i_() > 0 && core.func_70301_a(0) != null) {
            return false;
        }

        List<IInventory> pedestals = getPedestalInventories();
        if (pedestals != null) {
            for (IInventory pedestal : pedestals) {
                if (pedestal == null || pedestal.func_70302_i_() <= 0) continue;
                if (pedestal.func_70301_a(0) != null) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Pulls the altar's items back into the job's buffer: the core first, so it returns to index 0
     * and goes back on the core at the next dispatch, then every scanned pedestal in sorted order.
     */
    private void recoverDispatchedItemsToJobBuffer(int slot) {
        if (!isValidPatternSlot(slot)) return;

        PatternJob job = jobs[slot];
        // When the buffer already holds items, nothing is pulled, so existing inputs are never
        // overwritten.
        if (job.hasAnyBuffer()) return;

        List<ItemStack> recovered = new ArrayList<>();

        IInventory core = getCoreInventory();
        if (core != null && core.func_70302_i_() > 0) {
            ItemStack stack = core.func_70301_a(0);
            if (stack != null) {
                recovered.add(stack.func_77946_l());
                core.func_70299_a(0, null);
                core.func_70296_d();
            }
        }

        List<IInventory> pedestals = getPedestalInventories();
        if (pedestals != null) {
            for (IInventory pedestal : pedestals) {
                if (pedestal == null || pedestal.func_70302_i_() <= 0) continue;
                ItemStack stack = pedestal.func_70301_a(0);
                if (stack != null) {
                    recovered.add(stack.func_77946_l());
                    pedestal.func_70299_a(0, null);
                    pedestal.func_70296_d();
                }
            }
        }

        for (int i = 0; i < recovered.size() && i < BUFFER_TOTAL; i++) {
            job.buffer[i] = recovered.get(i);
        }

        markForSync();
    }

    /**
     * Rebuilds the job state after load from the job flags and the altar, once the AE node is
     * ready.
     */
    private void recoverStateAfterLoad() {
        // Any saved ActiveJobSlot is discarded here; the active slot is chosen again from the job
        // flags.
        activeJobSlot = -1;

        for (int i = 0; i < PATTERN_TOTAL; i++) {
            PatternJob job = jobs[i];
            boolean hasState = job.pending || job.waitingForDispatch || job.waitingForCraftFinish || job.hasAnyBuffer();
            if (!hasState) {
                job.clearStateOnly();
                continue;
            }

            // Only the lowest slot waiting for its craft is resumed, and the method returns there,
            // so the requeue pass below is skipped and the other jobs keep their loaded flags.
            if (job.waitingForCraftFinish) {
                activeJobSlot = i;

                // Matrix still crafting: resume in the running phase with a fresh 12000-tick
                // budget. Altar empty: finishJob resets the job. Otherwise the 400-tick wait for
                // the matrix to start begins again.
                if (isInfusionRunning()) {
                    job.infusionStarted = true;
                    job.craftWaitTicks = 0;
                    job.craftRunTicks = 0;
                } else if (areStructureInputSlotsEmptyAfterCraft()) {
                    finishJob(i);
                } else {
                    job.infusionStarted = false;
                    job.craftWaitTicks = 0;
                    job.craftRunTicks = 0;
                }
                return;
            }
        }

        // No craft in progress: every job with buffered inputs is requeued from the dispatch phase
        // and every other job is cleared.
        for (int i = 0; i < PATTERN_TOTAL; i++) {
            PatternJob job = jobs[i];
            if (job.hasAnyBuffer()) {
                job.pending = true;
                job.waitingForDispatch = true;
                job.waitingForCraftFinish = false;
                job.infusionStarted = false;
            } else {
                job.clearStateOnly();
            }
        }
    }

    /**
     * Looks only at fields declared by the runtime class itself, not inherited ones, with private
     * access allowed; returns null when the field is missing, not boolean or unreadable.
     */
    private Boolean readBooleanField(Object instance, String fieldName) {
        if (instance == null || fieldName == null) return null;
        try {
            Field field = instance.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            Object value = field.get(instance);

            if (value instanceof Boolean) {
                return (Boolean) value;
            }
            if (field.getType() == boolean.class) {
                return field.getBoolean(instance);
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    // ====================== nbt ======================

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        // Rebuilds all state from the tag, clearing everything first so slots absent from the
        // lists end up empty. onDataPacket also uses this on clients.
        super.func_145839_a(tag);

        this.patternPage = tag.func_74762_e("PatternPage");
        this.pedestalCenterX = tag.func_74762_e("PedestalCenterX");
        this.pedestalCenterY = tag.func_74762_e("PedestalCenterY");
        this.pedestalCenterZ = tag.func_74762_e("PedestalCenterZ");
        // On the server this value is replaced by recoverStateAfterLoad; on the client it drives
        // isWaitingForDispatch and isWaitingForCraftFinish.
        this.activeJobSlot = tag.func_74762_e("ActiveJobSlot");
        this.ownerName = tag.func_74764_b("OwnerName") ? tag.func_74779_i("OwnerName") : "";

        // Reading clears AE readiness, so pattern-change events wait for a fresh onReady.
        this.aeReadyQueued = false;
        this.aeReadyDone = false;

        for (int i = 0; i < PATTERN_TOTAL; i++) {
            patternSlots[i] = null;
            jobs[i].resetAll();
        }

        // Entries whose Slot lies outside 0..107 are skipped.
        NBTTagList patternList = tag.func_150295_c("PatternSlots", 10);
        for (int i = 0; i < patternList.func_74745_c(); i++) {
            NBTTagCompound slotTag = patternList.func_150305_b(i);
            int slot = slotTag.func_74762_e("Slot");
            if (slot < 0 || slot >= PATTERN_TOTAL) continue;
            // Loaded stacks keep their saved size; only the inventory setter forces a size of 1.
            patternSlots[slot] = ItemStack.func_77949_a(slotTag);
        }

        NBTTagList jobList = tag.func_150295_c("PatternJobs", 10);
        for (int i = 0; i < jobList.func_74745_c(); i++) {
            NBTTagCompound jobTag = jobList.func_150305_b(i);
            int slot = jobTag.func_74762_e("Slot");
            if (slot < 0 || slot >= PATTERN_TOTAL) continue;

            PatternJob job = jobs[slot];
            job.pending = jobTag.func_74767_n("Pending");
            job.waitingForDispatch = jobTag.func_74767_n("WaitingForDispatch");
            job.waitingForCraftFinish = jobTag.func_74767_n("WaitingForCraftFinish");
            job.infusionStarted = jobTag.func_74767_n("InfusionStarted");
            job.dispatchWaitTicks = jobTag.func_74762_e("DispatchWaitTicks");
            job.craftWaitTicks = jobTag.func_74762_e("CraftWaitTicks");
            job.craftRunTicks = jobTag.func_74762_e("CraftRunTicks");

            // Buffer entries are keyed by BufferSlot, so gaps in the buffer survive a save and
            // load.
            NBTTagList bufferList = jobTag.func_150295_c("Buffer", 10);
            for (int j = 0; j < bufferList.func_74745_c(); j++) {
                NBTTagCompound slotTag = bufferList.func_150305_b(j);
                int bufferSlot = slotTag.func_74762_e("BufferSlot");
                if (bufferSlot < 0 || bufferSlot >= BUFFER_TOTAL) continue;
                job.buffer[bufferSlot] = ItemStack.func_77949_a(slotTag);
            }
        }

        // Creates the proxy if needed before reading; AE read errors are ignored.
        if (tag.func_74764_b("AENetwork")) {
            try {
                getProxy().readFromNBT(tag.func_74775_l("AENetwork"));
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        // Writes everything func_145839_a reads back, including the job buffers and the AE node
        // data.
        super.func_145841_b(tag);

        tag.func_74768_a("PatternPage", this.patternPage);
        tag.func_74768_a("PedestalCenterX", this.pedestalCenterX);
        tag.func_74768_a("PedestalCenterY", this.pedestalCenterY);
        tag.func_74768_a("PedestalCenterZ", this.pedestalCenterZ);
        tag.func_74768_a("ActiveJobSlot", this.activeJobSlot);
        tag.func_74778_a("OwnerName", this.ownerName == null ? "" : this.ownerName);

        NBTTagList patternList = new NBTTagList();
        for (int i = 0; i < PATTERN_TOTAL; i++) {
            if (patternSlots[i] == null) continue;
            NBTTagCompound slotTag = new NBTTagCompound();
            slotTag.func_74768_a("Slot", i);
            patternSlots[i].func_77955_b(slotTag);
            patternList.func_74742_a(slotTag);
        }
        tag.func_74782_a("PatternSlots", patternList);

        NBTTagList jobList = new NBTTagList();
        for (int i = 0; i < PATTERN_TOTAL; i++) {
            PatternJob job = jobs[i];
            // Jobs with no flags and an empty buffer are left out; reading clears every job first,
            // so a missing entry means idle.
            if (!job.pending && !job.waitingForDispatch && !job.waitingForCraftFinish && !job.hasAnyBuffer()) {
                continue;
            }

            NBTTagCompound jobTag = new NBTTagCompound();
            jobTag.func_74768_a("Slot", i);
            jobTag.func_74757_a("Pending", job.pending);
            jobTag.func_74757_a("WaitingForDispatch", job.waitingForDispatch);
            jobTag.func_74757_a("WaitingForCraftFinish", job.waitingForCraftFinish);
            jobTag.func_74757_a("InfusionStarted", job.infusionStarted);
            jobTag.func_74768_a("DispatchWaitTicks", job.dispatchWaitTicks);
            jobTag.func_74768_a("CraftWaitTicks", job.craftWaitTicks);
            jobTag.func_74768_a("CraftRunTicks", job.craftRunTicks);

            NBTTagList bufferList = new NBTTagList();
            for (int j = 0; j < BUFFER_TOTAL; j++) {
                if (job.buffer[j] == null) continue;
                NBTTagCompound slotTag = new NBTTagCompound();
                slotTag.func_74768_a("BufferSlot", j);
                job.buffer[j].func_77955_b(slotTag);
                bufferList.func_74742_a(slotTag);
            }
            jobTag.func_74782_a("Buffer", bufferList);

            jobList.func_74742_a(jobTag);
        }
        tag.func_74782_a("PatternJobs", jobList);

        // An AENetwork tag is written even before a proxy exists, and then it is empty.
        try {
            NBTTagCompound aeTag = new NBTTagCompound();
            if (this.proxy != null) {
                this.proxy.writeToNBT(aeTag);
            }
            tag.func_74782_a("AENetwork", aeTag);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Sends the full saved state, buffers and AE data included, to clients; onDataPacket feeds it
     * back through func_145839_a.
     */
    @Override
    public Packet func_145844_m() {
        NBTTagCompound tag = new NBTTagCompound();
        func_145841_b(tag);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
        // Ignores packets without data; otherwise replaces the client copy's whole state,
        // including the job flags behind the slot queries.
        if (pkt == null || pkt.func_148857_g() == null) return;
        func_145839_a(pkt.func_148857_g());
    }

    /**
     * Server side only: marks the tile changed through the superclass and asks for a block update
     * when func_72899_e accepts the position. The syncing flag stops re-entry if those calls lead
     * back here.
     */
    private void markForSync() {
        if (syncing) return;
        if (this.field_145850_b == null) return;

        try {
            syncing = true;
            if (!this.field_145850_b.field_72995_K) {
                super.func_70296_d();
                if (this.field_145850_b.func_72899_e(this.field_145851_c, this.field_145848_d, this.field_145849_e)) {
                    this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
                }
            }
        } finally {
            syncing = false;
        }
    }

    /**
     * Describes only the active job; queued jobs waiting their turn read false.
     */
    public boolean isWaitingForDispatch() {
        return activeJobSlot >= 0
                && activeJobSlot < PATTERN_TOTAL
                && jobs[activeJobSlot] != null
                && jobs[activeJobSlot].waitingForDispatch;
    }

    public boolean isWaitingForCraftFinish() {
        return activeJobSlot >= 0
                && activeJobSlot < PATTERN_TOTAL
                && jobs[activeJobSlot] != null
                && jobs[activeJobSlot].waitingForCraftFinish;
    }

    protected String getOwnerNameForMatrix() {
        return ownerName;
    }

    /**
     * Null becomes empty, which selects the shared ownerless fake player. This calls func_70296_d
     * directly, so no block update for clients is sent.
     */
    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName == null ? "" : ownerName;
        func_70296_d();
    }

    /**
     * Pushes every buffered input back into AE storage. What AE cannot take stays buffered, and a
     * job whose buffer empties is dropped. True when anything went back.
     */
    public boolean returnBufferedItemsToAe(EntityPlayer player) {
        boolean returned = false;
        for (int slot = 0; slot < PATTERN_TOTAL; slot++) {
            PatternJob job = jobs[slot];
            if (!job.hasAnyBuffer()) continue;

            for (int i = 0; i < BUFFER_TOTAL; i++) {
                ItemStack stack = job.buffer[i];
                if (stack == null) continue;
                // An entry counts as returned whenever the push gives back something other than
                // the same object: null when fully stored, or AE's leftover after a partial
                // insert.
                job.buffer[i] = pushBufferedStackToAe(stack);
                if (job.buffer[i] != stack) returned = true;
            }
            // A job on the altar has an empty buffer and was skipped above. Any job that kept
            // items is requeued, the others go idle, and the active slot is released if it was one
            // of these jobs.
            resetJobAfterFailure(slot);
        }
        return returned;
    }

}
