/*
 * Exercises the mod's items by calling their item callbacks directly on players that TestBase
 * builds. It then reads the outcome from the player's mana-metal NBT root, the vanilla effect map,
 * the chat log, stack damage and tags, and entities in the world. The private helpers wrap those
 * lookups so each test compares short lists of expected values. Many tests first set a player
 * field, such as mana, career, tick count or the creative flag, so the item takes one particular
 * branch. One test temporarily swaps the Minecraft client player and restores it in a finally
 * block.
 */
package com.Syrevel.m3ecore;

import static org.junit.jupiter.api.Assertions.*;

import com.Syrevel.m3ecore.API.ICooldownItem;
import com.Syrevel.m3ecore.Util.RegisterItem;
import com.Syrevel.m3ecore.item.ItemSeason.ItemAngelD8;
import com.Syrevel.m3ecore.item.ItemSeason.SeasonRegister;
import com.Syrevel.m3ecore.item.Telum.*;
import com.Syrevel.m3ecore.item.fashion.M3EItemTextColor;

import cpw.mods.fml.common.registry.GameRegistry;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.IGrowable;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.core.CareerCore;
import project.studio.manametalmod.entity.nbt.ManaMetalModRoot;
import project.studio.manametalmod.entity.nbt.NbtCareer;
import project.studio.manametalmod.entity.nbt.NbtMagic;
import project.studio.manametalmod.instance_dungeon.InstanceDungeonCore;
import project.studio.manametalmod.items.ItemToolSwordBase;
import project.studio.manametalmod.items.ItemWandAccessories;
import project.studio.manametalmod.mob.Entity3DThrowable;
import project.studio.manametalmod.mob.EntityMagicBallNew;
import project.studio.manametalmod.potion.PotionEffectM3;
import project.studio.manametalmod.potion.PotionM3;
import project.studio.manametalmod.tileentity.TileEntityItemUseTable;

import vazkii.botania.common.core.handler.ConfigHandler;

class ItemsTest extends TestBase {

    /**
     * Creates a named player in world(0). Tests that need a second player put it in the first
     * player's world so both share one world.
     */
    private static EntityPlayerMP fresh(String name) {
        return player(world(0), name);
    }

    /**
     * Gives the mod's NBT root for the player, which holds mana, career data and the custom potion
     * list read by the tests.
     */
    private static ManaMetalModRoot root(EntityPlayer p) {
        return MMM.getEntityNBT(p);
    }

    /**
     * Returns the first custom effect whose ID is that exact potion, or null if there is none, so
     * tests can assert absence with assertNull.
     */
    private static PotionEffectM3 eff(EntityPlayer p, PotionM3 potion) {
        return root(p).ManaEntityData.potions.stream().filter(e -> e.ID == potion).findFirst().orElse(null);
    }

    /**
     * Looks up a vanilla effect by numeric id in field_70713_bf. It returns -1 when the id is
     * absent, which keeps "no effect" apart from a real value of 0.
     */
    private static int amp(EntityPlayer p, int id) {
        PotionEffect e = p.field_70713_bf.get(id);
        return e == null ? -1 : e.func_76458_c();
    }

    /**
     * Counts received chat lines whose text equals the translated key, so a message sent twice
     * gives 2. This is how the tests check that a message appears exactly once.
     */
    private static long said(EntityPlayer p, String key) {
        String text = StatCollector.func_74838_a(key);
        return p.chatMessages.stream().filter(m -> m.func_150260_c().equals(text)).count();
    }

    /**
     * Casts to ICooldownItem, so passing an item that does not implement it throws
     * ClassCastException instead of returning a value.
     */
    private static int cd(Item item, ItemStack s) {
        return ((ICooldownItem) item).getCooldown(s);
    }

    /**
     * Filters the world's entity list with isInstance, so subclasses of c are counted too, and
     * returns them in list order.
     */
    private static <T extends Entity> List<T> spawned(World w, Class<T> c) {
        return w.field_72996_f.stream().filter(c::isInstance).map(c::cast).toList();
    }

    // From cooldown 1, two inventory updates turn the item ready once: glint and one message.
    private static void readyOnce(Item item, EntityPlayer p, String key) {
        ItemStack s = new ItemStack(item);
        ((ICooldownItem) item).setCooldown(s, 1);
        // Both updates run on the same stack with slot 0 and unselected. The asserts below need
        // both updates to have run.
        for (int k = 0; k < 2; k++) item.func_77663_a(s, p.field_70170_p, p, 0, false);
        assertTrue(s.func_77948_v());
        assertEquals(1, said(p, key));
    }

    /**
     * Puts two stones in slot 0 and a hammer tagged ArmorPowerType "attack" in slot 1. A negative
     * lv leaves ArmorPowerLV out of the tag entirely.
     */
    private static int forge(Item stone, int lv) {
        TileEntityItemUseTable t = new TileEntityItemUseTable();
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("ArmorPowerType", "attack");
        if (lv >= 0) tag.func_74768_a("ArmorPowerLV", lv);
        t.items[0] = new ItemStack(stone, 2);
        t.items[1] = new ItemStack(RegisterItem.ItemToolHammerM3E);
        t.items[1].func_77982_d(tag);
        // Gives the new ArmorPowerLV only if useItem succeeded and exactly one of the two stones
        // was used. Otherwise it gives -1; because of the short circuit, the tag is not read on
        // failure.
        return t.useItem(fresh("Smith")) && t.items[0].field_77994_a == 1 ? tag.func_74762_e("ArmorPowerLV") : -1;
    }

    @Test
    void i8_forgingStonesAdd5ArmorPowerUpToTheirTierCap() {
        // Normal stone from 38 gives 40, not 43, so the +5 is clipped to the tier cap. From 40 it
        // fails, and from an untagged hammer only the advanced stone works (0 + 5 = 5).
        assertEquals(40, forge(RegisterItem.normal_forging_stone, 38));
        assertEquals(-1, forge(RegisterItem.normal_forging_stone, 40));
        assertEquals(50, forge(RegisterItem.advanced_forging_stone, 48));
        assertEquals(-1, forge(RegisterItem.advanced_forging_stone, 50), "a stone at the cap is not spent");
        assertEquals(5, forge(RegisterItem.advanced_forging_stone, -1));
        assertEquals(-1, forge(RegisterItem.normal_forging_stone, -1));
    }

    @Test
    void i9_javelinOnlyMultipliesSpeedAndEveryThrowLeavesDamage4() {
        ItemToolJavelinM3E j = (ItemToolJavelinM3E) RegisterItem.ToolJavelinM3E;
        Collection<AttributeModifier> mods = j.func_111205_h().values();
        AttributeModifier m = mods.iterator().next();
        // Packs the modifier count and m.func_111169_c() into one list. The expected values are
        // exactly one modifier and 2.
        assertEquals(List.of(1, 2), List.of(mods.size(), m.func_111169_c()));
        assertEquals(0.2D, m.func_111164_d());
        EntityPlayerMP p = fresh("Thrower");
        ItemStack s = new ItemStack(j);
        // Each throw is followed by func_71034_by on the player. Two throws must leave two
        // Entity3DThrowable in the world and a stack damage of 4.
        for (int k = 0; k < 2; k++) {
            j.func_77659_a(s, p.field_70170_p, p);
            p.func_71034_by();
        }
        assertEquals(4, s.func_77960_j());
        assertEquals(2, spawned(p.field_70170_p, Entity3DThrowable.class).size());
    }

    @Test
    void i9_swordHitWearsTheSwordOnItsWielder() {
        EntityPlayerMP p = fresh("Duelist");
        // Sets the creative flag, so the hit must still report true while leaving damage at 0.
        p.field_71075_bZ.field_75098_d = true;
        ItemToolSwordM3E sword = new ItemToolSwordM3E("t9sword", 1, Item.ToolMaterial.IRON);
        ItemStack s = new ItemStack(sword);
        assertTrue(sword.func_77644_a(s, player(p.field_70170_p, "Dummy"), p));
        assertEquals(0, s.func_77960_j(), "a creative wielder does not wear it");
    }

    @Test
    void i10_sickleFiresAHealBallEvery15CountsForManaAndStopsWhenManaRunsShort() {
        EntityPlayerMP p = fresh("Summoner");
        ManaMetalModRoot r = root(p);
        r.mana.magicMax = 1000;
        // The mana is 150 out of 1000. One ball costs 100, so after one shot 50 remains, which is
        // below the cost of the next.
        r.mana.mana = 150;
        r.carrer.passiveLV1 = 2;
        ItemToolSickleM3E k = (ItemToolSickleM3E) RegisterItem.ItemToolSickleM3E;
        ItemStack s = new ItemStack(k);
        k.func_77659_a(s, p.field_70170_p, p);
        // The counts run 72000, then 71985 (15 later), then 71984. Together these must give
        // exactly one ball, not one per call.
        for (int c : new int[] {72000, 71985, 71984}) k.onUsingTick(s, p, c);
        List<EntityMagicBallNew> balls = spawned(p.field_70170_p, EntityMagicBallNew.class);
        assertEquals(List.of(1, 50, 20, 26), List.of(balls.size(), r.mana.mana, balls.get(0).data1, balls.get(0).type));
        assertTrue(balls.get(0).getEntityData().func_74775_l("CustomData").func_74767_n("ShouldListen"));
        // This is 15 counts after 71985, and with 50 mana left the use ends, so the player's using
        // item is null.
        k.onUsingTick(s, p, 71970);
        assertNull(p.func_71011_bu());
    }

    @Test
    void i11_i14_magicBookAndHammerNeedLevel120AndShowTheirTranslatedTelumLines() {
        // Each row pairs an item with the career word that builds its tooltip keys, so both items
        // share one set of checks.
        for (Object[] t : new Object[][] {{RegisterItem.ItemToolMagicBookM3E, "priest"}, {RegisterItem.ItemToolHammerM3E, "knight"}}) {
            ItemToolSwordBase item = (ItemToolSwordBase) t[0];
            List<String> keys = List.of("M3E.Telum", "M3E.Telum." + t[1] + ".introduce", "M3E.Telum." + t[1] + ".use");
            List<String> lines = new ArrayList<>();
            // Called with a null player, so the tooltip lines must not depend on who views them.
            item.func_77624_a(new ItemStack(item), null, lines, false);
            assertEquals(120, item.needLV);
            assertEquals(keys.stream().map(StatCollector::func_74838_a).toList(), lines);
            // Checks that every key has a translation, so the lines compared above are real text
            // and not the raw keys echoed back.
            assertTrue(keys.stream().allMatch(StatCollector::func_94522_b), keys.toString());
        }
    }

    @Test
    void i12_wizardWandCastsItsSetSpellWithAccessoryBonusOthersTrackAndWand1DropsIcicles() {
        ItemToolWandMagicM3E w = (ItemToolWandMagicM3E) RegisterItem.ItemToolWandMagicM3E;
        ItemStack s = new ItemStack(w);
        NBTTagCompound fx = new NBTTagCompound();
        NBTTagList acc = new NBTTagList();
        fx.func_74768_a("SetSpells", 1);
        // The wand's Items list holds accessories with meta 0 and 5, each saved as a fresh
        // compound. They supply the gem bonus used in the expected attack values.
        for (int meta : new int[] {0, 5}) acc.func_74742_a(new ItemStack(RegisterItem.ItemWandAccessoriesM3E, 1, meta).func_77955_b(new NBTTagCompound()));
        s.func_77982_d(new NBTTagCompound());
        s.func_77978_p().func_74782_a("WandFX", fx);
        s.func_77978_p().func_74782_a("Items", acc);
        // The same wand stack and tag are cast by a Wizard and by a Summoner at level 100 with 100
        // mana. This shows that career picks between the set spell and the tracking one.
        for (CareerCore c : new CareerCore[] {CareerCore.Wizard, CareerCore.Summoner}) {
            EntityPlayerMP p = fresh("Caster" + c);
            ManaMetalModRoot r = root(p);
            r.carrer.career = c;
            r.carrer.lv = 100;
            r.mana.magicMax = 1000;
            r.mana.mana = 100;
            w.func_77659_a(s, p.field_70170_p, p);
            // Starting use must make this very stack the player's using item before the use tick
            // fires.
            assertSame(s, p.func_71011_bu());
            w.onUsingTick(s, p, 24);
            EntityMagicBallNew b = spawned(p.field_70170_p, EntityMagicBallNew.class).get(0);
            // penetrate: (100 + 100 cap) * 1.5 gem * 1.25 wand, half of 40 mana; track: * 1.0, half of 20
            assertEquals(c == CareerCore.Wizard ? List.of(2, 312, 80) : List.of(0, 250, 90), List.of(b.type, b.attack, r.mana.mana));
        }
        EntityPlayerMP p = fresh("Icer"), target = player(p.field_70170_p, "IcicleTarget");
        // The icicle player only gets potionWand1 and never starts use. A tick at count 5 alone
        // must spawn a type 25 ball placed 8 above the other player's height.
        PotionEffectM3.addPotion(p, PotionM3.potionWand1, 100, 0);
        w.onUsingTick(s, p, 5);
        EntityMagicBallNew b = spawned(p.field_70170_p, EntityMagicBallNew.class).get(0);
        assertEquals(List.of(25, target.field_70163_u + 8), List.of(b.type, b.field_70163_u));
    }

    @Test
    void i13_shortcaneCoolsDownOnlyWhileSelectedAndBuffsBeastTrainersEvery40Ticks() {
        ItemToolShortcaneM3E c = (ItemToolShortcaneM3E) RegisterItem.ItemToolShortcaneM3E;
        EntityPlayerMP t = fresh("Trainer"), o = player(t.field_70170_p, "NotTrainer");
        root(t).carrer.career = CareerCore.BeastTrainer;
        ItemStack s = new ItemStack(c);
        // Cooldown starts at 10. An unselected update leaves it at 10, and the two selected
        // updates that follow (trainer, then non-trainer) take it to 8, one per selected call.
        c.setCooldown(s, 10);
        c.func_77663_a(s, t.field_70170_p, t, 0, false);
        assertEquals(10, c.getCooldown(s));
        c.func_77663_a(s, t.field_70170_p, t, 0, true);
        c.func_77663_a(s, o.field_70170_p, o, 0, true);
        assertEquals(8, c.getCooldown(s));
        // Only the BeastTrainer holder gets potionBT4, here with TIME 5. The other player is
        // checked to have no such effect at all.
        assertEquals(5, eff(t, PotionM3.potionBT4).TIME);
        assertNull(eff(o, PotionM3.potionBT4));
    }

    @Test
    void i15_wandAccessoriesListSixTypesAndOnlyBareBooksScrollsAndGemsTakeTwoSpells() {
        ItemWandAccessoriesM3E a = (ItemWandAccessoriesM3E) RegisterItem.ItemWandAccessoriesM3E;
        List<ItemStack> subs = new ArrayList<>();
        // With a null tab, the item must list six subtypes, and their metadata decides below which
        // ones can take spells.
        a.func_150895_a(a, null, subs);
        assertEquals(6, subs.size());
        EntityPlayerMP p = fresh("Enchanter");
        World w = p.field_70170_p;
        for (ItemStack s : subs) {
            // Only metadata 3 and higher accepts spells. After one enchantment there must be two
            // different spells in slots 0 and 1, no further enchanting, and a three-line tooltip.
            boolean takes = s.func_77960_j() >= 3;
            assertEquals(takes, a.can_enchantments(s, p, w, 0, 0, 0));
            if (!takes) continue;
            a.enchantments(s, p, w, 0, 0, 0, 0);
            assertNotNull(ItemWandAccessories.get(s, 0));
            assertNotEquals(ItemWandAccessories.get(s, 0), ItemWandAccessories.get(s, 1));
            assertFalse(a.can_enchantments(s, p, w, 0, 0, 0));
            List<String> lines = new ArrayList<>();
            a.func_77624_a(s, p, lines, false);
            assertEquals(3, lines.size());
        }
        // Reads base tags straight from the listed stacks, at index 3 and 5, after the loop has
        // added spells to those same stacks.
        assertEquals(-100, subs.get(3).func_77978_p().func_74762_e("WandSpellAttack"));
        assertEquals(-1F, subs.get(5).func_77978_p().func_74760_g("WandSpellAttackData"));
    }

    @Test
    void i17_textColourItemOpensItsEditorWhoseOrderReachesTheHeldStack() throws Exception {
        EntityPlayerMP p = fresh("Dyer");
        ItemStack s = new ItemStack(RegisterItem.M3EItemTextColor);
        p.field_71071_by.field_70462_a[0] = s;
        // Passes true to func_70095_a on the server player before the right-click, which must
        // leave a ContainerTextColor as the open container.
        p.func_70095_a(true);
        s.func_77973_b().func_77659_a(s, p.field_70170_p, p);
        assertInstanceOf(M3EItemTextColor.ContainerTextColor.class, p.field_71070_bA);
        Minecraft mc = Minecraft.func_71410_x();
        // A client player in a new WorldClient with the same profile gets a copy of the stack. The
        // GUI is then opened for that copy while the server stack is checked separately.
        EntityClientPlayerMP before = mc.field_71439_g, c = new EntityClientPlayerMP(new WorldClient(), p.func_146103_bH());
        c.field_71071_by.field_70462_a[0] = s.func_77946_l();
        try {
            mc.field_71439_g = c;
            c.openGui(M3ECore.instance, 1, c.field_70170_p, 0, 0, 0);
            GuiScreen g = mc.field_71462_r;
            // The click and key handlers are protected in GuiScreen, so they are fetched by
            // reflection and made accessible before being invoked.
            Method click = GuiScreen.class.getDeclaredMethod("func_73864_a", int.class, int.class, int.class);
            Method key = GuiScreen.class.getDeclaredMethod("func_73869_a", char.class, int.class);
            click.setAccessible(true);
            key.setAccessible(true);
            // Clicks at half the screen width and y 70, then sends two backspaces, then types the
            // order. Two returns follow, after which the screen must be closed (null).
            click.invoke(g, g.field_146294_l / 2, 70, 0);
            for (int k = 0; k < 2; k++) key.invoke(g, '\b', Keyboard.KEY_BACK);
            for (char ch : "3, x,20,5\r\r".toCharArray()) key.invoke(g, ch, ch == '\r' ? Keyboard.KEY_RETURN : 0);
            assertNull(mc.field_71462_r);
        } finally {
            // Restores the original client player even if an assertion inside fails, so later code
            // does not run with the test's client player.
            mc.field_71439_g = before;
        }
        // From the typed "3, x,20,5", only "3,5" is stored, both on the client copy and on the
        // server's held stack.
        assertEquals("3,5", c.field_71071_by.field_70462_a[0].func_77978_p().func_74779_i("ColorOrder"));
        assertEquals("3,5", s.func_77978_p().func_74779_i("ColorOrder"));
    }

    @Test
    void i18_blessingFoodsGiveTheirEffectsAndShellDrinkIsDrunkForJumpAndWater() {
        EntityPlayerMP p = fresh("Feaster");
        // Water starts at 100, and the expected 400 after the three foods shows a 300 rise.
        root(p).mana.water = 100;
        for (Item i : new Item[] {SeasonRegister.AdminBlessings, SeasonRegister.HolyBlessingCookies, SeasonRegister.ShellDrink}) {
            i.func_77654_b(new ItemStack(i), p.field_70170_p, p);
        }
        // Each food adds its own effect: opblessing for 1800 and GodPower for 600, then vanilla
        // effect 8 at amplifier 3, next to the water.
        assertEquals(1800, eff(p, PotionM3.potionOpblessing).TIME);
        assertEquals(600, eff(p, PotionM3.potiotGodPower).TIME);
        assertEquals(List.of(3, 400), List.of(amp(p, 8), root(p).mana.water));
        // Passing a null stack shows that the use action comes from the item alone.
        assertEquals(EnumAction.drink, SeasonRegister.ShellDrink.func_77661_b(null));
        assertEquals(EnumAction.eat, SeasonRegister.AdminBlessings.func_77661_b(null));
    }

    @Test
    void i19_eucharistFeedsAndBlessesOnceThenWaitsOutIts3600Cooldown() {
        EntityPlayerMP p = fresh("Communicant");
        NbtMagic m = root(p).mana;
        // Water starts at 0. The second use during cooldown must change nothing, so 800 and the
        // effects come from one use only.
        m.water = 0;
        Item e = SeasonRegister.Eucharist;
        ItemStack s = new ItemStack(e);
        for (int k = 0; k < 2; k++) assertSame(s, e.func_77654_b(s, p.field_70170_p, p));
        // The stack size stays 1 and both calls return the same stack, so the item is not
        // consumed.
        assertEquals(List.of(800, 1), List.of(m.water, s.field_77994_a));
        assertEquals(1200, eff(p, PotionM3.potionFood2).TIME);
        assertNotNull(eff(p, PotionM3.potionCuisine));
        e.func_77663_a(s, p.field_70170_p, p, 0, false);
        // The first use sets the cooldown to 3600, and one inventory update brings it down to
        // 3599.
        assertEquals(3599, cd(e, s));
    }

    @Test
    void i20_endlessPotionAppliesItsThreeRolledEffectsThenCoolsDown12000() {
        EntityPlayerMP p = fresh("Naturalist");
        World w = p.field_70170_p;
        Item n = SeasonRegister.NaturalistsEndlessPotion;
        ItemStack s = new ItemStack(n);
        // func_77622_d must roll three NextEffects entries, read as a list of compound tags (type
        // 10), before the first drink.
        n.func_77622_d(s, w, p);
        assertEquals(3, s.func_77978_p().func_150295_c("NextEffects", 10).func_74745_c());
        assertEquals(EnumAction.drink, n.func_77661_b(s));
        n.func_77654_b(s, w, p);
        assertEquals(3, root(p).ManaEntityData.potions.size());
        assertEquals(12000, cd(n, s));
        // Clears the effects so the second drink, blocked by the cooldown, can be shown to add
        // none and only send the cooldown message.
        root(p).ManaEntityData.potions.clear();
        n.func_77654_b(s, w, p);
        assertTrue(root(p).ManaEntityData.potions.isEmpty());
        assertEquals(1, said(p, "m3e.NaturalistsEndlessPotion.CoolDownTime"));
        readyOnce(n, p, "m3e.NaturalistsEndlessPotion.ready");
    }

    @Test
    void i21_starGourdDropsASecondCopyAndMarksItselfReady() {
        EntityPlayerMP p = fresh("GourdKeeper");
        World w = p.field_70170_p;
        Item g = SeasonRegister.ColorfulEasternStarGourd;
        // A tick value of 21 is set for readyOnce, then 20 for the duplicate check, and the
        // dropped item's field_145804_b must carry that same 20.
        p.field_70173_aa = 21;
        readyOnce(g, p, "M3E.ColorfulEasternStarGourd.resetting");
        ItemStack a = new ItemStack(g), b = new ItemStack(g);
        p.field_71071_by.func_70299_a(3, a);
        p.field_71071_by.func_70299_a(7, b);
        p.field_70173_aa = 20;
        // Slot 7 is updated before slot 3. Afterwards slot 3 must be empty, slot 7 must still hold
        // b, and exactly one item entity of the gourd must exist.
        g.func_77663_a(b, w, p, 7, false);
        g.func_77663_a(a, w, p, 3, false);
        assertNull(p.field_71071_by.func_70301_a(3));
        assertSame(b, p.field_71071_by.func_70301_a(7));
        EntityItem drop = spawned(w, EntityItem.class).get(0);
        assertEquals(List.of(g, 20), List.of(drop.func_92059_d().func_77973_b(), drop.field_145804_b));
    }

    @Test
    void i22_carriedItemsRenewTheirEffectsOnTheHoldersTickPhase() {
        Item[] carried = {SeasonRegister.EvergreenEternalGourd, SeasonRegister.PeeringLight, SeasonRegister.requiem_for_the_holy_spirit,
            SeasonRegister.ShadowmoonIdol, SeasonRegister.MedalofNatureGuardian};
        EntityPlayerMP p = fresh("Carrier"), q = player(p.field_70170_p, "OffPhase");
        // Tick 200 is on the renewal phase and tick 50 is not. So all five items give p its
        // effects, while q, updated the same way, must end with no custom or vanilla effects.
        p.field_70173_aa = 200;
        q.field_70173_aa = 50;
        for (EntityPlayerMP e : List.of(p, q)) for (Item i : carried) i.func_77663_a(new ItemStack(i), e.field_70170_p, e, 5, false);
        for (PotionM3 m : new PotionM3[] {PotionM3.potionbrewing2, PotionM3.potionbrewing5, PotionM3.potionBossCoin15, PotionM3.potionMinefood}) {
            assertEquals(2, eff(p, m).LV);
        }
        assertEquals(List.of(1, 3, 0), List.of(amp(p, 1), amp(p, 11), amp(p, ConfigHandler.potionIDEmptiness)));
        assertTrue(root(q).ManaEntityData.potions.isEmpty() && q.field_70713_bf.isEmpty());
    }

    /**
     * A test block that always reports itself growable. Each growth step adds 1 to the block's
     * metadata (update flag 2), so metadata counts the steps.
     */
    static class Crop extends Block implements IGrowable {
        Crop() {
            super(Material.field_151577_b);
        }

        public boolean func_149851_a(World w, int x, int y, int z, boolean client) {
            return true;
        }

        public boolean func_149852_a(World w, Random r, int x, int y, int z) {
            return true;
        }

        /**
         * Reads the current metadata and writes it back plus one, so three calls on metadata 0
         * give 3.
         */
        public void func_149853_b(World w, Random r, int x, int y, int z) {
            w.func_72921_c(x, y, z, w.func_72805_g(x, y, z) + 1, 2);
        }
    }

    @Test
    void i23_flowerScepterGrowsAPlantThreeStepsFor200ManaAndFreeInCreative() {
        EntityPlayerMP p = fresh("Gardener");
        World w = p.field_70170_p;
        NbtMagic m = root(p).mana;
        m.magicMax = 1000;
        m.mana = 500;
        Item f = SeasonRegister.FlowerScepter;
        ItemStack s = new ItemStack(f);
        w.func_147449_b(0, 64, 0, new Crop());
        w.func_147449_b(1, 64, 0, Blocks.field_150348_b);
        // Stone is not an IGrowable, so use there returns false and mana is left alone.
        assertFalse(f.func_77648_a(s, p, w, 1, 64, 0, 1, 0, 0, 0));
        assertTrue(f.func_77648_a(s, p, w, 0, 64, 0, 1, 0, 0, 0));
        // The first use spends 200 (500 to 300) for three steps, and magicMax stays 1000. The
        // creative use then adds three more steps (6) with mana still 300.
        assertEquals(List.of(3, 300, 1000), List.of(w.func_72805_g(0, 64, 0), m.getMana(), m.magicMax));
        p.field_71075_bZ.field_75098_d = true;
        assertTrue(f.func_77648_a(s, p, w, 0, 64, 0, 1, 0, 0, 0));
        assertEquals(List.of(6, 300), List.of(w.func_72805_g(0, 64, 0), m.getMana()));
    }

    @Test
    void i24_snackJarHandsOutAMatchingFoodPairThenCoolsDown6000() {
        EntityPlayerMP p = fresh("MoonEater");
        Item j = SeasonRegister.FullMoonSnacJar;
        ItemStack s = new ItemStack(j);
        // Two uses give only one food pair, from the first use. Slot 2 stays empty, and the second
        // use sends the cooldown message instead.
        for (int k = 0; k < 2; k++) j.func_77659_a(s, p.field_70170_p, p);
        ItemStack a = p.field_71071_by.func_70301_a(0), b = p.field_71071_by.func_70301_a(1);
        assertEquals(GameRegistry.findItem("manametalmod", "item_Festival_foods2"), a.func_77973_b());
        assertEquals(GameRegistry.findItem("manametalmod", "ItemFoodMoon"), b.func_77973_b());
        // Both stacks hold 4, and the moon food's metadata must match the festival food's, which
        // makes the pair match.
        assertEquals(List.of(4, 4, a.func_77960_j()), List.of(a.field_77994_a, b.field_77994_a, b.func_77960_j()));
        assertNull(p.field_71071_by.func_70301_a(2));
        assertEquals(6000, cd(j, s));
        assertEquals(1, said(p, "M3E.FullMoonSnacJar.CoolDownTime"));
        readyOnce(j, p, "M3E.FullMoonSnacJar.resetting");
    }

    @Test
    void i25_holySwordReleaseShieldsNearbyPlayersOncePer400TicksAndHitsCanCurse() {
        EntityPlayerMP p = fresh("Paladin"), q = player(p.field_70170_p, "Squire");
        World w = p.field_70170_p;
        Item h = SeasonRegister.HolySword;
        ItemStack s = new ItemStack(h);
        // The release and update right at the start must not message the squire, since the
        // 400-tick wait has not passed.
        h.func_77615_a(s, w, p, 0);
        h.func_77663_a(s, w, p, 0, true);
        assertEquals(List.of(), q.chatMessages);
        // Advances the world 400 ticks so the next selected update marks the sword ready, sending
        // one resetting message to p.
        for (int t = 0; t < 400; t++) w.func_72835_b();
        for (int k = 0; k < 2; k++) {
            h.func_77663_a(s, w, p, 0, true);
            h.func_77615_a(s, w, p, 0);
        }
        assertEquals(List.of(1L, 1L), List.of(said(p, "M3E.HolySword.resetting"), said(q, "M3E.HolySword.onPlayerStoppedUsing")));
        assertNotNull(eff(p, PotionM3.potionInvincible));
        // Hits the squire until potionCruseman2 appears, up to 300 times, because a single hit
        // need not curse. Every hit must still return true.
        for (int k = 0; k < 300 && eff(q, PotionM3.potionCruseman2) == null; k++) assertTrue(h.func_77644_a(s, q, p));
        assertEquals(90, eff(q, PotionM3.potionCruseman2).TIME);
    }

    @Test
    void i26_angelD8RollsOneOfEightOutcomesThenCoolsDown12000() {
        EntityPlayerMP p = fresh("Gambler");
        World w = p.field_70170_p;
        ItemAngelD8 d = (ItemAngelD8) GameRegistry.findItem("m3ecore", "item.angel_D8");
        ItemStack s = new ItemStack(d);
        // Two uses must give exactly three chat lines: one success, one cooldown notice, and one
        // more from the rolled outcome.
        for (int k = 0; k < 2; k++) d.func_77659_a(s, w, p);
        assertEquals(12000, d.getCooldown(s));
        assertEquals(List.of(3, 1L, 1L), List.of(p.chatMessages.size(), said(p, "M3E.angel_D8.success"), said(p, "M3E.angel_D8.CoolDownTime")));
        NbtCareer c = root(p).carrer;
        // Spell cooldowns are set to 9 so that some outcome among the eight is seen to reset both
        // to 0.
        c.spellCD_LV1[0] = c.spellCD_LV2[0] = 9;
        // Calls all eight outcomes 0 to 7 directly, so the checks below do not depend on a random
        // roll.
        for (int k = 0; k < 8; k++) d.AngelD8Selector(k, p, w);
        assertEquals(List.of(0, 0), List.of(c.spellCD_LV1[0], c.spellCD_LV2[0]));
        assertFalse(w.field_73007_j.isEmpty());
        assertNotNull(eff(p, PotionM3.potionSnowball));
        assertTrue(p.field_71071_by.func_146028_b(InstanceDungeonCore.ItemFoodHeroTest));
    }

    @Test
    void i27_arrowOneKeepsItsThreeBuffsAndRightClickSpeedsUpOncePer600() {
        EntityPlayerMP p = fresh("Archer");
        Item a = SeasonRegister.arrowone;
        ItemStack s = new ItemStack(a);
        // The two updates in readyOnce also apply vanilla effects 1, 8 and 16, each at amplifier
        // 1, checked below.
        readyOnce(a, p, "M3E.arrowone.resetting");
        assertEquals(List.of(1, 1, 1), List.of(amp(p, 1), amp(p, 8), amp(p, 16)));
        // Only the first right-click speeds the archer up, raising effect 1 to amplifier 4 and
        // starting the 600 cooldown. The second right-click sends one cooldown message.
        for (int k = 0; k < 2; k++) a.func_77659_a(s, p.field_70170_p, p);
        assertEquals(List.of(4, 600, 1L), List.of(amp(p, 1), cd(a, s), said(p, "M3E.arrowone.CoolDownTime")));
    }
}
