/*
 * JUnit tests that each build a small scene of game objects (a world, players, tile entities,
 * items carrying NBT), call one piece of another mod's code directly and assert the numbers, items
 * or flags that result. The wand and duel helpers supply the shared setup for the focus tests:
 * wand packs the aspect and upgrade data into NBT, and duel returns the caster at index 0 and the
 * target at index 1. Tests share no state with each other. Each one builds its own world through
 * world(dim) and its players through player(world, name).
 */
package com.Syrevel.m3ecore;

import static org.junit.jupiter.api.Assertions.*;

import alfheim.common.block.tile.TileTreeWind;
import alfheim.common.core.handler.AlfheimConfigHandler;
import alfheim.common.world.dim.helheim.WorldProviderHelheim;
import club.someoneice.tips.TipsMain;
import cofh.core.enchantment.CoFHEnchantment;
import com.Syrevel.m3ecore.Util.RegisterItem;
import cpw.mods.fml.common.Loader;
import dev.rndmorris.salisarcana.common.recipes.RecipeForgivingPrimalCharm;
import ivorius.reccomplex.items.ItemInventoryGenSingleTag;
import ivorius.reccomplex.items.ItemInventoryGenerationTag;
import ivorius.reccomplex.worldgen.inventory.WeightedItemCollectionRegistry;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Random;
import mekanism.api.transmitters.DynamicNetwork;
import mekanism.api.transmitters.IGridTransmitter;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;
import project.studio.manametalmod.produce.gemcraft.GemCraftCore;
import snowdragon.trivialthoughts.GUI.IGUIR.IGuiItemTable;
import snowdragon.trivialthoughts.tileentity.TileEntityBlockGemCraft;
import taintedmagic.common.TaintedMagic;
import taintedmagic.common.entities.EntityHomingShard;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.wands.ItemFocusBasic;
import thaumcraft.common.Thaumcraft;
import thaumcraft.common.config.ConfigBlocks;
import thaumcraft.common.config.ConfigItems;
import thaumcraft.common.lib.events.EventHandlerRunic;
import thaumcraft.common.lib.world.ThaumcraftWorldGenerator;
import thaumcraft.common.tiles.TileAlchemyFurnaceAdvanced;
import thaumcraft.common.tiles.TilePedestal;
import thaumic.tinkerer.common.ThaumicTinkerer;
import vazkii.botania.common.block.tile.TileRuneAltar;
import vazkii.botania.common.block.tile.mana.TilePool;
import vazkii.botania.common.core.helper.ItemNBTHelper;
import vazkii.botania.common.item.ItemManaMirror;
import vazkii.botania.common.item.ModItems;

class MixinsAddonsTest extends TestBase {

    /**
     * Empty concrete subclass, so the capacity test can create a DynamicNetwork and fill its
     * transmitter set directly.
     */
    static class Net extends DynamicNetwork<Object, Net> {
    }

    // A wand holding 1000 of every aspect, with the focus carrying `potency` potency upgrades.
    private static ItemStack wand(Item focus, int potency) {
        // tag becomes the wand's own NBT. up is the single upgrade entry with id 0, and it is
        // appended potency times.
        NBTTagCompound tag = new NBTTagCompound(), up = new NBTTagCompound();
        for (Aspect a : Aspect.aspects.values()) tag.func_74768_a(a.getTag(), 1000);
        up.func_74777_a("id", (short) 0);
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < potency; i++) list.func_74742_a(up);
        ItemStack f = new ItemStack(focus);
        // The focus stack has no NBT at first, so an empty compound is set before the upgrade list
        // is written into it.
        f.func_77982_d(new NBTTagCompound());
        f.func_77978_p().func_74782_a("upgrade", list);
        // The focus is stored as a serialized stack under "focus" inside the wand tag. Focus code
        // then reads both the vis and the upgrades from the same wand.
        tag.func_74782_a("focus", f.func_77955_b(new NBTTagCompound()));
        ItemStack wand = new ItemStack(ConfigItems.itemWandCasting);
        wand.func_77982_d(tag);
        return wand;
    }

    // A caster at the spawn point looking along +z and a 1000-health target 3 blocks ahead.
    private static EntityPlayerMP[] duel(String name) {
        World w = world(0);
        EntityPlayerMP target = player(w, name + "T");
        // The maximum-health attribute is raised before health is set to 1000, which keeps the
        // health from being held at the default maximum.
        target.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1000);
        target.func_70606_j(1000);
        target.func_70107_b(0.5, 65, 3.5);
        return new EntityPlayerMP[] {player(w, name), target};
    }

    @Test
    void m38_treeOfWindNoLongerLiftsEntities() {
        World w = world(0);
        TileTreeWind tree = new TileTreeWind();
        EntityPlayerMP p = player(w, "m38");
        // The tree sits at y 65 of the origin column, next to the player from player(w, ...). A
        // single update call (func_145845_h) must leave the player's vertical motion at exactly
        // 0.0.
        w.func_147455_a(0, 65, 0, tree);
        tree.func_145845_h();
        assertEquals(0.0, p.field_70181_x);
    }

    @Test
    void m39_legacyItemRightClickInAirIsNotCancelledInHelheim() {
        EntityPlayerMP p = player(world(AlfheimConfigHandler.INSTANCE.getDimensionIDHelheim()), "m39");
        p.field_71071_by.field_70462_a[0] = new ItemStack(RegisterItem.ItemTheLegacyoftheGods);
        PlayerInteractEvent e = new PlayerInteractEvent(p, PlayerInteractEvent.Action.RIGHT_CLICK_AIR, 0, 0, 0, -1, p.field_70170_p);
        // The event is cancelled in advance so the assertion can see the handler clear the flag
        // when the legacy item is in slot 0, the default selected slot. The same event object is
        // then reused with a different item, and the handler sets the flag again.
        e.setCanceled(true);
        WorldProviderHelheim.Companion.onInteract(e);
        assertFalse(e.isCanceled());
        p.field_71071_by.field_70462_a[0] = new ItemStack(Items.field_151055_y);
        WorldProviderHelheim.Companion.onInteract(e);
        assertTrue(e.isCanceled());
    }

    @Test
    void m40_manaMirrorTakesItsLimitFromTheBoundPool() {
        World w = world(0);
        TilePool pool = new TilePool();
        pool.manaCap = 2_000_000;
        pool.mana = 1_500_000;
        // The pool sits at (5, 5, 5). The mirror's posX, posY and posZ tags bind it to that
        // position, and one inventory tick copies the pool's cap and mana into the mirror. Given
        // those values, the asserted damage is 250.
        w.func_147455_a(5, 5, 5, pool);
        ItemStack mirror = new ItemStack(ModItems.manaMirror);
        ItemManaMirror item = (ItemManaMirror) ModItems.manaMirror;
        for (String k : new String[] {"posX", "posY", "posZ"}) ItemNBTHelper.setInt(mirror, k, 5);
        item.func_77663_a(mirror, w, null, 0, false);
        assertEquals(2_000_000, ItemNBTHelper.getInt(mirror, "maxMana", 0));
        assertEquals(1_500_000, ItemNBTHelper.getInt(mirror, "mana", 0));
        assertEquals(250, item.getDamage(mirror));
    }

    @Test
    void m41_runeAltarOutputGoesIntoTheInventoryBelowAndOnlyTheRestDrops() {
        World w = world(0);
        TilePedestal below = new TilePedestal();
        // The pedestal goes directly under the altar at y 0. Wanding the altar must put the first
        // inventory item into pedestal slot 0. The second item must appear as the world's only
        // entity.
        w.func_147455_a(0, 0, 0, below);
        TileRuneAltar altar = new TileRuneAltar();
        w.func_147455_a(0, 1, 0, altar);
        altar.inventory[0] = new ItemStack(Items.field_151043_k);
        altar.inventory[1] = new ItemStack(Items.field_151055_y);
        altar.onWanded(null, null);
        assertSame(Items.field_151043_k, below.func_70301_a(0).func_77973_b());
        assertEquals(1, w.field_72996_f.size());
        assertSame(Items.field_151055_y, ((EntityItem) w.field_72996_f.get(0)).func_92059_d().func_77973_b());
    }

    @Test
    void m42_networkCapacityIsPinnedAtIntMaxInsteadOfWrapping() {
        Net net = new Net();
        // 50 transmitters at 50,000,000 each add up to 2,500,000,000, which is more than
        // Integer.MAX_VALUE (2,147,483,647). Plain int addition would wrap to a negative value,
        // and the assertion expects the sum held at the maximum.
        for (int i = 0; i < 50; i++) net.transmitters.add(new IGridTransmitter<Object, Net>() {
            public int getCapacity() {
                return 50_000_000;
            }
        });
        net.updateCapacity();
        assertEquals(Integer.MAX_VALUE, net.getCapacity());
    }

    @Test
    void m43_singleTagFillsItsSlotAndAnUnknownCollectionLeavesTheInventory() {
        ItemInventoryGenSingleTag tag = new ItemInventoryGenSingleTag();
        InventoryCrafting inv = new InventoryCrafting(null, 3, 3);
        ItemStack gen = new ItemStack(tag);
        // No generator is registered under the key "m43_missing", so slot 4 must stay null. After
        // "m43" is registered with a generator that always returns one item, the same call fills
        // slot 4.
        ItemInventoryGenerationTag.setItemStackGeneratorKey(gen, "m43_missing");
        tag.generateInInventory(inv, new Random(), gen, 4);
        assertNull(inv.func_70301_a(4));
        WeightedItemCollectionRegistry.register("m43", r -> new ItemStack(Items.field_151043_k));
        ItemInventoryGenerationTag.setItemStackGeneratorKey(gen, "m43");
        tag.generateInInventory(inv, new Random(), gen, 4);
        assertSame(Items.field_151043_k, inv.func_70301_a(4).func_77973_b());
    }

    @Test
    void m44_primalCharmNeedsGoldIngotsInEveryCorner() {
        InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
        // Indices 0, 2, 6 and 8 (the corners) get one item, and indices 1, 3, 4, 5 and 7 get
        // shards. Index 4 is even, but it is excluded because it is the centre.
        for (int i = 0; i < 9; i++) grid.func_70299_a(i, new ItemStack(i % 2 == 0 && i != 4 ? Items.field_151043_k : ConfigItems.itemShard));
        RecipeForgivingPrimalCharm recipe = new RecipeForgivingPrimalCharm();
        assertTrue(recipe.matches(grid, null, null));
        // Replacing only corner 8 is enough to make the recipe refuse the grid.
        grid.func_70299_a(8, new ItemStack(Items.field_151074_bl));
        assertFalse(recipe.matches(grid, null, null));
    }

    @Test
    void m45_visShardFiresOnePlusHalfThePotencyShards() {
        EntityPlayerMP[] d = duel("m45");
        ItemStack wand = wand(TaintedMagic.itemFocusVisShard, 2);
        ((ItemFocusBasic) TaintedMagic.itemFocusVisShard).onFocusRightClick(wand, d[0].field_70170_p, d[0], null);
        // Potency 2 yields two homing shards, one plus half of 2. The wand started at 1000 aer and
        // must end at 980, so the cast costs 20 aer.
        assertEquals(2, d[0].field_70170_p.field_72996_f.stream().filter(e -> e instanceof EntityHomingShard).count());
        assertEquals(980, wand.func_77978_p().func_74762_e("aer"));
    }

    @Test
    void m46_runicShieldingGivesNoChargeTickOrTooltip() {
        EntityPlayerMP p = player(world(0), "m46");
        ItemStack armour = new ItemStack(Items.field_151043_k);
        armour.func_77982_d(new NBTTagCompound());
        armour.func_77978_p().func_74774_a("RS.HARDEN", (byte) 5);
        // A plain stack carrying an "RS.HARDEN" byte of 5 must report zero final charge and add no
        // tooltip line containing "Runic".
        assertEquals(0, EventHandlerRunic.getFinalCharge(armour));
        ItemTooltipEvent tip = new ItemTooltipEvent(armour, p, new ArrayList<>(), false);
        MinecraftForge.EVENT_BUS.post(tip);
        assertFalse(tip.toolTip.toString().contains("Runic"));
        // The charge map is seeded with 3 for the player's entity id. One living-update event must
        // leave it unchanged, so nothing ticks the charge.
        Thaumcraft.runicEventHandler.runicCharge.put(p.func_145782_y(), 3);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(p));
        assertEquals(3, Thaumcraft.runicEventHandler.runicCharge.get(p.func_145782_y()));
    }

    @Test
    void m47_frostFocusHitsForThreeAndSlowsForThreeSeconds() {
        EntityPlayerMP[] d = duel("m47");
        ((ItemFocusBasic) ConfigItems.itemFocusFrost).onFocusRightClick(wand(ConfigItems.itemFocusFrost, 0), d[0].field_70170_p, d[0], null);
        // Target health drops from 1000 to 997, which is 3 damage. The effect lasts 60 ticks,
        // which is three seconds at 20 ticks per second.
        assertEquals(997, d[1].func_110143_aJ());
        assertEquals(60, d[1].func_70660_b(Potion.field_76421_d).func_76459_b());
    }

    @Test
    void m48_maxVisWritesTheMmmWeaponPanel() {
        ItemStack wand = new ItemStack(ConfigItems.itemWandCasting);
        wand.func_77982_d(new NBTTagCompound());
        wand.func_77978_p().func_74778_a("rod", "primal_staff");
        // getMaxVis returns 25000 for the "primal_staff" rod. As a side effect it also writes a
        // "weapon_strengthen" compound into the same wand tag, which the next lines read.
        assertEquals(25000, ((thaumcraft.common.items.wands.ItemWandCasting) wand.func_77973_b()).getMaxVis(wand));
        NBTTagCompound ws = wand.func_77978_p().func_74775_l("weapon_strengthen");
        assertEquals(30, ws.func_74762_e("extra_attack"));
        assertEquals(3, ws.func_74762_e("quality"));
        assertEquals(30, ws.func_74762_e("max_roll"));
    }

    @Test
    void m49_worldGenerationSkippedInMinus105AndRunsInZero() {
        // Every nextInt(n) returns 0, so each random choice in the generator takes its lowest
        // outcome and the result for each dimension is predictable.
        Random zero = new Random() {
            public int nextInt(int n) {
                return 0;
            }
        };
        for (int dim : new int[] {-105, 0}) {
            WorldServer w = world(dim);
            w.func_147449_b(0, 0, 0, Blocks.field_150348_b);
            new ThaumcraftWorldGenerator().worldGeneration(zero, 0, 0, w, true);
            // The block placed at the origin must stay as placed in dimension -105. In dimension 0
            // it must become Thaumcraft's custom ore.
            assertSame(dim == 0 ? ConfigBlocks.blockCustomOre : Blocks.field_150348_b, w.func_147439_a(0, 0, 0));
        }
    }

    @Test
    void m50_advancedAlchemicalFurnaceHoldsTenTimesMoreAndRunsSlower() {
        TileAlchemyFurnaceAdvanced f = new TileAlchemyFurnaceAdvanced();
        assertEquals(5000, f.maxVis);
        assertEquals(5000, f.maxPower);
        // With power at 1, a single process() call must bring progress to exactly 1.0f.
        f.power = 1;
        f.process();
        assertEquals(1.0f, f.progress);
    }

    @Test
    void m51_cofhEnchantmentsAreNotRegistered() {
        CoFHEnchantment.postInit();
        assertTrue(CoFHEnchantment.registered.isEmpty());
    }

    @Test
    void m52_pineappleTipsFromTheFileAreAppended() throws Exception {
        File f = new File(Loader.instance().getConfigDir(), "PineappleTips.json");
        // The config file holds a one-entry JSON array. It is deleted right after preInit, before
        // the assertion, so a failing assertion still leaves no file behind. The list must keep
        // its built-in first tip alongside the added one.
        Files.writeString(f.toPath(), "[\"m52.tip\"]");
        TipsMain.preInit();
        Files.delete(f.toPath());
        assertTrue(TipsMain.TIPS.contains("tips.pineapple.0") && TipsMain.TIPS.contains("m52.tip"));
    }

    @Test
    void m53_awakeningTableShowsTheDestroyChanceOnceOverTheSuitMax() {
        InventoryCrafting table = new InventoryCrafting(null, 2, 1);
        ItemStack bauble = new ItemStack(Items.field_151043_k);
        bauble.func_77982_d(new NBTTagCompound());
        bauble.func_77978_p().func_74768_a("M3E.Awakening.Count", M3EConfig.SuitMaxCount);
        // The count equals SuitMaxCount. The stored chance of 1250 is printed as 12.50%, so the
        // stored unit is hundredths of a percent (1250 / 100 = 12.50).
        bauble.func_77978_p().func_74768_a("M3E.Awakening.destroyChance", 1250);
        table.func_70299_a(0, new ItemStack(RegisterItem.Awakening));
        table.func_70299_a(1, bauble);
        IGuiItemTable gui = new IGuiItemTable(null, table);
        gui.func_73863_a(0, 0, 0);
        assertTrue(gui.info.endsWith("\nDestroy chance of the next awakening: 12.50%"), gui.info);
    }

    @Test
    void m54_gemCraftTakesAgemIntoOutputsOnEverySideAndCraftsInFourTicks() {
        TileEntityBlockGemCraft t = new TileEntityBlockGemCraft();
        ItemStack agem = new ItemStack(GemCraftCore.Agem, 2);
        // For side 0 the tile exposes 11 slots. With side 0, the agem is accepted at index 2 and
        // refused at index 0, and the potion gem cannot be extracted at index 2.
        assertEquals(11, t.func_94128_d(0).length);
        assertTrue(t.func_102007_a(2, agem, 0));
        assertFalse(t.func_102007_a(0, agem, 0));
        assertFalse(t.func_102008_b(2, new ItemStack(GemCraftCore.gemPotion1), 0));
        t.slots[0] = new ItemStack(GemCraftCore.gemPotion1, 2);
        t.slots[1] = agem;
        // Four update calls must be enough for slot 2 to receive a result.
        for (int i = 0; i < 4; i++) t.func_145845_h();
        assertNotNull(t.slots[2]);
    }

    @Test
    void m55_shadowbeamFiresTwentyBeamsPerTickAndIgnoresANonWand() {
        EntityPlayerMP[] d = duel("m55");
        // The target's field is zeroed before the tick. The expected loss of 160 is twenty beams
        // at 8 damage each, and ordo drops from 1000 to 990, so the tick costs 10.
        d[1].field_70771_an = 0;
        ItemStack wand = wand(ThaumicTinkerer.focusShadowbeam, 0);
        ((ItemFocusBasic) ThaumicTinkerer.focusShadowbeam).onUsingFocusTick(wand, d[0], 0);
        assertEquals(1000 - 20 * 8, d[1].func_110143_aJ());
        assertEquals(990, wand.func_77978_p().func_74762_e("ordo"));
        // The same tick called with a stack that is not a wand must return without throwing.
        assertDoesNotThrow(() -> ((ItemFocusBasic) ThaumicTinkerer.focusShadowbeam).onUsingFocusTick(new ItemStack(Items.field_151055_y), d[0], 0));
    }
}
