/*
 * Container for the pattern assembly screen, paging through a pattern inventory held by the tile.
 * Slots 0 to 53 are SlotPagedPattern views that resolve to inventory index page × 54 + visible
 * index on every access. Slots 54 to 80 are the main player inventory and 81 to 89 the hotbar.
 * Buttons 0 and 1 move the tile's page and re-run func_75142_b, while button 2 hands off to the
 * tile's returnBufferedItemsToAe. Shift-clicks move patterns between the current page and the
 * player, one pattern per slot.
 */
package com.Syrevel.m3ecore.block.Controller;

import appeng.api.implementations.ICraftingPatternItem;

import com.Syrevel.m3ecore.block.tileentity.TileInfusionPatternAssembly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerInfusionPatternAssembly extends Container {
    /**
     * Must equal the 6 × 9 grid built in the constructor, since both the shift-click ranges and
     * the page arithmetic in SlotPagedPattern rely on it.
     */
    public static final int VISIBLE_PATTERN_SLOTS = 54;
    public static final int BTN_PREV_PAGE = 0;
    public static final int BTN_NEXT_PAGE = 1;
    public static final int BTN_RETURN_BUFFER_TO_AE = 2;

    /**
     * Pixel origins for the three grids. With 18-pixel steps, the last pattern row sits at 58 + 5
     * × 18 = 148.
     */
    public static final int PATTERN_START_X = 8;
    public static final int PATTERN_START_Y = 58;
    public static final int PLAYER_INV_START_X = 8;
    public static final int PLAYER_INV_START_Y = 184;
    public static final int HOTBAR_START_X = 8;
    public static final int HOTBAR_START_Y = 242;

    private final TileInfusionPatternAssembly tile;

    public ContainerInfusionPatternAssembly(InventoryPlayer playerInventory, TileInfusionPatternAssembly tile) {
        this.tile = tile;

        IInventory patternInventory = tile.getPatternInventory();

        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 9; col++) {
                int visibleIndex = row * 9 + col;
                int x = PATTERN_START_X + col * 18;
                int y = PATTERN_START_Y + row * 18;
                // Each slot is created with its visible index 0 to 53, and SlotPagedPattern
                // applies the page offset later. For example, row 5, column 8 is visible index 53
                // at x 152, y 148.
                this.func_75146_a(new SlotPagedPattern(patternInventory, visibleIndex, x, y, this.tile));
            }
        }

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // The main inventory uses player indices 9 to 35, and the hotbar below uses 0 to
                // 8.
                int slotIndex = col + row * 9 + 9;
                int x = PLAYER_INV_START_X + col * 18;
                int y = PLAYER_INV_START_Y + row * 18;
                this.func_75146_a(new Slot(playerInventory, slotIndex, x, y));
            }
        }

        for (int col = 0; col < 9; col++) {
            int x = HOTBAR_START_X + col * 18;
            this.func_75146_a(new Slot(playerInventory, col, x, HOTBAR_START_Y));
        }
    }

    public TileInfusionPatternAssembly getTile() {
        return this.tile;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return this.tile != null && this.tile.isUseableByPlayer(player);
    }

    @Override
    public boolean func_75140_a(EntityPlayer player, int buttonId) {
        if (this.tile == null) {
            return false;
        }

        if (buttonId == BTN_PREV_PAGE) {
            // Page bounds are left to setPatternPage. The slots read through the page, so
            // func_75142_b runs at once to push what they now show.
            this.tile.setPatternPage(this.tile.getPatternPage() - 1);
            this.func_75142_b();
            return true;
        }

        if (buttonId == BTN_NEXT_PAGE) {
            this.tile.setPatternPage(this.tile.getPatternPage() + 1);
            this.func_75142_b();
            return true;
        }

        if (buttonId == BTN_RETURN_BUFFER_TO_AE) {
            // The result of the tile's call becomes the handled flag for this button.
            return this.tile.returnBufferedItemsToAe(player);
        }

        return false;
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
        Slot slot = (Slot) this.field_75151_b.get(slotIndex);
        if (slot == null || !slot.func_75216_d()) {
            return null;
        }

        ItemStack stackInSlot = slot.func_75211_c();
        ItemStack result = stackInSlot.func_77946_l();

        // The container slot ranges are patterns 0 to 53, main inventory 54 to 80 and hotbar 81 to
        // 89. The two player ranges are treated as one span, 54 to 89.
        int patternStart = 0;
        int patternEnd = VISIBLE_PATTERN_SLOTS;
        int playerInvStart = patternEnd;
        int playerInvEnd = playerInvStart + 27;
        int hotbarStart = playerInvEnd;
        int hotbarEnd = hotbarStart + 9;
        int playerStart = playerInvStart;
        int playerEnd = hotbarEnd;

        if (slotIndex >= patternStart && slotIndex < patternEnd) {
            // A pattern slot is emptied into the player span, searched from its end (last argument
            // true). If nothing fits, nothing moves and null is returned.
            if (!this.func_75135_a(stackInSlot, playerStart, playerEnd, true)) {
                return null;
            }
            slot.func_75220_a(stackInSlot, result);
        } else if (slotIndex >= playerStart && slotIndex < playerEnd) {
            // From the player side only pattern items move, and they go only into empty slots on
            // the current page.
            if (!(stackInSlot.func_77973_b() instanceof ICraftingPatternItem)) {
                return null;
            }
            if (!mergePatternIntoCurrentPage(stackInSlot)) {
                return null;
            }
        } else {
            return null;
        }

        // An emptied source slot is cleared; otherwise it is marked as changed.
        if (stackInSlot.field_77994_a <= 0) {
            slot.func_75215_d(null);
        } else {
            slot.func_75218_e();
        }

        // Equal sizes before and after mean nothing moved, so null is returned and func_82870_a is
        // skipped.
        if (stackInSlot.field_77994_a == result.field_77994_a) {
            return null;
        }

        slot.func_82870_a(player, stackInSlot);
        return result;
    }

    /**
     * Places a one-item copy of the stack into each empty visible pattern slot in slot order,
     * taking one item from the stack each time. It returns true only when the stack is used up.
     * For example, a stack of 2 with slots 0 and 3 empty fills both and returns true, while a
     * stack of 3 ends at size 1 and returns false.
     */
    private boolean mergePatternIntoCurrentPage(ItemStack stack) {
        if (stack == null || !(stack.func_77973_b() instanceof ICraftingPatternItem)) {
            return false;
        }

        for (int i = 0; i < VISIBLE_PATTERN_SLOTS; i++) {
            Slot slot = (Slot) this.field_75151_b.get(i);
            if (slot instanceof SlotPagedPattern && slot.func_75214_a(stack) && !slot.func_75216_d()) {
                ItemStack inserted = stack.func_77946_l();
                inserted.field_77994_a = 1;
                slot.func_75215_d(inserted);
                slot.func_75218_e();
                stack.field_77994_a--;
                if (stack.field_77994_a <= 0) {
                    return true;
                }
            }
        }

        return stack.field_77994_a <= 0;
    }

    /**
     * Keeps a fixed visible index but reads and writes the pattern inventory at the index for the
     * tile's current page, so the same slot shows different patterns as the page changes.
     */
    public static class SlotPagedPattern extends Slot {
        private final TileInfusionPatternAssembly tile;
        private final IInventory patternInventory;
        private final int visibleIndex;

        public SlotPagedPattern(IInventory inventory, int visibleIndex, int x, int y, TileInfusionPatternAssembly tile) {
            // The visible index passed to super is never used for access, because every overridden
            // method resolves the real index instead.
            super(inventory, visibleIndex, x, y);
            this.patternInventory = inventory;
            this.visibleIndex = visibleIndex;
            this.tile = tile;
        }

        public int getRealSlotIndex() {
            // For example, page 2 with visible index 5 gives 2 × 54 + 5 = 113.
            int page = this.tile.getPatternPage();
            return page * VISIBLE_PATTERN_SLOTS + this.visibleIndex;
        }

        @Override
        public boolean func_75216_d() {
            return this.func_75211_c() != null;
        }

        @Override
        public ItemStack func_75211_c() {
            int realIndex = getRealSlotIndex();
            // Indices outside the pattern inventory, whether from a negative page or a page past
            // the end, read as empty. The setter ignores them and func_75209_a returns null for
            // them.
            if (realIndex < 0 || realIndex >= this.patternInventory.func_70302_i_()) {
                return null;
            }
            return this.patternInventory.func_70301_a(realIndex);
        }

        @Override
        public void func_75215_d(ItemStack stack) {
            int realIndex = getRealSlotIndex();
            if (realIndex < 0 || realIndex >= this.patternInventory.func_70302_i_()) {
                return;
            }

            // Stores a one-item copy, so the caller's stack is neither stored nor reduced here.
            // Callers such as mergePatternIntoCurrentPage decrement it themselves.
            if (stack != null) {
                stack = stack.func_77946_l();
                stack.field_77994_a = 1;
            }

            this.patternInventory.func_70299_a(realIndex, stack);
            this.func_75218_e();
        }

        @Override
        public ItemStack func_75209_a(int amount) {
            int realIndex = getRealSlotIndex();
            if (realIndex < 0 || realIndex >= this.patternInventory.func_70302_i_()) {
                return null;
            }
            return this.patternInventory.func_70298_a(realIndex, amount);
        }

        @Override
        public boolean func_75214_a(ItemStack stack) {
            // Only items implementing ICraftingPatternItem are accepted.
            return stack != null && stack.func_77973_b() instanceof ICraftingPatternItem;
        }

        @Override
        public int func_75219_a() {
            // The limit of 1 matches the one-item copies the setter stores.
            return 1;
        }

        @Override
        public void func_75218_e() {
            this.patternInventory.func_70296_d();
        }
    }
}
