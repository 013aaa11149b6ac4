/*
 * JUnit tests that drive game, Forge and mod code directly and assert the altered results: NBT
 * round trips, block and item activation, chat rewriting, death and hurt events, and slot rules.
 * Private members are reached through two reflective helpers, get and call, which search the
 * runtime class and then each superclass. Chat results are read back through said, which matches a
 * key in the player's chatMessages, and through chat, which posts a ServerChatEvent and pulls the
 * rewritten text out of the event's component. Tests that change a config flag put it back in a
 * finally block.
 */
package com.Syrevel.m3ecore;

import static org.junit.jupiter.api.Assertions.*;

import com.Syrevel.m3ecore.Util.RegisterItem;
import com.Syrevel.m3ecore.block.botania.subtile.SubTileChatterlus;
import com.Syrevel.m3ecore.item.M3EBaublesBasic;
import com.Syrevel.m3ecore.item.ItemSeason.SeasonRegister;
import com.Syrevel.m3ecore.item.fashion.M3EItemTextColor;
import com.Syrevel.m3ecore.mixins.M3ELateMixinLoader;

import cpw.mods.fml.common.registry.GameRegistry;
import io.github.tox1cozz.mixinbooterlegacy.MixinBooterLegacy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.junit.jupiter.api.Test;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.ManaMetalMod;
import project.studio.manametalmod.Lapuda.BossMasadabahHard;
import project.studio.manametalmod.core.CareerCore;
import project.studio.manametalmod.core.TemporaryHP;
import project.studio.manametalmod.entity.nbt.ManaMetalModRoot;
import project.studio.manametalmod.instance_dungeon.BlockTileEntityMetalDungeonChest;
import project.studio.manametalmod.instance_dungeon.InstanceDungeonCore;
import project.studio.manametalmod.instance_dungeon.TileEntityDungeonChest;
import project.studio.manametalmod.instance_dungeon.TileEntityInstanceDungeon;
import project.studio.manametalmod.inventory.ContainerItemTable;
import project.studio.manametalmod.inventory.ContainerWandFX;
import project.studio.manametalmod.items.ItemEpic;
import project.studio.manametalmod.mob.Entity3DThrowable;
import project.studio.manametalmod.mob.EntityMagicBallNew;
import project.studio.manametalmod.potion.PotionEffectM3;
import project.studio.manametalmod.potion.PotionM3;
import project.studio.manametalmod.tileentity.TileEntityItemUseTable;

import vazkii.botania.common.block.tile.TileSpecialFlower;

class MixinsCoreTest extends TestBase {

    /**
     * Returns the first field named name, searching the object's class first and then each
     * superclass. If no class in the chain declares the name, the loop moves past Object to a null
     * class and throws a NullPointerException.
     */
    private static Object get(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (f.getName().equals(name)) { f.setAccessible(true); return f.get(o); }
    }

    /**
     * Invokes the first declared method whose name and parameter count both match, using the same
     * upward class walk, and throws away the return value. Among same-arity overloads in one
     * class, which one is picked depends on getDeclaredMethods order.
     */
    private static void call(Object o, String name, Object... args) throws Exception {
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass())
            for (Method m : c.getDeclaredMethods())
                if (m.getName().equals(name) && m.getParameterCount() == args.length) { m.setAccessible(true); m.invoke(o, args); return; }
    }

    private static boolean said(EntityPlayer p, String key) throws Exception {
        // Compares key with each message component's field_150276_d value, read through get, so
        // only messages built from that exact key count as a match.
        for (IChatComponent c : p.chatMessages) if (key.equals(get(c, "field_150276_d"))) return true;
        return false;
    }

    private static EntityPlayerMP holding(World w, String name, ItemStack s) {
        EntityPlayerMP p = player(w, name);
        // Puts s into equipment slot 0, so handlers that read the held stack see it.
        p.func_70062_b(0, s);
        return p;
    }

    private static String chat(EntityPlayerMP p, String text) throws Exception {
        ServerChatEvent e = new ServerChatEvent(p, text, null);
        MinecraftForge.EVENT_BUS.post(e);
        // Assumes element 1 of the component's field_150277_e array holds the message after the
        // event bus has run. Tests compare that element against the text they sent.
        return (String) ((Object[]) get(e.component, "field_150277_e"))[1];
    }

    @Test
    void s2_configGateQueuesCoreAlwaysOthersOnlyWithTheirModAndRefusesUnknown() {
        M3ELateMixinLoader l = new M3ELateMixinLoader();
        // The loader must still list the Avaritia config, even though it refuses to queue it. Only
        // the core and tc4 configs are accepted, and MixinBooterLegacy.queued must reflect those
        // decisions.
        assertTrue(l.getMixinConfigs().contains("mixins.m3ecore.Avaritia.json"));
        assertTrue(l.shouldMixinConfigQueue("mixins.m3ecore.json"));
        assertTrue(l.shouldMixinConfigQueue("mixins.m3ecore.tc4.json"));
        assertFalse(l.shouldMixinConfigQueue("mixins.m3ecore.Avaritia.json"));
        assertFalse(l.shouldMixinConfigQueue("mixins.m3ecore.asjcore.json"));
        assertFalse(l.shouldMixinConfigQueue("mixins.m3ecore.nothing.json"));
        assertTrue(MixinBooterLegacy.queued.contains("mixins.m3ecore.json"));
        assertFalse(MixinBooterLegacy.queued.contains("mixins.m3ecore.Avaritia.json"));
    }

    @Test
    void m1_damageOver32767WritesNegativeAndReadsBackZero() {
        // A damage of 40000 does not fit in a short: 40000 - 65536 = -25536. Count 200 is read
        // back as an int, and the id is written as a string (NBT type 8).
        NBTTagCompound nbt = new ItemStack(Items.field_151055_y, 200, 40000).func_77955_b(new NBTTagCompound());
        assertEquals(-25536, nbt.func_74765_d("Damage"));
        assertEquals(200, nbt.func_74762_e("Count"));
        assertTrue(nbt.func_150297_b("id", 8));
        ItemStack back = ItemStack.func_77949_a(nbt);
        assertEquals(Items.field_151055_y, back.func_77973_b());
        assertEquals(200, back.field_77994_a);
        // The negative damage is read back as 0 rather than -25536.
        assertEquals(0, back.func_77960_j());
        // Rewriting the id as a numeric short must still resolve to the same item, so both id
        // forms load.
        nbt.func_74777_a("id", (short) Item.func_150891_b(Items.field_151055_y));
        assertEquals(Items.field_151055_y, ItemStack.func_77949_a(nbt).func_77973_b());
    }

    @Test
    void m2_droppedItemIgnoresAllButFourSources() {
        EntityItem item = new EntityItem(world(0), 0, 64, 0, new ItemStack(Items.field_151055_y));
        // The first source leaves the item entity alive even at 100 damage. The second kills it.
        item.func_70097_a(DamageSource.field_76377_j, 100);
        assertFalse(item.field_70128_L);
        item.func_70097_a(DamageSource.field_76371_c, 100);
        assertTrue(item.field_70128_L);
    }

    @Test
    void m3_fontPaletteReplacedWithQuarterShadows() throws Exception {
        int[] c = (int[]) get(new FontRenderer(null, null, null, false), "field_78285_g");
        // Entry 17 is the shadow of colour 1 (1 + 16). Dividing each channel of 0x1E90FF by four
        // gives 0x07, 0x24 and 0x3F, which is 0x07243F.
        assertEquals(0x1E90FF, c[1]);
        assertEquals(0x07243F, c[17]);
    }

    @Test
    void m4_disabledDifficultyRefusesPortalWithMessage() throws Exception {
        World w = world(0);
        w.func_147465_d(0, 64, 0, InstanceDungeonCore.BlockPortal, 0, 3);
        EntityPlayerMP p = holding(w, "M4", new ItemStack(InstanceDungeonCore.ItemDungeonKey, 1, 2));
        // The flag is put back in finally, so later tests see hard mode enabled even if the
        // assertion throws.
        M3EConfig.enableHard = false;
        try {
            assertTrue(InstanceDungeonCore.BlockPortal.func_149727_a(w, 0, 64, 0, p, 0, 0, 0, 0));
        } finally {
            M3EConfig.enableHard = true;
        }
        // Refusing the portal must send the disabled message, leave the dungeon tile unopened and
        // keep the key stack at 1.
        assertTrue(said(p, "m3e.info.DungeonPortal.disabled"));
        assertNull(((TileEntityInstanceDungeon) w.func_147438_o(0, 64, 0)).opened);
        assertEquals(1, p.func_71045_bC().field_77994_a);
    }

    @Test
    void m5_treasureBowlPaysInterpolatedMoneyAndEmptiesChest() throws Exception {
        World w = world(0);
        TileEntityDungeonChest tile = new TileEntityDungeonChest();
        w.func_147455_a(0, 64, 0, tile);
        tile.chest[0] = new ItemStack(Items.field_151055_y);
        ItemStack bowl = new ItemStack(SeasonRegister.treasure_bowl);
        bowl.func_77982_d(new NBTTagCompound());
        // A bowl with 2 points opens the chest. Afterwards the points drop to 1, the chest is
        // unlocked and slot 0 is emptied. The player's balance must come to exactly 1,900,000.
        bowl.func_77978_p().func_74768_a("M3E.treasure_bowl_points", 2);
        EntityPlayerMP p = holding(w, "M5", bowl);
        assertTrue(new BlockTileEntityMetalDungeonChest(500).func_149727_a(w, 0, 64, 0, p, 0, 0, 0, 0));
        assertEquals(1900000L, MMM.getEntityNBT(p).money.money);
        assertEquals(1, bowl.func_77978_p().func_74762_e("M3E.treasure_bowl_points"));
        assertFalse(tile.lock);
        assertNull(tile.chest[0]);
        assertTrue(said(p, "M3E.treasure_bowl.success"));
    }

    @Test
    void m6_hardBossDeathUpgradesOneBaubleOfNearbyPlayer() throws Exception {
        World w = world(0);
        EntityPlayerMP p = player(w, "M6");
        ManaMetalModRoot root = MMM.getEntityNBT(p);
        // Two identical baubles with damage 2 sit in slots 31 and 32. Only slot 31 is consumed,
        // and an upgraded copy with damage 3 and an "ench" list (NBT type 9) appears in inventory
        // slot 0.
        root.item.items[31] = new ItemStack(M3EBaublesBasic.getBauble("Anklet"), 1, 2);
        root.item.items[32] = new ItemStack(M3EBaublesBasic.getBauble("Anklet"), 1, 2);
        BossMasadabahHard boss = new BossMasadabahHard(w);
        boss.func_70107_b(p.field_70165_t, p.field_70163_u, p.field_70161_v);
        // The counter is set to 101 before one call of func_70609_aI, so the upgrade must happen
        // during that single call.
        boss.field_70729_aU = 101;
        call(boss, "func_70609_aI");
        assertNull(root.item.items[31], "upgraded in the death tick itself");
        assertNotNull(root.item.items[32]);
        ItemStack up = p.field_71071_by.field_70462_a[0];
        assertEquals(3, up.func_77960_j());
        assertTrue(up.func_77978_p().func_150297_b("ench", 9));
        assertTrue(said(p, "msg.m3ecore.pearl_upgrade"));
    }

    @Test
    void m7_holySwordPassesCareerWeaponCheck() {
        EntityPlayerMP p = holding(world(0), "M7", new ItemStack(SeasonRegister.HolySword));
        assertTrue(CareerCore.testPlayerWeaponModded(p, CareerCore.BeastTrainer));
    }

    @Test
    void m8_itemTableSlotAcceptsMagicItemsButNotPlainOnes() {
        EntityPlayerMP p = player(world(0), "M8");
        // Slot index 1 of the item-table container must accept a bauble and refuse a plain item.
        Slot s = (Slot) new ContainerItemTable(p.field_71071_by, new TileEntityItemUseTable()).field_75151_b.get(1);
        assertTrue(s.func_75214_a(new ItemStack(M3EBaublesBasic.getBauble("Anklet"))));
        assertFalse(s.func_75214_a(new ItemStack(Items.field_151055_y)));
    }

    @Test
    void m9_wandSlotTakesAccessoryOnlyOfItsType() {
        ContainerWandFX.SlotWandItem slot = new ContainerWandFX.SlotWandItem(null, 0, 0, 0, ContainerWandFX.WandAccessoriesType.handle);
        // A handle-type slot accepts only damage 1. It refuses damage 0 and the out-of-range
        // damage 99.
        assertTrue(slot.func_75214_a(new ItemStack(RegisterItem.ItemWandAccessoriesM3E, 1, 1)));
        assertFalse(slot.func_75214_a(new ItemStack(RegisterItem.ItemWandAccessoriesM3E, 1, 0)));
        assertFalse(slot.func_75214_a(new ItemStack(RegisterItem.ItemWandAccessoriesM3E, 1, 99)));
    }

    @Test
    void m10_hammerProjectileAddsHitAndDot() throws Exception {
        World w = world(0);
        EntityPlayerMP p = holding(w, "M10", new ItemStack(RegisterItem.ItemToolHammerM3E));
        EntityPlayerMP target = player(w, "M10t");
        Entity3DThrowable shot = new Entity3DThrowable(w, p);
        // The hammer is held by the thrower. A projectile with attack 5 that hits a full-health
        // player must leave that player at 0 health.
        shot.attack = 5;
        call(shot, "func_70184_a", new MovingObjectPosition(target));
        assertEquals(0, target.func_110143_aJ());
    }

    private static EntityPlayerMP[] impact(String name, Item held) throws Exception {
        World w = world(0);
        EntityPlayerMP p = holding(w, name, new ItemStack(held));
        EntityPlayerMP near = player(w, name + "n");
        // The cooldown is set to 5 first, so the sickle test can see it drop to 4. The ball
        // strikes block (0, 64, 0) on side 1, and the second player is created nearby so the area
        // effect can be checked.
        MMM.getEntityNBT(p).carrer.spellCD_LV2[3] = 5;
        call(new EntityMagicBallNew(w, p, 1, null, 0, null), "func_70184_a", new MovingObjectPosition(0, 64, 0, 1, null));
        return new EntityPlayerMP[] { p, near };
    }

    @Test
    void m11_sickleImpactCutsCooldowns() throws Exception {
        ManaMetalModRoot root = MMM.getEntityNBT(impact("M11", RegisterItem.ItemToolSickleM3E)[0]);
        assertEquals(4, root.carrer.spellCD_LV2[3]);
        assertEquals(0, root.carrer.spellCD_LV1[4]);
    }

    @Test
    void m12_magicBookImpactShieldsThrowerAndNearby() throws Exception {
        for (EntityPlayerMP p : impact("M12", RegisterItem.ItemToolMagicBookM3E))
            assertArrayEquals(new int[] { 3000, 10 }, MMM.getEntityNBT(p).carrer.temporaryHP.get(TemporaryHP.COMMAND));
    }

    private static SubTileChatterlus flower(World w) {
        TileSpecialFlower t = new TileSpecialFlower();
        w.func_147455_a(0, 64, 0, t);
        // setSubTile must come after the tile is placed in the world. The cast assumes
        // "chatterlus" maps to SubTileChatterlus.
        t.setSubTile("chatterlus");
        return (SubTileChatterlus) t.getSubTile();
    }

    @Test
    void m13_catMasterWrapsChatAndFeedsNoFlower() throws Exception {
        World w = world(0);
        SubTileChatterlus f = flower(w);
        EntityPlayerMP p = player(w, "M13");
        // The player stands three blocks along x from the flower. Effect id 25 is active, so the
        // message is wrapped around "hi", and the flower gets no mana.
        p.func_70107_b(3.5, 64, 0.5);
        p.func_70690_d(new PotionEffect(25, 100));
        String m = chat(p, "hi");
        assertTrue(m.contains("hi") && !m.equals("hi"), m);
        assertEquals(0, f.mana);
    }

    @Test
    void m14_chatFeedsChatterlusInRange() throws Exception {
        World w = world(0);
        SubTileChatterlus f = flower(w);
        EntityPlayerMP p = player(w, "M14");
        p.func_70107_b(3.5, 64, 0.5);
        // Same position with no effect: the text passes through unchanged and the flower ends at
        // 266 mana.
        assertEquals("hi", chat(p, "hi"));
        assertEquals(266, f.mana);
    }

    @Test
    void m15_m3eTextColorItemColoursChat() throws Exception {
        EntityPlayerMP p = player(world(0), "M15");
        ItemStack s = new ItemStack(RegisterItem.M3EItemTextColor);
        s.func_77982_d(new NBTTagCompound());
        s.func_77978_p().func_74778_a("ColorOrder", "1,3");
        // The colour item goes in accessory slot 20 with order "1,3". The chat output must match
        // doSpecial applied to the same text and order.
        MMM.getEntityNBT(p).item.items[20] = s;
        assertEquals(M3EItemTextColor.doSpecial("abc", new int[] { 1, 3 }), chat(p, "abc"));
    }

    @Test
    void m16_readyGourdResurrectsAtHalfHealth() throws Exception {
        ItemStack gourd = new ItemStack(SeasonRegister.ColorfulEasternStarGourd);
        EntityPlayerMP p = holding(world(0), "M16", gourd);
        p.func_70606_j(1);
        // Posting the death event returns true, which means it was cancelled. The player comes
        // back at half of maximum health with a Cooldown of 7777. The second death is not
        // cancelled because the gourd is now on cooldown.
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(p, DamageSource.field_76377_j)));
        assertEquals(p.func_110138_aP() / 2, p.func_110143_aJ());
        assertEquals(7777, gourd.func_77978_p().func_74762_e("Cooldown"));
        assertTrue(PotionEffectM3.isPotion(MMM.getEntityNBT(p), PotionM3.potionInvincible));
        assertTrue(said(p, "msg.resurrection_success"));
        assertFalse(MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(p, DamageSource.field_76377_j)));
    }

    @Test
    void m17_playerWithRelicDropsItInsteadOfFood() throws Exception {
        World w = world(0);
        // The player's name picks the item: "PlayerAlpha" looks up "PlayerAlpha_Relics". Exactly
        // one item entity may drop, and it must be that relic.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player(w, "PlayerAlpha"), DamageSource.field_76377_j));
        Item relic = GameRegistry.findItem("m3ecore", "PlayerAlpha_Relics");
        assertEquals(1, w.field_72996_f.stream().filter(e -> e instanceof EntityItem).count());
        assertTrue(w.field_72996_f.stream().anyMatch(e -> e instanceof EntityItem i && i.func_92059_d().func_77973_b() == relic));
    }

    @Test
    void m18_thornsDamageRescaledByLevelAndThornsAverage() {
        World w = world(0);
        EntityPlayerMP p = player(w, "M18");
        // Level 80 and two armour pieces each enchanted at level 3 turn an outgoing 5 into 3840.
        // The same 5 coming back from the unenchanted player becomes 1.
        MMM.getEntityNBT(p).carrer.lv = 80;
        for (int i = 0; i < 2; i++) {
            p.field_71071_by.field_70460_b[i] = new ItemStack(Items.field_151055_y);
            p.field_71071_by.field_70460_b[i].func_77966_a(Enchantment.field_92091_k, 3);
        }
        EntityPlayerMP t = player(w, "M18t");
        LivingHurtEvent e = new LivingHurtEvent(t, new EntityDamageSource("thorns", p), 5);
        MinecraftForge.EVENT_BUS.post(e);
        assertEquals(3840, e.ammount);
        e = new LivingHurtEvent(p, new EntityDamageSource("thorns", t), 5);
        MinecraftForge.EVENT_BUS.post(e);
        assertEquals(1, e.ammount);
    }

    @Test
    void m19_darkMatterIsWorthNothing() {
        assertEquals(0L, ((ItemEpic) ManaMetalMod.DarkMatter).getValue(new ItemStack(ManaMetalMod.DarkMatter, 3)));
        // getValue is 0 for any dark matter stack. A generic ItemEpic with value 7 gives 14 for a
        // stack of 2, which is 7 × 2.
        assertEquals(14L, new ItemEpic("M19", 7).getValue(new ItemStack(Items.field_151055_y, 2)));
    }
}
