/*
 * Exercises the mod's event handlers, network packet, ore config, registrations, MineTweaker
 * integrations and plain items. Each test posts the real Forge or FML event, or calls the item's
 * own methods, on server players supplied by TestBase. Small helpers look up m3ecore items by
 * name, put a stack into a player's selected slot, post on the FML bus, and read tooltips or count
 * filled inventory slots. Several tests change shared state such as the loot, reward and ore
 * registries or Minecraft's client player; s11 puts the client player back in a finally block.
 */
package com.Syrevel.m3ecore;

import static org.junit.jupiter.api.Assertions.*;

import alexsocol.asjlib.ASJUtilities;
import alfheim.common.block.tile.TileAnomaly;
import alfheim.common.block.tile.TileCracklingStar;
import alfheim.common.world.dim.niflheim.ChunkProviderNiflheim;

import com.Syrevel.m3ecore.Potion.CatEffect;
import com.Syrevel.m3ecore.Render.texture.TextureCustomCompass;
import com.Syrevel.m3ecore.Util.RegisterItem;
import com.Syrevel.m3ecore.entity.RegisterEntity;
import com.Syrevel.m3ecore.hander.crt.AccumulationRewardsCRT;
import com.Syrevel.m3ecore.hander.crt.LootExpansion;
import com.Syrevel.m3ecore.item.ItemBase;
import com.Syrevel.m3ecore.item.ItemDimensionCompass;
import com.Syrevel.m3ecore.item.ItemSeason.CatTeasingStick;
import com.Syrevel.m3ecore.item.fashion.ItemPlayerRelics;
import com.Syrevel.m3ecore.network.M3EPacketUpdateItemMeta;
import com.Syrevel.m3ecore.proxy.CommonProxy;
import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.gameevent.PlayerEvent.PlayerChangedDimensionEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import minetweaker.MineTweakerAPI;
import minetweaker.MineTweakerImplementationAPI;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.ManaMetalAPI;
import project.studio.manametalmod.battle.WeaponType;
import project.studio.manametalmod.config.M3Config;
import project.studio.manametalmod.core.CareerCore;
import project.studio.manametalmod.core.MineOre;
import project.studio.manametalmod.entity.nbt.ManaMetalModRoot;
import project.studio.manametalmod.furniture.FurnitureCore;
import project.studio.manametalmod.instance_dungeon.IDungeonDifficult;
import project.studio.manametalmod.loot.LootHolyDevice;
import project.studio.manametalmod.loot.LootHolyDeviceType;
import project.studio.manametalmod.mob.EntityWolfSnowSummon;
import project.studio.manametalmod.potion.PotionEffectM3;
import project.studio.manametalmod.potion.PotionM3;

import stanhebben.zenscript.annotations.ZenClass;

import thaumcraft.common.config.ConfigItems;

class HandlersTest extends TestBase {

    private static ItemStack stack(String name) {
        // The registry lookup under the m3ecore domain means these tests also check the name each
        // item was registered under.
        return new ItemStack(GameRegistry.findItem("m3ecore", name));
    }

    private static EntityPlayerMP holding(WorldServer w, String name, ItemStack held) {
        EntityPlayerMP p = player(w, name);
        // Puts held into the inventory slot marked as selected, which makes it the item the
        // handlers read as held.
        p.field_71071_by.field_70462_a[p.field_71071_by.field_70461_c] = held;
        return p;
    }

    private static boolean fml(Event e) {
        // Tick, login and dimension-change events travel on FML's bus rather than Forge's
        // EVENT_BUS. The result says whether a handler cancelled the event.
        return FMLCommonHandler.instance().bus().post(e);
    }

    private static List<String> tooltip(ItemStack s, EntityPlayer p) {
        List<String> l = new ArrayList<>();
        s.func_77973_b().func_77624_a(s, p, l, false);
        return l;
    }

    private static int filled(EntityPlayer p) {
        // Counts the non-null slots of the player's main inventory; h6 uses it to see how many
        // reward items arrived.
        return (int) Arrays.stream(p.field_71071_by.field_70462_a).filter(s -> s != null).count();
    }

    @Test
    void s7_oreConfigFileAddsMineOreConstantWithParsedDrops(@TempDir File dir) throws Exception {
        // The default ore file written at startup gives quartz_ore 4 drops and ancient_ore 3.
        assertEquals(List.of(4, 3), List.of(M3EOreRegistry.getOreDrops("quartz_ore").length, M3EOreRegistry.getOreDrops("ancient_ore").length),
            "the default file's AE2 drops are found");
        File ores = new File(dir, "m3ecore_ores");
        ores.mkdirs();
        // The upper-case .CFG extension is still read. minecraft:quartz:0*3 becomes an ItemStack
        // of 3, plain minecraft:quartz stays a bare Item, and the unknown minecraft:nothing is
        // skipped, which leaves 2 drops.
        Files.writeString(new File(ores, "x.CFG").toPath(),
            "x_ore {\n    S:drops <\n        minecraft:quartz:0*3\n        minecraft:quartz\n        minecraft:nothing\n     >\n}\n");
        M3EOreRegistry.init(dir);
        // The section x_ore adds the enum constant X_ORE, and its drops array is the same object
        // that getOreDrops returns.
        Object[] drops = MineOre.valueOf("X_ORE").drops;
        assertEquals(2, drops.length);
        assertEquals(3, ((ItemStack) drops[0]).field_77994_a);
        assertSame(Items.field_151128_bU, drops[1]);
        assertSame(drops, M3EOreRegistry.getOreDrops("x_ore"));
        assertEquals(1, ores.list().length, "no default file in a folder that already existed");
    }

    @Test
    void s8_mineTweakerReloadReRegistersNothingTwice() {
        int constants = MineOre.values().length;
        List<MineOre> registered = M3EOreRegistry.getRegisteredOres();
        assertFalse(registered.isEmpty());
        // A script reload must add neither MineOre constants nor entries to the registered list;
        // otherwise each reload would duplicate ores.
        MineTweakerImplementationAPI.reload();
        assertEquals(constants, MineOre.values().length);
        assertEquals(registered, M3EOreRegistry.getRegisteredOres());
    }

    @Test
    void s9_everyRegisteredThingIsInItsRegistryUnderItsName() throws Exception {
        // Walks every public field of RegisterItem. Each item and block must be found under its
        // own unlocalized name in the m3ecore domain, and the field name serves as the failure
        // message.
        for (Field f : RegisterItem.class.getFields()) {
            Object o = f.get(null);
            if (o instanceof Item i) assertSame(i, GameRegistry.findItem("m3ecore", i.func_77658_a()), f.getName());
            if (o instanceof Block b) assertSame(b, GameRegistry.findBlock("m3ecore", b.func_149739_a()), f.getName());
        }
        // Tile entities are looked up by their registered ids, one of which has no m3ecore:
        // prefix.
        for (String t : new String[] {"m3ecore:M3ETileEntityFishPool", "m3ecore:TileInfusionPatternAssembly",
            "m3ecore_tile_compressed_arcane_lamp", "m3ecore:TileEntityAetherToDarkGenerator"})
            assertNotNull(TileEntity.field_145855_i.get(t), t);
        // Each of the six custom tool materials must return 1250 from that getter.
        for (String m : new String[] {"extremeSpeed", "summoner", "wizard", "priest", "BeastTrainer", "knight"})
            assertEquals(1250, Item.ToolMaterial.valueOf(m).func_77997_a());
        // Boss entities are registered as m3ecore. followed by the simple class name.
        for (Class<?> c : RegisterEntity.Boss)
            assertSame(c, EntityRegistry.entities.get("m3ecore." + c.getSimpleName()));
    }

    @Test
    void s11_textColourPacketSetsColorOrderOnTheServerPlayersHeldItem() {
        WorldServer w = world(0);
        EntityPlayerMP p = holding(w, "Painter", stack("item.M3EItemTextColor"));
        Minecraft mc = Minecraft.func_71410_x();
        EntityClientPlayerMP old = mc.field_71439_g;
        // While the packet is sent, the client player carries p's UUID, so the server applies the
        // packet to p. The previous client player is put back even if sending throws.
        mc.field_71439_g = new EntityClientPlayerMP(w, new GameProfile(p.func_110124_au(), "Painter"));
        try {
            CommonProxy.NETWORK.sendToServer(new M3EPacketUpdateItemMeta(0, "1,2,3"));
        } finally {
            mc.field_71439_g = old;
        }
        assertEquals("m3ecore", CommonProxy.NETWORK.channelName);
        // The packet's string ends up as the ColorOrder tag on the text colour stack p holds.
        assertEquals("1,2,3", p.func_70694_bm().func_77978_p().func_74779_i("ColorOrder"));
    }

    @Test
    void s16_castingWandIsAnMmmMagicWeapon() {
        EntityPlayerMP p = holding(world(0), "Mage", new ItemStack(ConfigItems.itemWandCasting));
        // The casting wand is listed in ManaMetal's attack balance as a Magic weapon, and the
        // Wizard check then counts it as a modded weapon for p.
        assertEquals(WeaponType.Magic, ManaMetalAPI.ItemAttackBalance.get(ConfigItems.itemWandCasting).weapon);
        assertTrue(CareerCore.testPlayerWeaponModded(p, CareerCore.Wizard));
    }

    @Test
    void h1_nightVisionInDungeonDimensionsEvery200TicksAndOnArrival() {
        WorldServer w = world(M3Config.WorldOceanID);
        EntityPlayerMP p = player(w, "Diver");
        // At world time 201 the periodic check does not fire. At 400, a multiple of 200, the
        // player in the ocean dimension gets night vision lasting 480.
        w.func_72877_b(201);
        fml(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
        assertFalse(p.func_82165_m(Potion.field_76439_r.field_76415_H));
        w.func_72877_b(400);
        fml(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
        assertEquals(480, p.func_70660_b(Potion.field_76439_r).func_76459_b());
        EntityPlayerMP q = player(world(M3Config.WorldInstanceDungeonID), "Delver");
        // Arriving in the instance dungeon grants night vision at once; moving from dimension 103
        // to dimension 0 does not.
        fml(new PlayerChangedDimensionEvent(q, 0, M3Config.WorldInstanceDungeonID));
        assertTrue(q.func_82165_m(Potion.field_76439_r.field_76415_H));
        EntityPlayerMP r = player(world(0), "Walker");
        fml(new PlayerChangedDimensionEvent(r, 103, 0));
        assertFalse(r.func_82165_m(Potion.field_76439_r.field_76415_H));
    }

    @Test
    void h4_beastTrainerCaneOnSnowWolfCostsManaAndStartsCooldown() {
        WorldServer w = world(0);
        ItemStack cane = new ItemStack(RegisterItem.ItemToolShortcaneM3E);
        EntityPlayerMP p = holding(w, "Trainer", cane);
        ManaMetalModRoot root = MMM.getEntityNBT(p);
        // A Beast Trainer with 30,000 of 50,000 mana uses the cane on a snow wolf. It costs
        // 20,000, leaving 10,000, sets career resource 1 to 1197 and writes a Cooldown of 12,000
        // into the cane's tag.
        root.carrer.career = CareerCore.BeastTrainer;
        root.mana.magicMax = 50000;
        root.mana.mana = 30000;
        EntityWolfSnowSummon wolf = new EntityWolfSnowSummon(w);
        assertTrue(MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(p, wolf)));
        assertEquals(10000, root.mana.mana);
        assertEquals(1197, root.carrer.career_resource[1]);
        assertEquals(12000, cane.func_77978_p().func_74762_e("Cooldown"));
        // With mana refilled, a second use is still cancelled but costs nothing because the
        // cooldown blocks it.
        root.mana.mana = 30000;
        assertTrue(MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(p, wolf)));
        assertEquals(30000, root.mana.mana, "no second use while cooling down");
    }

    @Test
    void h5_catTeasingStickGivesCatMasterAndTellsEveryone() {
        WorldServer w = world(0);
        EntityPlayerMP p = holding(w, "Teaser", new ItemStack(CatTeasingStick.BASIC));
        EntityPlayerMP q = player(w, "Kitty");
        // Both players go on the server list so the announcement reaches each of them.
        server.func_71203_ab().field_72404_b.addAll(List.of(p, q));
        assertTrue(MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(p, q)));
        // Potion id 25 is the cat effect, given for 12,000 ticks at amplifier 1.
        PotionEffect cat = q.func_70660_b(Potion.field_76425_a[25]);
        assertEquals(12000, cat.func_76459_b());
        assertEquals(1, cat.func_76458_c());
        assertNull(p.func_70694_bm(), "the basic stick is used up");
        for (EntityPlayer e : List.of(p, q))
            assertEquals("Teaser teased Kitty with a cat teasing stick. Kitty is now a Cat Master!",
                e.chatMessages.get(e.chatMessages.size() - 1).func_150260_c());
    }

    @Test
    void h6_versionedRewardReachesPlayer07OnceAndSurvivesDeath() {
        WorldServer w = world(0);
        EntityPlayerMP p = player(w, "Player07");
        // The first login gives two reward items, the first with damage 6, and a second login
        // gives nothing more.
        fml(new PlayerLoggedInEvent(p));
        assertEquals(2, filled(p));
        assertEquals(6, p.field_71071_by.field_70462_a[0].func_77960_j());
        fml(new PlayerLoggedInEvent(p));
        assertEquals(2, filled(p));
        // The version is stored under the player's UUID followed by _version. Set to 0.2, it is
        // carried to the clone on death, and the clone's login then adds only one item, the text
        // colour item.
        p.getEntityData().func_74778_a(p.func_110124_au() + "_version", "0.2");
        EntityPlayerMP clone = player(w, "Player07");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(clone, p, true));
        fml(new PlayerLoggedInEvent(clone));
        assertEquals(1, filled(clone));
        assertSame(RegisterItem.M3EItemTextColor, clone.field_71071_by.field_70462_a[0].func_77973_b());
        EntityPlayerMP full = player(world(0), "Player93");
        // When every main slot holds stone, the reward cannot fit and appears in the world as one
        // item entity.
        Arrays.fill(full.field_71071_by.field_70462_a, new ItemStack(Blocks.field_150348_b, 64));
        fml(new PlayerLoggedInEvent(full));
        assertEquals(1, full.field_70170_p.field_72996_f.stream().filter(e -> e instanceof EntityItem).count(), "a reward that does not fit is dropped");
    }

    @Test
    void h7_iridescentGemRitualFailsWithLightningThenSucceedsWithSevenStars() {
        WorldServer w = world(0);
        ItemStack gem = new ItemStack(ItemBase.getItem("IridescentGem"), 2);
        EntityPlayerMP p = holding(w, "Ritualist", gem);
        TileAnomaly anomaly = new TileAnomaly();
        anomaly.subTileName = "ManaVoid";
        w.func_147465_d(0, 64, 0, Blocks.field_150348_b, 0, 3);
        w.func_147455_a(0, 64, 0, anomaly);
        Supplier<Boolean> click = () -> MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(p, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, 0, 64, 0, 1, w));
        // Without the stars, the click on the Mana Void anomaly fails with one lightning bolt and
        // still uses up one of the two gems.
        assertTrue(click.get());
        assertEquals(1, w.field_73007_j.size());
        assertEquals(1, gem.field_77994_a);
        // Seven crackling stars stand in a row at z 3, with x from -3 to 3. Each has its own
        // colour and a wool block of the paired metadata two levels below; with these in place,
        // the second click succeeds.
        int[][] stars = {{0x993333, 14}, {0xD98033, 1}, {0xE6E633, 4}, {0x668033, 13}, {0x4D8099, 9}, {0x334DB3, 11}, {0x8040B3, 10}};
        for (int i = 0; i < 7; i++) {
            TileCracklingStar star = new TileCracklingStar();
            star.color = stars[i][0];
            w.func_147455_a(i - 3, 64, 3, star);
            w.func_147465_d(i - 3, 62, 3, Blocks.field_150325_L, stars[i][1], 3);
        }
        assertTrue(click.get());
        EntityItem emblem = (EntityItem) w.field_72996_f.stream().filter(e -> e instanceof EntityItem).findFirst().get();
        // On success the ritual drops the furniture base-light item with damage 38 and uses up the
        // last gem.
        assertSame(Item.func_150898_a(FurnitureCore.BlockFurnitureBasesLight), emblem.func_92059_d().func_77973_b());
        assertEquals(38, emblem.func_92059_d().func_77960_j());
        assertEquals(0, gem.field_77994_a);
    }

    @Test
    void h13_wandFocusPotencyCapsPotionIncreaseStacks() {
        WorldServer w = world(0);
        // nextFloat is pinned at 0, so any chance roll in the focus handler passes on every
        // attack.
        w.field_73012_v = new Random() {
            public float nextFloat() { return 0F; }
        };
        ItemStack focus = new ItemStack(ConfigItems.itemFocusFrost);
        // The frost focus carries one upgrade with id 0 and is stored inside the wand's focus tag,
        // which is where the handler finds it.
        NBTTagCompound up = new NBTTagCompound();
        up.func_74777_a("id", (short) 0);
        NBTTagList list = new NBTTagList();
        list.func_74742_a(up);
        focus.func_77982_d(new NBTTagCompound());
        focus.func_77978_p().func_74782_a("upgrade", list);
        ItemStack wand = new ItemStack(ConfigItems.itemWandCasting);
        wand.func_77982_d(new NBTTagCompound());
        wand.func_77978_p().func_74782_a("focus", focus.func_77955_b(new NBTTagCompound()));
        EntityPlayerMP p = holding(w, "Caster", wand);
        // After four self-attacks the effect stands at LV 2 with TIME 120, so at least the fourth
        // attack added no stack.
        for (int i = 0; i < 4; i++) MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, p));
        PotionEffectM3 e = MMM.getEntityNBT(p).ManaEntityData.potions.get(0);
        assertSame(PotionM3.potionIncrease, e.ID);
        assertEquals(2, e.LV, "potency 1 caps at 3 stacks");
        assertEquals(120, e.TIME);
    }

    @Test
    void h14_accumulationRewardsAddRemoveClearAndWeightedDraw() {
        // The reward list is shared across tests, so it is cleared first.
        AccumulationRewardsCRT.clearRewards();
        AccumulationRewardsCRT.addReward(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151128_bU)), 0);
        // With weights 0 and 5, every draw lands on the gem. Once the gem is removed, only the
        // weight-0 entry remains and nothing can be drawn.
        AccumulationRewardsCRT.addReward(MineTweakerMC.getIItemStack(stack("IridescentGem")), 5);
        assertEquals(2, AccumulationRewardsCRT.getRewardCount());
        assertSame(ItemBase.getItem("IridescentGem"), AccumulationRewardsCRT.getRandomRewardStack().func_77973_b());
        AccumulationRewardsCRT.removeReward(MineTweakerMC.getIItemStack(stack("IridescentGem")));
        assertEquals(1, AccumulationRewardsCRT.getRewardCount());
        assertNull(AccumulationRewardsCRT.getRandomRewardStack(), "total weight 0 draws nothing");
        AccumulationRewardsCRT.clearRewards();
        assertEquals(0, AccumulationRewardsCRT.getRewardCount());
    }

    @Test
    void h15_lootHandlerAddsToHolyDeviceLootOfItsTypeAndDifficulty() {
        // The handler adds thor_hammer to Boss loot for hard only. Boss on Hard then lists 3
        // entries, while Boss on Easy and Normal on Hard stay at 2.
        LootExpansion.addLootHandler("BOSS", t -> t.addItem(MineTweakerMC.getIItemStack(stack("thor_hammer")), 1, 2, 0.5F, false, false, "hard"));
        assertEquals(3, LootHolyDevice.getLoot(LootHolyDeviceType.Boss, 0, IDungeonDifficult.HARD, false, 0).size());
        assertEquals(2, LootHolyDevice.getLoot(LootHolyDeviceType.Boss, 0, IDungeonDifficult.EASY, false, 0).size());
        assertEquals(2, LootHolyDevice.getLoot(LootHolyDeviceType.Normal, 0, IDungeonDifficult.HARD, false, 0).size());
        // The ZenClass name of every registered script class is collected; any duplicate would
        // make the set smaller than the list.
        List<String> names = MineTweakerAPI.registeredClasses.stream().map(c -> c.getAnnotation(ZenClass.class).value()).toList();
        assertEquals(names.size(), new HashSet<>(names).size(), "each script class has its own name: " + names);
    }

    @Test
    void h16_catMasterPotionAt25DrawsItsOwnIcon() {
        Potion cat = Potion.field_76425_a[CatEffect.CAT_MASTER_ID];
        assertEquals("potion.cat_master", cat.func_76393_a());
        Minecraft mc = Minecraft.func_71410_x();
        // Drawing the effect in the inventory must bind the mod's own cat texture, which is read
        // back from the texture manager's last bound location.
        cat.renderInventoryEffect(0, 0, new PotionEffect(25, 100, 0), mc);
        assertEquals("m3ecore:textures/gui/cat.png", mc.field_71446_o.bound.toString());
    }

    @Test
    void i1_plainItemsRegisteredWithNumberedTooltips() {
        assertSame(ItemBase.getItem("IridescentGem"), GameRegistry.findItem("m3ecore", "IridescentGem"));
        // Plain items get three tooltip lines, the first of which explains the ritual.
        List<String> l = tooltip(stack("IridescentGem"), null);
        assertEquals(3, l.size());
        assertEquals("Right-click a Mana Void anomaly to hold the ritual.", l.get(0));
    }

    @Test
    void i2_cuisineIsAlwaysEdibleAndFillsNoHunger() {
        EntityPlayerMP p = player(world(0), "Gourmet");
        // Each of ItemCuisine0 to ItemCuisine9 can be started at full hunger and is eaten.
        // Finishing it empties its one-item stack, and the food level stays at 20.
        for (int i = 0; i < 10; i++) {
            ItemStack s = stack("ItemCuisine" + i);
            s.func_77973_b().func_77659_a(s, p.field_70170_p, p);
            assertSame(s, p.func_71011_bu(), "eaten at full hunger");
            assertEquals(EnumAction.eat, s.func_77973_b().func_77661_b(s));
            s.func_77973_b().func_77654_b(s, p.field_70170_p, p);
            assertEquals(0, s.field_77994_a);
            assertEquals(20, p.func_71024_bL().func_75116_a());
        }
    }

    @Test
    void i3_relicIsDrunkForMysteriousClockAndNamesItsOwnerOnce() {
        EntityPlayerMP p = player(world(0), "PlayerAlpha");
        // Relics exist only for registered names, so an unknown name gives null. Drinking gives a
        // Mysterious Clock effect for 600, and the tooltip ends with one owner line in gold (§6).
        ItemStack relic = ItemPlayerRelics.getRelicForPlayer("PlayerAlpha");
        assertSame(GameRegistry.findItem("m3ecore", "PlayerAlpha_Relics"), relic.func_77973_b());
        assertNull(ItemPlayerRelics.getRelicForPlayer("Nobody"));
        assertEquals(EnumAction.drink, relic.func_77973_b().func_77661_b(relic));
        relic.func_77973_b().func_77654_b(relic, p.field_70170_p, p);
        PotionEffectM3 e = MMM.getEntityNBT(p).ManaEntityData.potions.get(0);
        assertSame(PotionM3.potionMysteriousClock, e.ID);
        assertEquals(600, e.TIME);
        assertEquals(List.of("Dropped by its owner on death. Drink it for a Mysterious Clock effect.", "§6Belongs to PlayerAlpha"),
            tooltip(relic, p));
    }

    @Test
    void i5_dimensionCompassFindsNiflheimTargetAndShowsIt() {
        WorldServer w = world(-106);
        ItemStack compass = new ItemStack(ItemDimensionCompass.dimensionCompass);
        EntityPlayerMP p = holding(w, "Explorer", compass);
        // One inventory update in Niflheim (-106) picks the target. The expected spot repeats that
        // math: x from randInBounds(-1000, 1000) with a Random built from w.func_72905_C(), and z
        // from the chunk provider's f(x) plus 16.
        compass.func_77973_b().func_77663_a(compass, w, p, 0, true);
        int x = ASJUtilities.randInBounds(-1000, 1000, new Random(w.func_72905_C()));
        int z = ChunkProviderNiflheim.Companion.f(x) + 16;
        p.field_71093_bK = -106;
        List<String> l = tooltip(compass, p);
        assertEquals("Target: Thrym", l.get(0));
        assertEquals("X: " + x + " Z: " + z, l.get(2));
        // Registering the item's icons on a fresh texture map must install a TextureCustomCompass
        // under m3ecore:dimension_compass.
        TextureMap map = new TextureMap(1, "textures/items");
        compass.func_77973_b().func_94581_a(map);
        assertInstanceOf(TextureCustomCompass.class, map.field_110574_e.get("m3ecore:dimension_compass"));
    }
}
