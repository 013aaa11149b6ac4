/*
 * Each test drives one changed behaviour in another mod's code through worlds and players built by
 * TestBase, and checks the result through that code's own fields and methods. Herb supplies a herb
 * for the brewing tests, withHandler keeps a loot handler registered for only one Runnable, and
 * count tallies the items dropped in a world. Loot handlers live in the static
 * LootHolyDeviceRegistry.HANDLERS list and RagnarokHandler.INSTANCE is a singleton. The tests that
 * change them put them back before they return.
 */
package com.Syrevel.m3ecore;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import alfheim.common.block.tile.sub.anomaly.SubTileLightning;
import alfheim.common.core.handler.ragnarok.RagnarokHandler;
import alfheim.common.crafting.recipe.RecipeSaveIvy;
import alfheim.common.entity.boss.primal.EntitySurtr;
import alfheim.common.entity.boss.primal.EntityThrym;
import alfheim.common.item.equipment.bauble.faith.FaithHandlerHeimdall;
import alfheim.common.item.equipment.tool.ItemSoulSword;
import appeng.me.GridNode;
import appeng.me.pathfinding.ControllerValidator;
import codechicken.microblock.ItemMicroPart;
import com.Syrevel.m3ecore.Util.RegisterItem;
import com.Syrevel.m3ecore.block.tileentity.TileInfusionPatternAssembly;
import com.Syrevel.m3ecore.hander.crt.LootHolyDeviceRegistry;
import com.glodblock.github.client.gui.base.FCBaseMEGui;
import com.glodblock.github.common.item.ItemWirelessUltraTerminal;
import com.glodblock.github.inventory.gui.GuiType;
import com.glodblock.github.loader.KeybindLoader;
import com.integral.forgottenrelics.Main;
import com.integral.forgottenrelics.handlers.SuperpositionHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import kotlin.Pair;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.StatCollector;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.p455w0rd.wirelesscraftingterminal.core.sync.packets.PacketOpenGui;
import org.junit.jupiter.api.Test;
import project.studio.manametalmod.MMM;
import project.studio.manametalmod.api.IItemHerbs;
import project.studio.manametalmod.config.M3Config;
import project.studio.manametalmod.core.NBTHelp;
import project.studio.manametalmod.entity.nbt.ManaMetalModRoot;
import project.studio.manametalmod.instance_dungeon.IDungeonDifficult;
import project.studio.manametalmod.instance_dungeon.InstanceDungeonCore;
import project.studio.manametalmod.items.ItemCoinSpecial;
import project.studio.manametalmod.loot.LootHolyDevice;
import project.studio.manametalmod.loot.LootHolyDeviceItem;
import project.studio.manametalmod.loot.LootHolyDeviceType;
import project.studio.manametalmod.loot.LootM3;
import project.studio.manametalmod.optool.OpToolCore;
import project.studio.manametalmod.produce.ProduceCore;
import project.studio.manametalmod.produce.beekeeping.TileEntityBeehive;
import project.studio.manametalmod.produce.brewing.BrewingEffects;
import project.studio.manametalmod.produce.brewing.TileEntityAdvancedBrewing;
import project.studio.manametalmod.tileentity.TileEntityManaGravityWell;
import vazkii.botania.common.crafting.recipe.KeepIvyRecipe;
import vazkii.botania.common.item.ModItems;

/** Jobs M20–M36: mixins into MMM and the other mods, each on its patched target. */
class MixinsModsTest extends TestBase {

    /**
     * Minimal herb whose effect list holds exactly one entry, BrewingEffects.Speed, so the brewer
     * can be filled without any registered herb content.
     */
    static class Herb extends Item implements IItemHerbs {
        public Object[] getEffects(ItemStack stack) {
            return new Object[] {BrewingEffects.Speed};
        }
    }

    /**
     * Registers h, runs r, and removes h in finally even when an assertion inside r throws;
     * without that the handler would stay in the static list and alter every later getLoot call in
     * the run.
     */
    private static void withHandler(LootHolyDeviceRegistry.LootHandler h, Runnable r) {
        LootHolyDeviceRegistry.registerHandler(h);
        try {
            r.run();
        } finally {
            LootHolyDeviceRegistry.HANDLERS.remove(h);
        }
    }

    /**
     * Walks the world's entity list field_72996_f and adds up the stack sizes of dropped
     * EntityItem entities whose stack holds item; one drop of 1 and one of 2 gives 3.
     */
    private static int count(WorldServer w, Item item) {
        int n = 0;
        for (Entity e : w.field_72996_f)
            if (e instanceof EntityItem i && i.func_92059_d().func_77973_b() == item) n += i.func_92059_d().field_77994_a;
        return n;
    }

    /**
     * The handler records the type and difficulty it receives and appends extra to the list it is
     * given; getLoot must return a list holding that same instance.
     */
    @Test
    void m20_lootHandlersChangeTheReturnedList() {
        // The entry's contents are empty because the test only checks that this instance comes
        // back in the list.
        LootHolyDeviceItem extra = new LootHolyDeviceItem(new ItemStack[0], 1, 1, 1F, false, false);
        List<Object> seen = new ArrayList<>();
        withHandler((type, loot, diff) -> {
            seen.add(type);
            seen.add(diff);
            loot.add(extra);
        }, () -> assertTrue(LootHolyDevice.getLoot(LootHolyDeviceType.Boss, 0, IDungeonDifficult.HARD, false, 0).contains(extra)));
        // Exactly two recorded values prove the handler ran once per getLoot call, with the type
        // and difficulty passed straight through.
        assertEquals(List.of(LootHolyDeviceType.Boss, IDungeonDifficult.HARD), seen);
    }

    /**
     * The player carries one ItemDropTest and a stack of two ItemDropTestGold before the device
     * drops its loot.
     */
    @Test
    void m21_goldDoublesOnlySpecialOrGoldEntries() {
        WorldServer w = world(0);
        EntityPlayerMP p = player(w, "t2holy");
        p.field_71071_by.field_70462_a[0] = new ItemStack(OpToolCore.ItemDropTest);
        p.field_71071_by.field_70462_a[1] = new ItemStack(OpToolCore.ItemDropTestGold, 2);
        Item plain = new Item();
        withHandler((type, loot, diff) -> {
            // Clearing first leaves only the three entries below, so the totals do not depend on
            // the default loot table.
            loot.clear();
            // Plain entry with its final flag false: the test expects it to drop its single stack
            // without doubling.
            loot.add(new LootHolyDeviceItem(new ItemStack[] {new ItemStack(plain)}, 1, 1, 1F, false, false));
            // Same item but with the final flag true: this entry is doubled, so together with the
            // previous entry the plain item totals 1 + 2 = 3.
            loot.add(new LootHolyDeviceItem(new ItemStack[] {new ItemStack(plain)}, 1, 1, 1F, false, true));
            // ItemHeroRolls has its final flag false, yet the test expects 2, so this item counts
            // as special and is doubled like a flagged entry.
            loot.add(new LootHolyDeviceItem(new ItemStack[] {new ItemStack(InstanceDungeonCore.ItemHeroRolls)}, 1, 1, 1F, false, false));
        }, () -> LootHolyDevice.spawnItemHolyDevice(w, p, LootHolyDeviceType.Normal, IDungeonDifficult.EASY, 0, 64, 0));
        assertEquals(3, count(w, plain));
        assertEquals(2, count(w, InstanceDungeonCore.ItemHeroRolls));
        // The gold test item must be gone from the inventory after the drop, so the doubling takes
        // it.
        assertFalse(p.field_71071_by.func_146028_b(OpToolCore.ItemDropTestGold));
    }

    /**
     * Two awards of 400 go to a player whose MMM item slot 15 holds a medal named Medal.2. 400
     * stays below the 750 threshold, so no bag is given. 800 passes it, so one bag is given and
     * 800 − 750 = 50 stays stored on the medal.
     */
    @Test
    void m22_bossCoinsOnTheMedalGiveABagPer750() {
        EntityPlayerMP p = player(world(0), "t2medal");
        ManaMetalModRoot root = MMM.getEntityNBT(p);
        // A fresh Item is enough, because only the unlocalized name Medal.2 marks the stack as the
        // medal.
        ItemStack medal = new ItemStack(new Item().func_77655_b("Medal.2"));
        root.item.items[15] = medal;
        LootM3.addOtherRewards(p, 400, null, root, null, IDungeonDifficult.EASY);
        assertFalse(p.field_71071_by.func_146028_b(RegisterItem.ItemRewardBag));
        LootM3.addOtherRewards(p, 400, null, root, null, IDungeonDifficult.EASY);
        assertTrue(p.field_71071_by.func_146028_b(RegisterItem.ItemRewardBag));
        assertEquals(50, medal.func_77978_p().func_74762_e("m3e.accumulated_value"));
        // With the medal present, the award adds no Boss coins to the player's money map.
        assertNull(root.money.special.get(ItemCoinSpecial.CoinTypes.Boss));
    }

    /**
     * The tag names an item id that cannot be loaded. getItemStackSafe must return the given
     * default instance itself, not a copy, which assertSame checks.
     */
    @Test
    void m23_unloadableItemTagGivesTheDefault() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74777_a("id", (short) 31999);
        ItemStack def = new ItemStack(OpToolCore.ItemDropTest);
        assertSame(def, NBTHelp.getItemStackSafe(tag, def));
    }

    /**
     * Five herb slots hold 2 herbs each and slots 5–7 hold bottles with metadata 1. One update
     * with a powered neighbour starts a brew, so Star becomes 1. Each herb slot drops from 2 to 1
     * because one herb moves into itemFX, and slot 0 then refuses new herbs.
     */
    @Test
    void m24_redstoneRisingEdgeStartsBrewAndLocksSlots() {
        WorldServer w = world(0);
        TileEntityAdvancedBrewing t = new TileEntityAdvancedBrewing();
        w.func_147455_a(0, 64, 0, t);
        Herb herb = new Herb();
        // Slots 0–4 take the herbs and slots 5–7 take the bottles; the index picks which.
        for (int i = 0; i < 8; i++) t.items[i] = i < 5 ? new ItemStack(herb, 2) : new ItemStack(ProduceCore.ManaPotionBottles, 1, 1);
        // An anonymous block that answers 15 to every power query, placed at x + 1 so the brewer
        // at x 0 sees redstone on its next update.
        w.func_147449_b(1, 64, 0, new Block(Material.field_151576_e) {
            public int func_149709_b(IBlockAccess a, int x, int y, int z, int side) {
                return 15;
            }
        });
        t.func_145845_h();
        assertEquals(1, t.Star);
        assertEquals(1, t.items[0].field_77994_a);
        assertSame(herb, t.itemFX[4].func_77973_b());
        // Slot 5 empties at the start, so the bottle is taken into the brew at this point.
        assertNull(t.items[5]);
        assertFalse(t.func_94041_b(0, new ItemStack(herb)));
    }

    /**
     * time 399 with Star 1 and some mana puts the brew one update from finishing. After that
     * update Star resets to 0, itemFX clears, and three potions go into the gravity well directly
     * below at y 63.
     */
    @Test
    void m24_finishedBrewMakesLeveledPotionsAndExportsThemBelow() {
        WorldServer w = world(0);
        TileEntityAdvancedBrewing t = new TileEntityAdvancedBrewing();
        TileEntityManaGravityWell below = new TileEntityManaGravityWell();
        w.func_147455_a(0, 64, 0, t);
        w.func_147455_a(0, 63, 0, below);
        for (int i = 0; i < 5; i++) t.itemFX[i] = new ItemStack(new Herb());
        t.Star = 1;
        t.time = 399;
        t.mana = 1;
        t.func_145845_h();
        assertEquals(0, t.Star);
        assertNull(t.itemFX[0]);
        assertNull(t.items[5]);
        // Each of the three potions exported to the well's first slots carries an EffectLVs array
        // of {1}, the level the five Speed herbs produce.
        for (int i = 0; i < 3; i++)
            assertArrayEquals(new int[] {1}, below.items[i].func_77978_p().func_74775_l("PotionEffects").func_74759_k("EffectLVs"));
    }

    /**
     * The flower two blocks above the hive is found. damageFlower leaves it in place, and after
     * the block is removed findFlowers still reports 1. That shows it answers from its cached scan
     * rather than reading the world again.
     */
    @Test
    void m25_beehiveScansCachedCubeAndNeverDamagesFlowers() {
        WorldServer w = world(0);
        TileEntityBeehive hive = new TileEntityBeehive();
        w.func_147455_a(0, 64, 0, hive);
        w.func_147449_b(0, 66, 0, Blocks.field_150398_cm);
        assertEquals(1, hive.findFlowers());
        hive.damageFlower();
        assertSame(Blocks.field_150398_cm, w.func_147439_a(0, 66, 0));
        w.func_147468_f(0, 66, 0);
        assertEquals(1, hive.findFlowers());
    }

    /**
     * Slot 3, a null stack and side 0 are all accepted, so the well's insert check depends on none
     * of its arguments.
     */
    @Test
    void m26_gravityWellAcceptsAnythingAnywhere() {
        assertTrue(new TileEntityManaGravityWell().func_102007_a(3, null, 0));
    }

    /**
     * Null arguments are passed because the list must stay empty whatever the caller supplies.
     */
    @Test
    void m27_microPartsListNothing() {
        List<Object> list = new ArrayList<>();
        new ItemMicroPart().func_150895_a(null, null, list);
        assertTrue(list.isEmpty());
    }

    /**
     * Tomes in slots 0 and 5 check that every copy is taken, not only the first one found. The
     * player must also end up dead.
     */
    @Test
    void m28_fateTomePenaltyTakesEveryTomeAndKills() {
        EntityPlayerMP p = player(world(0), "t2tome");
        p.field_71071_by.field_70462_a[0] = new ItemStack(Main.itemFateTome);
        p.field_71071_by.field_70462_a[5] = new ItemStack(Main.itemFateTome);
        SuperpositionHandler.insanelyDisastrousConsequences(p);
        assertFalse(p.field_71071_by.func_146028_b(Main.itemFateTome));
        assertFalse(p.func_70089_S());
    }

    /**
     * The validator starts at x 0. A node whose tile sits at x 15 is accepted and one at x 16 is
     * rejected, so 15 is the largest span allowed.
     */
    @Test
    void m29_controllerSpanUpTo15Accepted() {
        ControllerValidator v = new ControllerValidator(0, 0, 0);
        TileInfusionPatternAssembly t = new TileInfusionPatternAssembly();
        t.field_145851_c = 15;
        assertTrue(v.visitNode(new GridNode(t)));
        t.field_145851_c = 16;
        assertFalse(v.visitNode(new GridNode(t)));
    }

    /**
     * The restock key handler must leave restock false. Every button the GUI creates in init is
     * then clicked, and the magnet mode, restock and filter states must all stay unchanged.
     */
    @Test
    void m30_restockKeyAndMagnetRestockButtonsDoNothing() throws Exception {
        KeybindLoader keys = new KeybindLoader();
        keys.onKeyInput();
        assertFalse(keys.restock);
        FCBaseMEGui gui = new FCBaseMEGui(null);
        gui.func_73866_w_();
        // The click handler is reached by reflection with setAccessible, since the test calls it
        // outside the GUI.
        Method click = FCBaseMEGui.class.getDeclaredMethod("func_146284_a", GuiButton.class);
        click.setAccessible(true);
        for (Object b : gui.field_146292_n) click.invoke(gui, b);
        assertEquals("OFF", gui.magnetMode);
        assertFalse(gui.restock || gui.filterOpen);
    }

    /**
     * In the instance-dungeon dimension, switching to the fluid terminal and opening the GUI
     * leaves the terminal with no tag and sets no wct.openGui entry. It also sends two chat lines,
     * the first being the localized info.m3t.wut text. In dimension 0 the same packet stores its
     * argument 1 under wct.openGui.
     */
    @Test
    void m31_wirelessTerminalsRefusedOnlyInTheDungeon() {
        EntityPlayerMP p = player(world(M3Config.WorldInstanceDungeonID), "t2wut");
        ItemStack term = new ItemStack(new ItemWirelessUltraTerminal());
        p.field_71071_by.field_70462_a[0] = term;
        ItemWirelessUltraTerminal.switchTerminal(p, GuiType.WIRELESS_FLUID_TERMINAL);
        new PacketOpenGui(1).serverPacketData(null, null, p);
        assertNull(term.func_77978_p());
        assertFalse(p.getEntityData().func_74764_b("wct.openGui"));
        assertEquals(2, p.chatMessages.size());
        assertEquals(StatCollector.func_74838_a("info.m3t.wut"), p.chatMessages.get(0).func_150261_e());
        EntityPlayerMP q = player(world(0), "t2wut0");
        new PacketOpenGui(1).serverPacketData(null, null, q);
        assertEquals(1, q.getEntityData().func_74762_e("wct.openGui"));
    }

    /**
     * Both bosses are asked to summon 3 protectors, and the world's entity list must still be
     * empty afterwards.
     */
    @Test
    void m32_primalBossesSummonNoProtectors() {
        WorldServer w = world(0);
        new EntitySurtr(w).summonProtector(3);
        new EntityThrym(w).summonProtector(3);
        assertTrue(w.field_72996_f.isEmpty());
    }

    /**
     * The cloak tick adds potion 16 in dimension −105 but not in dimension 0. The hurt handler
     * must leave an 8-point hit at exactly 8.
     */
    @Test
    void m33_heimdallCloakOnlyInAlfheimAndNoHurtChange() {
        EntityPlayerMP out = player(world(0), "t2heim0");
        EntityPlayerMP in = player(world(-105), "t2heim1");
        FaithHandlerHeimdall.INSTANCE.onCloakWornTick(out);
        FaithHandlerHeimdall.INSTANCE.onCloakWornTick(in);
        assertFalse(out.func_82165_m(16));
        assertTrue(in.func_82165_m(16));
        LivingHurtEvent e = new LivingHurtEvent(in, DamageSource.field_76380_i, 8F);
        FaithHandlerHeimdall.INSTANCE.onLivingHurt(e);
        assertEquals(8F, e.ammount);
    }

    /**
     * With the sun and moon gone, they can come back only while the Ginnungagap flag is set. Both
     * flags are reset to false before the spawn checks.
     */
    @Test
    void m34_ragnarokSunNeedsGinnungagapSpawnSkipsNullsEndTypeFrom1() {
        RagnarokHandler r = RagnarokHandler.INSTANCE;
        r.setNoSunAndMoon(true);
        assertFalse(r.canBringBackSunAndMoon());
        r.setGinnungagap(true);
        assertTrue(r.canBringBackSunAndMoon());
        r.setGinnungagap(false);
        r.setNoSunAndMoon(false);
        WorldServer w = world(0);
        // The list holds a null entry, a pair with a null first part and a pair with a null second
        // part. trySpawn must skip all three, and returning without an exception is the check.
        r.trySpawn(w, new ArrayList<>(Arrays.asList(null, new Pair<>(null, 1), new Pair<>("Pig", null))), 0, 0);
        // Every bounded nextInt returns 0, so the lowest roll is chosen. The expected result 1
        // shows the end type counts from 1, not 0.
        w.field_73012_v = new Random() {
            public int nextInt(int n) {
                return 0;
            }
        };
        assertEquals(1, r.doNotBetrayTheEnd(w, 0, 0));
    }

    /**
     * The grid holds the ivy in slot 0 and another item in slot 1, a layout both ivy recipes must
     * now refuse.
     */
    @Test
    void m35_ivyRecipesNeverMatch() {
        InventoryCrafting inv = new InventoryCrafting(null, 3, 3);
        inv.func_70299_a(0, new ItemStack(ModItems.keepIvy));
        inv.func_70299_a(1, new ItemStack(OpToolCore.ItemDropTest));
        assertFalse(new KeepIvyRecipe().func_77569_a(inv, null));
        assertFalse(new RecipeSaveIvy(ModItems.keepIvy).func_77569_a(inv, null));
    }

    /**
     * A sword with no tag still reports the hit as handled but does no damage, so health stays at
     * 20. With soulLevel 30 it does 30 / 3 = 10 damage, leaving 20 − 10 = 10.
     */
    @Test
    void m36_soulSwordHitDealsSoulLevelOverThree() {
        WorldServer w = world(0);
        EntityPlayerMP a = player(w, "t2soulA");
        EntityPlayerMP b = player(w, "t2soulB");
        ItemSoulSword sword = new ItemSoulSword();
        assertTrue(sword.onLeftClickEntity(new ItemStack(sword), a, b));
        assertEquals(20F, b.func_110143_aJ());
        ItemStack stack = new ItemStack(sword);
        stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74768_a("soulLevel", 30);
        b.field_70172_ad = 0;
        assertTrue(sword.onLeftClickEntity(stack, a, b));
        assertEquals(10F, b.func_110143_aJ());
    }

    /**
     * The player's random always returns 0 from nextFloat, so any chance roll in the lightning
     * effect succeeds.
     */
    @Test
    void m37_lightningTurnsHeldSpecial12IntoTheLegacy() throws Exception {
        EntityPlayerMP p = player(world(0), "t2lightning");
        // Entity's random field is replaced by reflection, so the player rolls with the fixed
        // generator above.
        java.lang.reflect.Field rand = Entity.class.getDeclaredField("field_70146_Z");
        rand.setAccessible(true);
        rand.set(p, new Random() {
            @Override
            public float nextFloat() {
                return 0F;
            }
        });
        Item special = (Item) Item.field_150901_e.func_82594_a("m3ecore:Special");
        // Metadata 11 must stay a Special item. Only metadata 12 below changes.
        p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, new ItemStack(special, 3, 11));
        new SubTileLightning().performEffect(p);
        assertSame(special, p.func_70694_bm().func_77973_b());
        p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, new ItemStack(special, 3, 12));
        new SubTileLightning().performEffect(p);
        assertSame(RegisterItem.ItemTheLegacyoftheGods, p.func_70694_bm().func_77973_b());
        // A held stack of 3 becomes a single TheLegacyoftheGods item.
        assertEquals(1, p.func_70694_bm().field_77994_a);
    }
}
