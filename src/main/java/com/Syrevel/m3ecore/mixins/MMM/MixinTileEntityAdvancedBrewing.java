/*
 * Takes over the advanced brewing stand's start, tick, output and automation rules. A brew starts
 * either through setStart, with the player's brewing-level bonus, or on a rising redstone edge
 * with no bonus. Both paths use lockAndConsumeInputs, which copies one of each herb from slots
 * 0..4 into itemFX and takes one bottle from each of slots 5..7. The tick turns MagicEnergy into
 * mana and advances time; at 400 it calls setPotions, which builds effects from the locked herbs,
 * places or drops three potions, clears itemFX and exports to an inventory below. Automation is
 * blocked while Star is 1.
 */
package com.Syrevel.m3ecore.mixins.MMM;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagIntArray;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.api.IItemHerbs;
import project.studio.manametalmod.core.Pos;
import project.studio.manametalmod.entity.nbt.ManaMetalModRoot;
import project.studio.manametalmod.magicenergy.MagicEnergy;
import project.studio.manametalmod.produce.Produce;
import project.studio.manametalmod.produce.ProduceCore;
import project.studio.manametalmod.produce.brewing.BrewingEffects;
import project.studio.manametalmod.produce.brewing.ManaEffectStack;
import project.studio.manametalmod.produce.brewing.TileEntityAdvancedBrewing;

@Mixin(TileEntityAdvancedBrewing.class)
/**
 * Adds automation, a redstone start and locked herb inputs to the advanced brewing stand.
 */
public abstract class MixinTileEntityAdvancedBrewing extends TileEntity {
    @Shadow(remap = false)
    public String TileName;
    @Shadow(remap = false)
    public ItemStack[] items;
    /**
     * Buffer that gains 4 per energy unit spent and loses 1 on every tick that advances the brew.
     */
    @Shadow(remap = false)
    public int mana;
    /**
     * Is 1 while brewing. The tick and every automation and validity check branch on this value.
     */
    @Shadow(remap = false)
    public int Star;
    /**
     * Counts the ticks on which mana was spent. The brew finishes when it reaches 400.
     */
    @Shadow(remap = false)
    public int time;
    @Shadow(remap = false)
    public int useMoney;
    @Shadow(remap = false)
    public int canStar;
    /**
     * Extra seconds of potion time. It is set from the player bonus at start and cleared after
     * setPotions.
     */
    @Shadow(remap = false)
    public int potionEXTimes;
    /**
     * Holds the five herbs locked for the current brew. setPotions requires all five to be
     * non-null.
     */
    @Shadow(remap = false)
    public ItemStack[] itemFX;

    @Shadow(remap = false)
    public abstract void tryAddMagic();
    @Shadow(remap = false)
    public abstract boolean testItem();
    @Shadow(remap = false)
    public abstract void onOpen();
    @Shadow(remap = false)
    public abstract void setUseMoney();
    @Shadow(remap = false)
    public abstract MagicEnergy getEnergy();
  

    /**
     * Compared with the current power on each server tick, so that a held signal starts only one
     * brew. It is updated only on the server branch.
     */
    @Unique
    /** Tracks last redstone power state to catch rising edge. */
    private boolean m3e$lastPowered = false;

    /** Whether the block has an active redstone power source. */
    @Unique
    private boolean m3e$isPowered() {
        net.minecraft.world.World world = this.func_145831_w();
        if (world == null) return false;
        // Either a nonzero indirect power level or direct block power counts as powered.
        return world.func_94577_B(this.field_145851_c, this.field_145848_d, this.field_145849_e) > 0
            || world.func_72864_z(this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }

    /** Whether the 5 herb inputs are locked via itemFX. */
    @Unique
    private boolean m3e$hasLockedInputs() {
        // A null or short array counts as unlocked, so setPotions produces nothing.
        if (this.itemFX == null || this.itemFX.length < 5) return false;
        for (int i = 0; i < 5; i++) {
            if (this.itemFX[i] == null) return false;
        }
        return true;
    }

    /** Bonus from the player's brewing level; 0 when no player is present. */
    @Unique
    private int m3e$getPlayerBonus(EntityPlayer player) {
        if (player == null) return 0;
        ManaMetalModRoot root = MMM.getEntityNBT(player);
        if (root == null) return 0;
        // Example: brewing level 3 gives 6, which setPotions adds as seconds of potion time.
        return root.produce.getLV(Produce.Brewing) * 2;
    }

    /** Check all prerequisites to start a brew cycle. */
    @Unique
    private boolean m3e$canStartRecipe() {
        // Every one of the eight slots is checked before anything is consumed, so an incomplete
        // set never loses herbs or bottles.
        if (this.items == null || this.items.length < 8) return false;

        // Herb slots: 0..4 must be IItemHerbs
        for (int i = 0; i < 5; i++) {
            if (this.items[i] == null || !(this.items[i].func_77973_b() instanceof IItemHerbs)) {
                return false;
            }
        }

        // Potion slots: 5..7 must be ManaPotionBottles with meta=1
        for (int i = 5; i < 8; i++) {
            if (this.items[i] == null) return false;
            if (this.items[i].func_77973_b() != ProduceCore.ManaPotionBottles) return false;
            if (this.items[i].func_77960_j() != 1) return false;
            if (this.items[i].field_77994_a < 1) return false;
        }

        return true;
    }

    /** Remove the given amount from the specified slot. */
    @Unique
    private void m3e$decrSlot(int slot, int amount) {
        if (this.items[slot] == null) return;
        this.items[slot].field_77994_a -= amount;
        // A stack emptied here becomes null, so output placement later sees the slot as free.
        if (this.items[slot].field_77994_a <= 0) {
            this.items[slot] = null;
        }
    }

    /** Lock 5 herb inputs and consume 3 potion slots. */
    @Unique
    private void m3e$lockAndConsumeInputs(int playerBonus) {
        // Returns silently when the inputs are incomplete. Both setStart and the redstone path
        // still call setUseMoney afterwards.
        if (!m3e$canStartRecipe()) return;
        // Creates the lock array when it is absent or shorter than five.
        if (this.itemFX == null || this.itemFX.length < 5) {
            this.itemFX = new ItemStack[5];
        }

        // Lock the 5 herb inputs (1 each) into itemFX, then consume from inventory.
        for (int i = 0; i < 5; i++) {
            // The copy keeps the herb's item, damage and tags. Forcing its size to 1 makes the
            // lock independent of the source stack.
            this.itemFX[i] = this.items[i].func_77946_l();
            this.itemFX[i].field_77994_a = 1;
            m3e$decrSlot(i, 1);
        }
        // Each potion slot loses one bottle. A slot that held more keeps the rest, which later
        // makes setPotions drop that slot's output.
        for (int i = 5; i < 8; i++) {
            m3e$decrSlot(i, 1);
        }

        // Start the brewing timer.
        this.Star = 1;
        // Resetting time and canStar starts the 400-tick count from zero. potionEXTimes carries
        // the bonus through to setPotions.
        this.time = 0;
        this.canStar = 0;
        this.potionEXTimes = playerBonus;

        // Marks the tile as changed after slots and lock were edited.
        this.func_70296_d();
    }

    /** Place output into an empty slot, otherwise drop it as an EntityItem above the block. */
    @Unique
    private void m3e$spawnOrPlaceOutput(int slot, ItemStack stack) {
        if (stack == null) return;
        // Only a null slot accepts output. A slot with leftover bottles is never merged with.
        if (this.items[slot] == null) {
            this.items[slot] = stack;
            return;
        }
        // Off the server nothing is spawned, so on the client an occupied slot simply discards the
        // stack.
        if (!this.field_145850_b.field_72995_K) {
            EntityItem entityItem = new EntityItem(
                this.field_145850_b,
                this.field_145851_c + 0.5,
                this.field_145848_d + 1.0,
                this.field_145849_e + 0.5,
                stack
            );
            // The dropped potion appears one block above the block's centre and cannot be picked
            // up for 10 ticks.
            entityItem.field_145804_b = 10;
            this.field_145850_b.func_72838_d(entityItem);
        }
    }

    /**
     * Collect effects from the 5 locked herbs stored in itemFX.
     * Returns a list of ManaEffectStack with aggregated counts.
     */
    @Unique
    private java.util.List<ManaEffectStack> m3e$collectEffectsFromLockedHerbs() {
        // Counts how often each effect occurs across the five herbs, matching by reference, so a
        // herb listing an effect twice adds 2. Example: three herbs giving A, plus two giving A
        // and LVUP, yield A=5 and LVUP=2.
        java.util.List<ManaEffectStack> effects = new java.util.ArrayList<ManaEffectStack>();
        for (int i = 0; i < 5; i++) {
            ItemStack herbStack = this.itemFX[i];
            // Empty or non-herb locks are skipped rather than failing.
            if (herbStack == null) continue;
            if (!(herbStack.func_77973_b() instanceof IItemHerbs)) continue;
            IItemHerbs herbs = (IItemHerbs)herbStack.func_77973_b();
            Object[] herbEffects = herbs.getEffects(herbStack);
            for (int j = 0; j < herbEffects.length; j++) {
                Object eff = herbEffects[j];
                boolean found = false;
                for (int k = 0; k < effects.size(); k++) {
                    ManaEffectStack stack = effects.get(k);
                    if (stack.getEffects() != eff) continue;
                    stack.count++;
                    found = true;
                    break;
                }
                if (!found) {
                    // A new effect starts at count 1. The cast throws if the herb returned
                    // something that is not a BrewingEffects.
                    effects.add(new ManaEffectStack((BrewingEffects)eff, 1));
                }
            }
        }
        return effects;
    }

    // --- Export helpers (slots 5..7 only) ---

    /** Only auto-output ItemAdvancedPotionE potions. */
    @Unique
    private boolean m3e$isOutputPotion(ItemStack stack) {
        return stack != null && stack.func_77973_b() == ProduceCore.ItemAdvancedPotionE;
    }

    /** Push finished potions from slots 5..7 into the tile below. */
    @Unique
    private void m3e$tryOutputToBelow() {
        // Only the server moves items, and only into an IInventory directly below.
        if (this.field_145850_b == null || this.field_145850_b.field_72995_K) return;
        TileEntity tile = this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d - 1, this.field_145849_e);
        if (!(tile instanceof IInventory)) return;

        IInventory inv = (IInventory)tile;
        boolean changed = false;

        for (int i = 5; i < 8; i++) {
            ItemStack stack = this.items[i];
            if (!m3e$isOutputPotion(stack)) continue;
            // Side 1 is the upward face, the one the lower inventory presents to this block. A
            // copy is passed so that the slot changes only through the size checks below.
            ItemStack remain = m3e$insertStackIntoInventory(inv, stack.func_77946_l(), 1);
            if (remain == null || remain.field_77994_a <= 0) {
                this.items[i] = null;
                changed = true;
            } else if (remain.field_77994_a != stack.field_77994_a) {
                this.items[i].field_77994_a = remain.field_77994_a;
                changed = true;
            }
        }

        // Both tiles are marked changed only when something moved.
        if (changed) {
            this.func_70296_d();
            inv.func_70296_d();
        }
    }

    /** Insert an item stack into IInventory respecting stack limits. */
    @Unique
    private ItemStack m3e$insertStackIntoInventory(IInventory inv, ItemStack stack, int side) {
        if (stack == null) return null;

        // First merge into existing stacks.
        stack = m3e$mergeIntoOccupiedSlots(inv, stack, side);
        if (stack == null || stack.field_77994_a <= 0) return null;

        // Then try empty slots.
        stack = m3e$mergeIntoEmptySlots(inv, stack, side);
        if (stack == null || stack.field_77994_a <= 0) return null;

        return stack;
    }

    /** Try to merge into any existing stacks in the inventory. */
    @Unique
    private ItemStack m3e$mergeIntoOccupiedSlots(IInventory inv, ItemStack stack, int side) {
        int[] slots = m3e$getAccessibleSlots(inv, side);
        for (int i = 0; i < slots.length; i++) {
            int slot = slots[i];
            ItemStack target = inv.func_70301_a(slot);
            if (target == null) continue;
            if (!m3e$canInsertIntoSlot(inv, slot, stack, side)) continue;
            // A merge requires the same item and damage, and equal tags.
            if (!target.func_77969_a(stack)) continue;
            if (!ItemStack.func_77970_a(target, stack)) continue;

            // Example: with a limit of 16, a target of 14 and an incoming 3, canMove is 2, and the
            // incoming stack keeps 1 for later slots.
            int limit = Math.min(inv.func_70297_j_(), target.func_77976_d());
            if (target.field_77994_a >= limit) continue;

            int canMove = Math.min(stack.field_77994_a, limit - target.field_77994_a);
            if (canMove <= 0) continue;

            target.field_77994_a += canMove;
            stack.field_77994_a -= canMove;
            if (stack.field_77994_a <= 0) return null;
        }
        return stack;
    }

    /** Try to place into empty slots. */
    @Unique
    private ItemStack m3e$mergeIntoEmptySlots(IInventory inv, ItemStack stack, int side) {
        int[] slots = m3e$getAccessibleSlots(inv, side);
        for (int i = 0; i < slots.length; i++) {
            int slot = slots[i];
            ItemStack target = inv.func_70301_a(slot);
            if (target != null) continue;
            if (!m3e$canInsertIntoSlot(inv, slot, stack, side)) continue;

            // Each empty slot receives a copy of up to the limit. Any remainder carries on to the
            // next empty slot.
            int limit = Math.min(inv.func_70297_j_(), stack.func_77976_d());
            int move = Math.min(stack.field_77994_a, limit);
            ItemStack newStack = stack.func_77946_l();
            newStack.field_77994_a = move;
            inv.func_70299_a(slot, newStack);
            stack.field_77994_a -= move;
            if (stack.field_77994_a <= 0) return null;
        }
        return stack;
    }

    /** Respect ISidedInventory slot restrictions when available. */
    @Unique
    private int[] m3e$getAccessibleSlots(IInventory inv, int side) {
        // A sided inventory exposes only the slots it allows for this face; any other inventory
        // exposes every slot index.
        if (inv instanceof ISidedInventory) {
            return ((ISidedInventory)inv).func_94128_d(side);
        }
        int[] slots = new int[inv.func_70302_i_()];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = i;
        }
        return slots;
    }

    /** Check vanilla and sided inventory insertion rules. */
    @Unique
    private boolean m3e$canInsertIntoSlot(IInventory inv, int slot, ItemStack stack, int side) {
        // The slot's own validity check must pass and, for sided inventories, the face rule as
        // well.
        if (!inv.func_94041_b(slot, stack)) return false;
        if (inv instanceof ISidedInventory) {
            return ((ISidedInventory)inv).func_102007_a(slot, stack, side);
        }
        return true;
    }

    // --- Slot accessibility ---

    @Overwrite
    public int[] func_94128_d(int side) {
        // Expose herb inputs (0..4) and all potion slots (5..7) to automation.
        return new int[]{0, 1, 2, 3, 4, 5, 6, 7};
    }

    /** Accept herbs in slots 0..4 and meta-1 bottles in empty slots 5..7, never while brewing. */
    @Overwrite
    public boolean func_102007_a(int slot, ItemStack item, int side) {
        if (item == null) return false;
        if (this.Star == 1) return false; // Disable automation while brewing.
        if (slot >= 0 && slot < 5) {
            return item.func_77973_b() instanceof IItemHerbs;
        }
        if (slot >= 5 && slot < 8) {
            if (item.func_77973_b() == ProduceCore.ManaPotionBottles && item.func_77960_j() == 1) {
                // Automation places a bottle only into an empty potion slot. The func_94041_b
                // check below accepts one onto an occupied slot too.
                return this.items[slot] == null;
            }
            return false;
        }
        return false;
    }

    /**
     * The side argument is ignored, so finished potions can be pulled through any face.
     */
    @Overwrite
    public boolean func_102008_b(int slot, ItemStack item, int side) {
        if (item == null) return false;
        // Only allow ItemAdvancedPotionE to leave the potion slots.
        if (slot >= 5 && slot < 8) {
            // Herb slots never give items out; potion slots release only ItemAdvancedPotionE, of
            // any damage value.
            return item.func_77973_b() == ProduceCore.ItemAdvancedPotionE;
        }
        return false;
    }

    /** Slot validity: herbs in 0..4, meta-1 bottles in 5..7, nothing while brewing. */
    @org.spongepowered.asm.mixin.injection.Inject(
        method = "func_94041_b",
        at = @At("HEAD"),
        cancellable = true,
        remap = false
    )
    private void m3e$isItemValidForSlot(int slot, ItemStack itemstack, org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable<Boolean> cir) {
        // Runs before the original method and sets a return value on every path, so the original
        // body never decides.
        if (itemstack == null) {
            cir.setReturnValue(false);
            return;
        }
        if (this.Star == 1) {
            cir.setReturnValue(false);
            return;
        }
        if (slot >= 0 && slot < 5) {
            cir.setReturnValue(itemstack.func_77973_b() instanceof IItemHerbs);
            return;
        }
        // Unlike func_102007_a, this check does not require the potion slot to be empty.
        if (slot >= 5 && slot < 8) {
            cir.setReturnValue(itemstack.func_77973_b() == ProduceCore.ManaPotionBottles
                && itemstack.func_77960_j() == 1);
            return;
        }
        cir.setReturnValue(false);
    }

    /** Consume inputs and start brewing (server side only). */
    @Overwrite(remap=false)
    public void setStart(World world, int x, int y, int z, EntityPlayer player) {
        // Client calls return early, so consumption and brew state change only on the server.
        if (this.field_145850_b == null || this.field_145850_b.field_72995_K) return;

        // If already brewing, do nothing.
        if (this.Star == 1) return;

        // The opening player's bonus applies only here. Redstone starts pass 0.
        int bonus = m3e$getPlayerBonus(player);
        m3e$lockAndConsumeInputs(bonus);
        // setUseMoney runs even when lockAndConsumeInputs declined to start a brew.
        this.setUseMoney();
    }

    /**
     * Override the tick to add redstone rising-edge support and an
     * auto-export to the tile below.
     */
    @Override
    @Overwrite
    public void func_145845_h() {
        if (this.field_145850_b == null) return;

        // Rising-edge redstone start
        if (!this.field_145850_b.field_72995_K) {
            boolean powered = m3e$isPowered();
            // A brew starts only on the tick the power turns on while idle. If power is still on
            // when a brew ends, nothing restarts until the power drops and returns.
            if (powered && !m3e$lastPowered && this.Star != 1) {
                m3e$lockAndConsumeInputs(0);
                this.setUseMoney();
            }
            m3e$lastPowered = powered;
        }

        // Brewing tick logic.
        if (this.Star == 1) {
            // Each tick with energy available and mana below 200 converts one energy into 4 mana.
            // Because the check comes before the add, mana can reach 203.
            if (this.getEnergy().getEnergy() > 0) {
                if (this.mana < 200) {
                    this.mana += 4;
                    this.getEnergy().removeEnergy(1);
                }
            } else if (this.mana <= 0) {
                // With no energy and no mana left, tryAddMagic is asked to supply more.
                this.tryAddMagic();
            }
            // Progress advances only on ticks that spend one mana. A brew therefore takes at least
            // 400 ticks and stalls while mana is 0.
            if (this.mana > 0) {
                --this.mana;
                ++this.time;
                if (this.time >= 400) {
                    this.Star = 0;
                    this.time = 0;
                    this.canStar = 1;
                    // setPotions runs before potionEXTimes is cleared, because it reads the bonus.
                    this.setPotions();
                    this.potionEXTimes = 0;
                    this.setUseMoney();
                    this.func_70296_d();
                    return;
                }
            }
            // canStar stays 0 on every brewing tick that does not finish the brew.
            this.canStar = 0;
            return;
        }

        // Not brewing: call onOpen, then auto-export (server-only).
        this.onOpen();
        if (!this.field_145850_b.field_72995_K) {
            m3e$tryOutputToBelow();
        }
    }

    /**
     * Replace setPotions to:
     * - Use locked 5 inputs from itemFX
     * - Place outputs in slots 5..7 or drop them when occupied
     * - Clear the lock after brewing
     */
    @Overwrite(remap=false)
    public void setPotions() {
        // Returns before the sound and without output whenever the lock is incomplete.
        if (!m3e$hasLockedInputs()) return;

        MMM.playSoundFromServer(this.func_145831_w(), MMM.getMODID()+":brew1", new Pos(this), 1.0, 1.0, 5.0);

        NBTTagCompound tag = new NBTTagCompound();
        NBTTagList list = new NBTTagList();
        // Base duration in seconds before modifiers. It is multiplied by 20 into ticks below.
        int potiontime = 10;

        java.util.List<ManaEffectStack> effects = m3e$collectEffectsFromLockedHerbs();
        java.util.List<Integer> levels = new java.util.ArrayList<Integer>();
        int levelShift = 0;
        for (int i = 0; i < effects.size(); ++i) {
            // Effects seen only once are dropped entirely. Each kept effect gets level count/2 -
            // 1, so 2 or 3 copies give 0 and 4 or 5 give 1.
            if (effects.get(i).getCount() <= 1) continue;
            list.func_74742_a(new NBTTagString(effects.get(i).getEffects().toString()));
            levels.add(effects.get(i).getCount() / 2 - 1);
        }
        for (int i = 0; i < effects.size(); ++i) {
            if (effects.get(i).getCount() <= 1) continue;
            // LVUP and LVDown shift every kept level by count/2, their own entries included.
            // Example: A=4 and LVUP=2 give levels 1 and 0, which then become 2 and 1.
            if (effects.get(i).getEffects() == BrewingEffects.LVUP) {
                levelShift = effects.get(i).getCount() / 2;
                for (int j = 0; j < levels.size(); ++j) {
                    levels.set(j, levels.get(j) + levelShift);
                }
            }
            if (effects.get(i).getEffects() == BrewingEffects.LVDown) {
                levelShift = effects.get(i).getCount() / 2;
                for (int j = 0; j < levels.size(); ++j) {
                    levels.set(j, levels.get(j) - levelShift);
                }
            }
            // TimeUP and TimeDown change the duration by a fixed 8 and 7 seconds, whatever their
            // count, provided it exceeds 1.
            if (effects.get(i).getEffects() == BrewingEffects.TimeUP) {
                potiontime += 8;
            }
            if (effects.get(i).getEffects() != BrewingEffects.TimeDown) continue;
            potiontime -= 7;
        }

        // Levels are clamped at 0, and the duration at 1, before the player bonus is added.
        for (int i = 0; i < levels.size(); ++i) {
            if (levels.get(i) < 0) {
                levels.set(i, 0);
            }
        }
        if (potiontime <= 0) {
            potiontime = 1;
        }

        int[] levelArray = new int[levels.size()];
        for (int i = 0; i < levels.size(); ++i) {
            levelArray[i] = levels.get(i);
        }
        // Example: TimeUP with a bonus of 6 gives 10 + 8 + 6 = 24 seconds, stored as 480 ticks
        // plus a random 0..99.
        potiontime += this.potionEXTimes;
        NBTTagIntArray levelsTag = new NBTTagIntArray(levelArray);

        tag.func_74782_a("Effects", list);
        tag.func_74782_a("EffectLVs", levelsTag);
        tag.func_74768_a("EffectTime", potiontime * 20 + this.field_145850_b.field_73012_v.nextInt(100));
        // One random damage value from 0 to 9 is shared by all three potions.
        int type = this.field_145850_b.field_73012_v.nextInt(10);

        ItemStack out1 = new ItemStack(ProduceCore.ItemAdvancedPotionE, 1, type);
        ItemStack out2 = new ItemStack(ProduceCore.ItemAdvancedPotionE, 1, type);
        ItemStack out3 = new ItemStack(ProduceCore.ItemAdvancedPotionE, 1, type);

        // The same compound is attached to each of the three stacks.
        out1.func_77983_a("PotionEffects", tag);
        out2.func_77983_a("PotionEffects", tag);
        out3.func_77983_a("PotionEffects", tag);

        // A slot that still holds bottles makes its output drop above the block.
        m3e$spawnOrPlaceOutput(5, out1);
        m3e$spawnOrPlaceOutput(6, out2);
        m3e$spawnOrPlaceOutput(7, out3);

        // Unlock the 5 herb inputs after brewing.
        for (int i = 0; i < 5; i++) {
            // Clearing the lock makes any later setPotions call return at its first check until
            // another brew starts.
            this.itemFX[i] = null;
        }

        // Auto-export to below immediately after brewing.
        m3e$tryOutputToBelow();
        this.func_70296_d();
    }
}
