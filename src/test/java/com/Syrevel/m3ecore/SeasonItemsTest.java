/*
 * Tests for the season items, the reward bags, the boss entities and several registrations, each
 * built on worlds and players from TestBase. Each item is called directly through its use or
 * inventory-tick method, with no real input. The tests then read back the stack's tag (mainly
 * Cooldown), the player's chat lines, the MMM effect list, potions, health and dropped items.
 * nextMathRandomAbove reseeds the generator behind Math.random so a random roll can be made to
 * succeed. Tests that change shared state, such as the accumulation reward pool or the Ragnarok
 * Ginnungagap flag, undo it in finally.
 */
package com.Syrevel.m3ecore;

import static org.junit.jupiter.api.Assertions.*;

import alfheim.common.block.AlfheimBlocks;
import alfheim.common.block.tile.TileVafthrudnirSoul;
import alfheim.common.core.handler.CardinalSystem.KnowledgeSystem;
import alfheim.common.core.handler.ragnarok.RagnarokHandler;

import com.Syrevel.m3ecore.Model.GarlandArmorModel;
import com.Syrevel.m3ecore.Util.RegisterItem;
import com.Syrevel.m3ecore.entity.BossBase;
import com.Syrevel.m3ecore.entity.RegisterEntity;
import com.Syrevel.m3ecore.hander.crt.AccumulationRewardsCRT;
import com.Syrevel.m3ecore.item.ItemSeason.RewardBag;
import com.Syrevel.m3ecore.item.ItemSeason.SeasonRegister;
import com.Syrevel.m3ecore.item.ItemSeason.StarryCanvas;
import com.Syrevel.m3ecore.item.fashion.ae2.ItemInfinityCell;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import minetweaker.MineTweakerAPI;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S2APacketParticles;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

import org.junit.jupiter.api.Test;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.Lapuda.LapudaCore;
import project.studio.manametalmod.dark_magic.DarkMagicCore;
import project.studio.manametalmod.entity.nbt.ManaMetalModRoot;
import project.studio.manametalmod.instance_dungeon.IDungeonDifficult;
import project.studio.manametalmod.network.MessageFX;
import project.studio.manametalmod.network.PacketHandlerMana;
import project.studio.manametalmod.npc.EntityNpc;

import thaumcraft.common.config.Config;

import vazkii.botania.api.subtile.SubTileGenerating;
import vazkii.botania.common.block.tile.TileSpecialFlower;
import vazkii.botania.common.item.ItemManaMirror;
import vazkii.botania.common.item.ModItems;

class SeasonItemsTest extends TestBase {

    /**
     * Puts a new stack in hotbar slot 0 and returns that same instance. Later changes to its tag
     * or size are then seen by both the test and the player.
     */
    private static ItemStack held(EntityPlayer p, Item item, int n) {
        ItemStack s = new ItemStack(item, n);
        p.field_71071_by.field_70462_a[0] = s;
        return s;
    }

    private static ItemStack use(ItemStack s, World w, EntityPlayer p) {
        return s.func_77973_b().func_77659_a(s, w, p);
    }

    private static void tick(ItemStack s, World w, EntityPlayer p) {
        s.func_77973_b().func_77663_a(s, w, p, 0, false);
    }

    /**
     * Returns the newest chat line as text, or null if nothing has been said, so
     * assertNull(said(p)) checks that the player got no message.
     */
    private static String said(EntityPlayer p) {
        return p.chatMessages.isEmpty() ? null : p.chatMessages.get(p.chatMessages.size() - 1).func_150261_e();
    }

    /**
     * Reads the Cooldown int from the stack's tag, so the item must already have written that tag.
     */
    private static int cd(ItemStack s) {
        return s.func_77978_p().func_74762_e("Cooldown");
    }

    /**
     * Turns the MMM effects into name:ticks strings in the order they were added, so tests can
     * compare exact lists.
     */
    private static List<String> m3(EntityPlayer p) {
        return MMM.getEntityNBT(p).ManaEntityData.potions.stream().map(e -> e.ID.name + ":" + e.TIME).collect(Collectors.toList());
    }

    /**
     * Collects every dropped stack currently in the world's entity list, in list order.
     */
    private static List<ItemStack> drops(World w) {
        List<ItemStack> l = new ArrayList<>();
        for (Entity e : w.field_72996_f) if (e instanceof EntityItem i) l.add(i.func_92059_d());
        return l;
    }

    /** Seeds Math.random so that its next value is at least min. */
    private static void nextMathRandomAbove(double min) throws Exception {
        // Finds, counting up from seed 0, the first seed whose first nextDouble is at least min.
        // That seed is put into the private generator behind Math.random, so the next Math.random
        // call returns that value. For min 0.99 about one seed in a hundred qualifies.
        Field f = Class.forName("java.lang.Math$RandomNumberGeneratorHolder").getDeclaredField("randomNumberGenerator");
        f.setAccessible(true);
        long seed = 0;
        while (new Random(seed).nextDouble() < min) seed++;
        ((Random) f.get(null)).setSeed(seed);
    }

    /**
     * Sets the hunger level by loading a compound that holds only foodLevel into the player's food
     * stats.
     */
    private static void food(EntityPlayer p, int level) {
        NBTTagCompound n = new NBTTagCompound();
        n.func_74768_a("foodLevel", level);
        p.func_71024_bL().func_75112_a(n);
    }

    /**
     * The registry lookup must return the circlet constant. Without it worn, an attack event is
     * not cancelled. Once it is in armour slot 4, post returns true. One armour tick at food 10
     * adds a 200-tick warp ward and raises food to 15.
     */
    @Test
    void i28_wornCircletCancelsAttacksAndItsArmourTickWardsAndFeeds() {
        WorldServer w = world(0);
        EntityPlayerMP p = player(w, "t8circ");
        Item c = GameRegistry.findItem("m3ecore", "item.season_corolla");
        assertSame(RegisterItem.ItemPeacemakerCirclet, c);
        assertFalse(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, p)));
        ItemStack s = new ItemStack(c);
        p.func_70062_b(4, s);
        assertTrue(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, p)));
        food(p, 10);
        c.onArmorTick(w, p, s);
        assertEquals(200, p.field_70713_bf.get(Config.potionWarpWardID).func_76459_b());
        assertEquals(15, p.func_71024_bL().func_75116_a());
    }

    @Test
    void i28_garlandModelRendersItsCrown() {
        EntityPlayerMP p = player(world(0), "t8garland");
        // The armour model is cast to GarlandArmorModel so its crown part's render counter can be
        // read after rendering.
        GarlandArmorModel m = (GarlandArmorModel) RegisterItem.ItemPeacemakerCirclet.getArmorModel(p, null, 0);
        m.func_78087_a(0, 0, 0, 30, 10, 0.0625F, p);
        m.func_78088_a(p, 0, 0, 0, 30, 10, 0.0625F);
        assertEquals(1, m.crownBase.renderCount);
        assertEquals("m3ecore:textures/models/GarlandArmor.png", Minecraft.func_71410_x().field_71446_o.bound.toString());
    }

    /**
     * With an empty pool, using the bag gives nothing and leaves its size at 1. After one reward
     * of 3 is added with weight 1, the next use must draw it, consume the bag from slot 0 and put
     * the 3 items in slot 1.
     */
    @Test
    void i29_rewardBagDrawsFromTheAccumulationPoolAndIsUsedUp() {
        WorldServer w = world(0);
        EntityPlayerMP p = player(w, "t8bag");
        AccumulationRewardsCRT.clearRewards();
        try {
            ItemStack bag = held(p, GameRegistry.findItem("m3ecore", "item.reward_bag"), 1);
            use(bag, w, p);
            assertEquals(1, bag.field_77994_a);
            AccumulationRewardsCRT.addReward(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151045_i, 3)), 1);
            use(bag, w, p);
            assertNull(p.field_71071_by.field_70462_a[0]);
            assertEquals(3, p.field_71071_by.field_70462_a[1].field_77994_a);
            assertSame(Items.field_151045_i, p.field_71071_by.field_70462_a[1].func_77973_b());
        } finally {
            AccumulationRewardsCRT.clearRewards();
        }
    }

    /**
     * A blood poppy sits two blocks from the player. One dagger use lowers health from 20 to 16
     * and gives the flower 400 mana.
     */
    @Test
    void i30_sacrificialDaggerOffersFourHealthToABloodPoppyNearby() {
        WorldServer w = world(0);
        EntityPlayerMP p = player(w, "t8dagger");
        TileSpecialFlower t = new TileSpecialFlower();
        t.setSubTile("bloodPoppy");
        w.func_147455_a((int) p.field_70165_t + 2, (int) p.field_70163_u, (int) p.field_70161_v, t);
        use(held(p, GameRegistry.findItem("m3ecore", "item.sacrificialDagger"), 1), w, p);
        assertEquals(16, p.func_110143_aJ());
        assertEquals(400, ((SubTileGenerating) t.getSubTile()).mana);
    }

    /**
     * Used in dimension 0, the legacy moves the player into dimension −103. The feet land at y 40,
     * with posY minus field_70129_M used for the feet, and x and z fall within 200.5. With
     * Ginnungagap set, a use with no soul nearby only sends a message. Once a rainbow flame and a
     * Vafthrudnir soul tile are placed three blocks up, the next use teaches ABYSS_TRUTH and
     * leaves the player in −103.
     */
    @Test
    void i31_legacyTeleportsIntoGinnungagapWhereItSearchesForTheSoul() {
        EntityPlayerMP p = player(world(0), "t8legacy");
        WorldServer g = world(-103);
        ItemStack s = held(p, RegisterItem.ItemTheLegacyoftheGods, 1);
        use(s, p.field_70170_p, p);
        assertSame(g, p.field_70170_p);
        assertEquals(40, p.field_70163_u - p.field_70129_M, 1e-3);
        assertTrue(Math.abs(p.field_70165_t) <= 200.5 && Math.abs(p.field_70161_v) <= 200.5);
        RagnarokHandler.INSTANCE.setGinnungagap(true);
        try {
            use(s, g, p);
            assertEquals("You search for the soul, but find nothing nearby.", said(p));
            int x = (int) p.field_70165_t, y = (int) p.field_70163_u + 3, z = (int) p.field_70161_v;
            g.func_147449_b(x, y, z, AlfheimBlocks.INSTANCE.getRainbowFlame());
            g.func_147455_a(x, y, z, new TileVafthrudnirSoul());
            use(s, g, p);
            assertTrue(KnowledgeSystem.INSTANCE.know(p, KnowledgeSystem.Knowledge.ABYSS_TRUTH));
            assertSame(g, p.field_70170_p);
        } finally {
            RagnarokHandler.INSTANCE.setGinnungagap(false);
        }
    }

    /**
     * The mirror starts with 1000 mana, water at 10, temperature at 20 and food at 5. After 1199
     * world ticks the core does nothing. At tick 1200 it fills water to its maximum, sets
     * temperature to 37, raises food to 15 and draws 1000 − 760 = 240 mana from the mirror.
     */
    @Test
    void i32_tideCoreSpends240ManaEachMinuteOnWaterFoodAndWarmth() {
        WorldServer w = world(0);
        EntityPlayerMP p = player(w, "t8tide");
        ItemStack mirror = new ItemStack(ModItems.manaMirror);
        ((ItemManaMirror) ModItems.manaMirror).setMana(mirror, 1000);
        p.field_71071_by.field_70462_a[1] = mirror;
        ManaMetalModRoot r = MMM.getEntityNBT(p);
        r.mana.setWater(10);
        r.mana.setTemperature(20);
        food(p, 5);
        ItemStack s = held(p, SeasonRegister.TideCore, 1);
        for (int t = 0; t < 1199; t++) w.func_72835_b();
        tick(s, w, p);
        assertEquals(10, r.mana.getWater());
        w.func_72835_b();
        tick(s, w, p);
        assertEquals(r.mana.getWaterMax(), r.mana.getWater());
        assertEquals(37, r.mana.temperature);
        assertEquals(15, p.func_71024_bL().func_75116_a());
        assertEquals(760, ((ItemManaMirror) ModItems.manaMirror).getMana(mirror));
    }

    /**
     * The first tick starts the bowl at 20 points with a glint and sends no message. Starting from
     * 3, the next two ticks give 4 points and leave Cooldown at 17999, with the message about
     * regaining a use. The last tooltip line shows the new count.
     */
    @Test
    void i33_treasureBowlStartsAt20PointsAndRegainsOnePerCooldown() {
        WorldServer w = world(0);
        EntityPlayerMP p = player(w, "t8bowl");
        ItemStack s = held(p, SeasonRegister.treasure_bowl, 1);
        tick(s, w, p);
        assertEquals(20, s.func_77978_p().func_74762_e("M3E.treasure_bowl_points"));
        assertTrue(s.func_77948_v());
        assertNull(said(p));
        s.func_77978_p().func_74768_a("M3E.treasure_bowl_points", 3);
        tick(s, w, p);
        tick(s, w, p);
        assertEquals(4, s.func_77978_p().func_74762_e("M3E.treasure_bowl_points"));
        assertEquals(17999, cd(s));
        assertEquals("The treasure bowl regained a use.", said(p));
        List<String> tip = new ArrayList<>();
        SeasonRegister.treasure_bowl.func_77624_a(s, p, tip, false);
        assertEquals("Uses left: 4", tip.get(tip.size() - 1));
    }

    /**
     * Using the gem gives potion 8 for 600 ticks at amplifier 3 and sets a 3600 cooldown, and a
     * second use is refused. With Cooldown forced to 1, one tick finishes it: potion 14 is kept,
     * the glint returns and the ready message is sent.
     */
    @Test
    void i34_moonHiddenGemKeepsInvisibilityAndJumpsOncePerCooldown() {
        WorldServer w = world(0);
        EntityPlayerMP p = player(w, "t8gem");
        ItemStack s = held(p, SeasonRegister.MoonHiddenGem, 1);
        use(s, w, p);
        PotionEffect jump = p.field_70713_bf.get(8);
        assertEquals(600, jump.func_76459_b());
        assertEquals(3, jump.func_76458_c());
        assertEquals(3600, cd(s));
        use(s, w, p);
        assertEquals("The Moon Hidden Gem is still cooling down.", said(p));
        s.func_77978_p().func_74768_a("Cooldown", 1);
        tick(s, w, p);
        assertTrue(p.field_70713_bf.containsKey(14));
        assertTrue(s.func_77948_v());
        assertEquals("The Moon Hidden Gem is ready again.", said(p));
    }

    /**
     * The four effects must appear in exactly this order, each lasting 60. The 3600 cooldown then
     * blocks a second use.
     */
    @Test
    void i35_moonShadowCrownAddsFourM3EffectsThenCoolsDown() {
        WorldServer w = world(0);
        EntityPlayerMP p = player(w, "t8crown");
        ItemStack s = held(p, SeasonRegister.MoonShadowCrown, 1);
        use(s, w, p);
        assertEquals(List.of("potionDarkPower:60", "potionBeat:60", "potionConfusion:60", "potionCcharm:60"), m3(p));
        assertEquals(3600, cd(s));
        use(s, w, p);
        assertEquals("The Moon Shadow Crown is still cooling down.", said(p));
    }

    /**
     * The time starts at 30000, which is day tick 6000 out of 24000. Midnight is day tick 18000,
     * so the item adds 12000 and lands on 42000. Mana is also filled to its maximum and two
     * 600-tick effects are added.
     */
    @Test
    void i36_nightFeastJumpsToMidnightWithManaAndTwoEffects() {
        WorldServer w = world(0);
        EntityPlayerMP p = player(w, "t8feast");
        ItemStack s = held(p, SeasonRegister.NightFeast, 1);
        w.func_72877_b(30000);
        use(s, w, p);
        assertEquals(42000, w.func_72820_D());
        assertEquals(MMM.getEntityNBT(p).mana.magicMax, MMM.getEntityNBT(p).mana.getMana());
        assertEquals(List.of("potionStrike:600", "potionMoonEvent:600"), m3(p));
        assertEquals(12000, cd(s));
        use(s, w, p);
        assertEquals("The Night Feast is still cooling down.", said(p));
    }

    /**
     * With no cooldown yet, the first tick reports the book as ready. A use then adds six
     * different name:600 effects and removes the glint. One more tick leaves Cooldown at 11999,
     * and a second use is refused.
     */
    @Test
    void i37_penanceBookGivesThreeBuffsAndThreeCurses() {
        WorldServer w = world(0);
        EntityPlayerMP p = player(w, "t8penance");
        ItemStack s = held(p, SeasonRegister.book_of_penance, 1);
        tick(s, w, p);
        assertEquals("The Book of Penance is ready again.", said(p));
        use(s, w, p);
        assertEquals(6, m3(p).stream().distinct().filter(e -> e.endsWith(":600")).count());
        assertFalse(s.func_77948_v());
        tick(s, w, p);
        assertEquals(11999, cd(s));
        use(s, w, p);
        assertEquals("The Book of Penance is still cooling down.", said(p));
    }

    /**
     * The four bags are paired with their expected drops. Each use must consume the bag and leave
     * exactly one dropped stack in that iteration's world.
     */
    @Test
    void i38_rewardBagsDropTheirBotaniaLootAndAreUsedUp() throws Exception {
        Item[] bags = {RewardBag.RewardBag1, RewardBag.RewardBag2, RewardBag.RewardBag3, RewardBag.RewardBag4};
        Item[] loot = {ModItems.petal, ModItems.rune, ModItems.manaResource, ModItems.rune};
        for (int i = 0; i < 4; i++) {
            WorldServer w = world(0);
            EntityPlayerMP p = player(w, "t8bags" + i);
            // Only the first bag is forced onto its rare roll: Math.random returns at least 0.99,
            // which the test expects to give 6 petals with metadata 15.
            if (i == 0) nextMathRandomAbove(0.99);
            assertSame(bags[i], GameRegistry.findItem("m3ecore", "RewardBag" + (i + 1)));
            use(held(p, bags[i], 1), w, p);
            assertNull(p.field_71071_by.field_70462_a[0]);
            List<ItemStack> d = drops(w);
            assertEquals(1, d.size());
            assertSame(loot[i], d.get(0).func_77973_b());
            int meta = d.get(0).func_77960_j();
            if (i == 0) assertEquals(List.of(6, 15), List.of(d.get(0).field_77994_a, meta));
            // The second bag's rune metadata falls in 0–7 and the fourth bag's in 8–15, so the two
            // bags draw from separate halves.
            if (i == 1) assertTrue(meta >= 0 && meta <= 7);
            if (i == 3) assertTrue(meta >= 8 && meta <= 15);
        }
    }

    /**
     * Exactly one effect is added, named potionElves0 to potionElves4, lasting 1800. The cooldown
     * is 36000 and a second use is refused.
     */
    @Test
    void i39_shadowBookGivesOneElfBlessingOnA36000Cooldown() {
        WorldServer w = world(0);
        EntityPlayerMP p = player(w, "t8shadow");
        ItemStack s = held(p, SeasonRegister.ShadowBook, 1);
        use(s, w, p);
        List<String> got = m3(p);
        assertEquals(1, got.size());
        assertTrue(got.get(0).matches("potionElves[0-4]:1800"), got.toString());
        assertEquals(36000, cd(s));
        use(s, w, p);
        assertEquals("The Shadow Book is still cooling down.", said(p));
    }

    /**
     * A real use sets a 12000 cooldown and sends a message starting with "The canvas ". Each
     * outcome index 0–15 is then run on a fresh player whose first spell cooldown is 9.
     */
    @Test
    void i40_starryCanvasDrawsOneOfSixteenOutcomesEachOfWhichActs() {
        WorldServer w = world(0);
        EntityPlayerMP p = player(w, "t8canvas");
        ItemStack s = held(p, SeasonRegister.StarryCanvas, 1);
        use(s, w, p);
        assertEquals(12000, cd(s));
        assertTrue(said(p).startsWith("The canvas "), said(p));
        for (int r = 0; r < 16; r++) {
            EntityPlayerMP q = player(w, "t8canvas" + r);
            MMM.getEntityNBT(q).carrer.spellCD_LV1[0] = 9;
            ((StarryCanvas) SeasonRegister.StarryCanvas).StarryCanvasSelector(r, q);
            // An outcome counts as having acted if it added a potion or an MMM effect, filled slot
            // 0, or reset the spell cooldown from 9 to 0.
            boolean acted = !q.field_70713_bf.isEmpty() || !m3(q).isEmpty() || q.field_71071_by.field_70462_a[0] != null
                    || MMM.getEntityNBT(q).carrer.spellCD_LV1[0] == 0;
            assertTrue(acted, "outcome " + r);
        }
    }

    /**
     * Two marked blocks are placed at +2 and at −3, one block up. Each use removes only one of
     * them. The drops must come in the order the blocks were taken: the block at −3 first, then
     * the one at +2.
     */
    @Test
    void i41_blockRemoverTakesOneMarkedBlockNearbyPerUse() {
        WorldServer w = world(0);
        EntityPlayerMP p = player(w, "t8blocks");
        int x = (int) p.field_70165_t, y = (int) p.field_70163_u, z = (int) p.field_70161_v;
        w.func_147449_b(x + 2, y, z, DarkMagicCore.BlockTileEntityDarkMains);
        w.func_147449_b(x - 3, y + 1, z, LapudaCore.BlockBlueSkySteles);
        ItemStack s = held(p, SeasonRegister.ToolBlockRemove, 1);
        use(s, w, p);
        assertEquals(1, w.blocks.size());
        use(s, w, p);
        assertTrue(w.blocks.isEmpty());
        List<Item> d = drops(w).stream().map(ItemStack::func_77973_b).collect(Collectors.toList());
        assertEquals(List.of(Item.func_150898_a(LapudaCore.BlockBlueSkySteles), Item.func_150898_a(DarkMagicCore.BlockTileEntityDarkMains)), d);
    }

    /**
     * A left-click on a player is refused and keeps both tools. A click on the NPC marks it dead,
     * uses one tool and confirms in chat.
     */
    @Test
    void i42_npcRemoverRemovesAnNpcAndUsesOneTool() {
        WorldServer w = world(0);
        EntityPlayerMP p = player(w, "t8npc");
        EntityNpc npc = new EntityNpc(w);
        w.func_72838_d(npc);
        ItemStack s = held(p, SeasonRegister.ToolNPCRemove, 2);
        assertFalse(s.func_77973_b().onLeftClickEntity(s, p, p));
        assertEquals(2, s.field_77994_a);
        s.func_77973_b().onLeftClickEntity(s, p, npc);
        assertTrue(npc.field_70128_L);
        assertEquals(1, s.field_77994_a);
        assertEquals("NPC removed.", said(p));
    }

    @Test
    void i43_bookOfOmniscienceIsRegisteredWithItsTooltip() {
        Item b = GameRegistry.findItem("m3ecore", "item.Book_Of_Omniscience");
        assertSame(RegisterItem.Book_Of_Omniscience, b);
        List<String> tip = new ArrayList<>();
        b.func_77624_a(new ItemStack(b), null, tip, false);
        assertEquals(List.of("A book said to hold all knowledge."), tip);
    }

    @Test
    void i44_infinityCellRegisteredWithItsZenScriptClasses() {
        assertSame(ItemInfinityCell.infinityCell, GameRegistry.findItem("m3ecore", "item.infinityCell"));
        assertTrue(MineTweakerAPI.registeredClasses.contains(ItemInfinityCell.class));
        assertTrue(MineTweakerAPI.registeredClasses.contains(ItemInfinityCell.SubItem.class));
    }

    /**
     * Each of the three bosses is placed three blocks from the player and hit for 3e9, more than
     * the 2.5e9 maximum health checked in the next test. The first packet must be an FX message of
     * type 9, followed by the same two chat lines. The player ends at 12 health, so all three
     * deaths together did 8 damage.
     */
    @Test
    void i45_eachBossDiesFromALethalHitWithItsPacketAndMessagesAndEphemeralHitsEverythingNearOnce() {
        WorldServer w = world(0);
        EntityPlayerMP p = player(w, "t8death");
        for (BossBase boss : new BossBase[] {new RegisterEntity.ohxihh(w), new RegisterEntity.ximen114(w), new RegisterEntity.Ephemeral_12(w)}) {
            // Chat and sent packets are cleared for each boss, so index 0 and the list comparison
            // see only that boss's output.
            p.chatMessages.clear();
            PacketHandlerMana.INSTANCE.sent.clear();
            boss.func_70107_b(p.field_70165_t + 3, p.field_70163_u, p.field_70161_v);
            w.func_72838_d(boss);
            assertTrue(boss.func_70097_a(DamageSource.func_76365_a(p), 3e9F));
            // Updates run at most 300 times, so a boss that never dies fails the next assertion
            // instead of looping forever.
            for (int i = 0; i < 300 && !boss.field_70128_L; i++) boss.func_70071_h_();
            assertTrue(boss.field_70128_L);
            assertEquals(9, ((MessageFX) PacketHandlerMana.INSTANCE.sent.get(0)).type);
            assertEquals(List.of("The boss breaks apart in a burst of light...", "The trial is over. Well fought!"),
                    p.chatMessages.stream().map(IChatComponent::func_150261_e).collect(Collectors.toList()));
        }
        assertEquals(12, p.func_110143_aJ());
    }

    /**
     * The boss is placed five blocks off on x and z. With field_70173_aa at 200, a single living
     * update makes its strike: the player drops to 15 and is sent 8 particle packets. On HARD, the
     * attack attribute becomes 200, and the registered renderer binds the boss texture.
     */
    @Test
    void i45_bossStatsTaijiStrikeAndRenderer() {
        WorldServer w = world(0);
        EntityPlayerMP p = player(w, "t8taiji");
        RegisterEntity.Ephemeral_12 boss = new RegisterEntity.Ephemeral_12(w);
        assertEquals(2.5e9F, boss.func_110138_aP());
        assertEquals(2.5e9F, boss.func_110143_aJ());
        boss.func_70107_b(p.field_70165_t + 5, p.field_70163_u, p.field_70161_v + 5);
        w.func_72838_d(boss);
        boss.field_70173_aa = 200;
        boss.func_70636_d();
        assertEquals(15, p.func_110143_aJ());
        assertEquals(8, p.field_71135_a.sentPackets.stream().filter(S2APacketParticles.class::isInstance).count(), "the sword over the player is sent to him");
        boss.setIDungeonDifficult(IDungeonDifficult.HARD);
        assertEquals(200, boss.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
        RenderingRegistry.entityRenderers.get(RegisterEntity.Ephemeral_12.class).func_76986_a(boss, 0, 0, 0, 0, 0);
        assertEquals("m3ecore:textures/entity/Ephemeral_12.png", Minecraft.func_71410_x().field_71446_o.bound.toString());
    }
}
