/*
 * JUnit tests of bauble behaviour, using world and player helpers inherited from TestBase. They
 * cover entry and suit lookup by damage value, tooltip lines, core storage and recrafting, the
 * on-hit and defensive core effects, awakening and remake at the item-use table, the medal tab,
 * and crafting recipes. The helpers build baubles carrying one integer tag, players wearing a Core
 * bauble, 3x3 grids, and a Random that always rolls 0. Shared statics that a test changes, namely
 * the random source and the archeology award list, are put back before its assertions finish.
 */
package com.Syrevel.m3ecore;

import static org.junit.jupiter.api.Assertions.*;

import com.Syrevel.m3ecore.Util.RegisterItem;
import com.Syrevel.m3ecore.item.M3EBaublesBasic;
import com.Syrevel.m3ecore.item.TabMedal;
import com.Syrevel.m3ecore.item.ItemSeason.SeasonRegister;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerUseItemEvent;

import org.junit.jupiter.api.Test;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.ManaMetalAPI;
import project.studio.manametalmod.Lapuda.BossMasadabahHard;
import project.studio.manametalmod.ai.DynamicHatred;
import project.studio.manametalmod.api.Quality;
import project.studio.manametalmod.archeology.BlockArcheology;
import project.studio.manametalmod.archeology.IArcheologyTool;
import project.studio.manametalmod.archeology.IArcheologyType;
import project.studio.manametalmod.archeology.TileEntityArcheology;
import project.studio.manametalmod.battle.AttackType;
import project.studio.manametalmod.items.ItemToolDaggerBase;
import project.studio.manametalmod.mob.EntityMobAntiMagic;
import project.studio.manametalmod.tileentity.TileEntityItemUseTable;

import snowdragon.trivialthoughts.TrivialThoughts;
import snowdragon.trivialthoughts.item.ItemLoader;
import snowdragon.trivialthoughts.potion.PotionLoader;

class BaublesTest extends TestBase {

    /**
     * A mob that adds every hatred amount into ot and ignores the player, so a test can read the
     * total threat one hit produced.
     */
    static class Hated extends EntityMobAntiMagic implements DynamicHatred {
        int ot;
        Hated(World w) { super(w); }
        public void addOTToList(EntityPlayer p, int h) { ot += h; }
    }

    /**
     * An archeology pickaxe whose wear is the stack's damage value. Each damageToolItem call adds
     * 1, so a tool that started at 0 reads 1 after one use.
     */
    static class Pick extends Item implements IArcheologyTool {
        public IArcheologyType getType(ItemStack s) { return IArcheologyType.pickaxe; }
        public void damageToolItem(ItemStack s) { s.func_77964_b(s.func_77960_j() + 1); }
        public int getToolDamage(ItemStack s) { return s.func_77960_j(); }
        public int maxToolUse(ItemStack s) { return 100; }
    }

    /**
     * Builds a single bauble of the named type at damage meta, with a fresh NBT compound holding
     * only key=value. The type must already be registered, since getBauble gives null otherwise.
     */
    private static ItemStack bauble(String type, int meta, String key, int value) {
        ItemStack s = new ItemStack(M3EBaublesBasic.getBauble(type), 1, meta);
        s.func_77982_d(new NBTTagCompound());
        s.func_77978_p().func_74768_a(key, value);
        return s;
    }

    /**
     * Each core test equips its core by placing a Core bauble, with TrTCore set to the core
     * number, in slot 36 of the player's MMM item store.
     */
    private static EntityPlayerMP cored(World w, int core) {
        EntityPlayerMP p = player(w, "t4core" + core);
        MMM.getEntityNBT(p).item.items[36] = bauble("Core", 0, "TrTCore", core);
        return p;
    }

    /**
     * Fills the grid row by row from slot 0 and leaves the remaining slots empty.
     */
    private static InventoryCrafting grid(ItemStack... stacks) {
        InventoryCrafting inv = new InventoryCrafting(null, 3, 3);
        for (int i = 0; i < stacks.length; i++) inv.func_70299_a(i, stacks[i]);
        return inv;
    }

    private static ItemStack craft(InventoryCrafting inv) {
        // Asks the global crafting manager for the grid's result in world 0. Tests expect null
        // when no recipe matches.
        return CraftingManager.func_77594_a().func_82787_a(inv, world(0));
    }

    /**
     * Writes each effect as ordinal:value and joins them with spaces. For example, type ordinal 6
     * with value 20 becomes 6:20.0. The cast requires an M3EBaublesBasic stack.
     */
    private static String effects(ItemStack s) {
        return ((M3EBaublesBasic) s.func_77973_b()).getItemEffect(s).stream()
                .map(e -> e.type.ordinal() + ":" + e.value).collect(Collectors.joining(" "));
    }

    /**
     * Posts a hurt event as if p had hit target, then returns the event so a test can read what
     * handlers changed, such as ammount.
     */
    private static LivingHurtEvent hurt(EntityPlayer p, EntityLivingBase target, float amount) {
        LivingHurtEvent e = new LivingHurtEvent(target, DamageSource.func_76365_a(p), amount);
        MinecraftForge.EVENT_BUS.post(e);
        return e;
    }

    /**
     * Replaces TrivialThoughts.ran with a Random whose nextInt(n) always returns 0, so every roll
     * through it takes the lowest outcome. The finally block restores the old source even if an
     * assertion fails.
     */
    private static void rollingZero(Runnable r) {
        Random old = TrivialThoughts.ran;
        TrivialThoughts.ran = new Random() { public int nextInt(int n) { return 0; } };
        try { r.run(); } finally { TrivialThoughts.ran = old; }
    }

    @Test
    void h2_entriesByDamageAndSuitRowByDamage() {
        Item antiquities = GameRegistry.findItem("m3ecore", "Antiquities");
        assertSame(M3EBaublesBasic.getBauble("Antiquities"), antiquities);
        ItemStack s = bauble("Antiquities", 4, "x", 0);
        assertEquals("6:20.0 19:15.0 26:0.12 18:0.1", effects(s));
        s.func_77978_p().func_74778_a("Suit", "Yingling");
        assertEquals("6:20.0 19:15.0 26:0.12 18:0.1 14:0.1 26:0.3 21:4.0", effects(s));
        s.func_77978_p().func_74778_a("Suit", "NoSuchSuit");
        assertEquals("6:20.0 19:15.0 26:0.12 18:0.1", effects(s));
        assertEquals("item.Medal.2", new ItemStack(GameRegistry.findItem("m3ecore", "Medal"), 1, 2).func_77977_a());
    }

    @Test
    void h3_remakesLeftLineReplacesItself() {
        List<String> tip = new ArrayList<>(List.of("name"));
        ItemStack s = bauble("Ring", 0, "Remakecount", 2);
        EntityPlayerMP p = player(world(0), "t4tip");
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(s, p, tip, false));
        assertEquals(List.of("name", "Remakes left: 3"), tip);
        s.func_77978_p().func_74768_a("Remakecount", M3EConfig.RemakeSuitMaxCount);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(s, p, tip, false));
        assertEquals(List.of("name", "Remakes left: none"), tip);
    }

    @Test
    void h8_recraftingACoredBaubleReturnsTheOldCore() {
        EntityPlayerMP p = player(world(0), "t4craft");
        InventoryCrafting inv = grid(bauble("Core", 0, "TrTCore", 3), new ItemStack(ItemLoader.trtItemCore, 1, 5));
        ItemStack out = craft(inv);
        assertEquals(5, out.func_77978_p().func_74762_e("TrTCore"));
        FMLCommonHandler.instance().bus().post(new PlayerEvent.ItemCraftedEvent(p, out, inv));
        ItemStack back = p.field_71071_by.field_70462_a[0];
        assertSame(ItemLoader.trtItemCore, back.func_77973_b());
        assertEquals(3, back.func_77960_j());
        InventoryCrafting tattoo = grid(new ItemStack(Items.field_151025_P), bauble("Ring", 2, "TrTCore", 1));
        FMLCommonHandler.instance().bus().post(new PlayerEvent.ItemCraftedEvent(p, craft(tattoo), tattoo));
        assertNull(p.field_71071_by.field_70462_a[1], "a tattoo keeps the core, so none comes back");
    }

    @Test
    void h9_onHitCores0_1_2_5_6() {
        WorldServer w = world(0);
        BossMasadabahHard boss = new BossMasadabahHard(w);
        EntityPlayerMP p0 = cored(w, 0);
        hurt(p0, boss, 1);
        hurt(p0, boss, 1);
        // Two hits from core 0 leave a single modifier on the boss attribute, so the effect does
        // not stack.
        assertEquals(1, boss.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111122_c().size());
        EntityPlayerMP p1 = cored(w, 1);
        hurt(p1, boss, 1);
        assertEquals(6, MMM.getEntityNBT(p1).mana.foodSaturationLevel);
        Hated h = new Hated(w);
        // A 4.5 damage hit with core 2 records 40 hatred on the mob.
        hurt(cored(w, 2), h, 4.5F);
        assertEquals(40, h.ot);
        // Core 5 cuts a 1000 hit to the boss's health minus 1, with health read before the event
        // is posted, so the boss is left at 1.
        assertEquals(boss.func_110143_aJ() - 1, hurt(cored(w, 5), boss, 1000).ammount);
        EntityPlayerMP p6 = cored(w, 6);
        EntityArrow arrow = new EntityArrow(w);
        arrow.func_70107_b(p6.field_70165_t, p6.field_70163_u, p6.field_70161_v);
        w.func_72838_d(arrow);
        // With an arrow placed at the player's position, nineteen core 6 hits leave HappyPacMan
        // absent and the twentieth applies it.
        for (int i = 0; i < 19; i++) hurt(p6, boss, 1);
        assertNull(p6.func_70660_b(PotionLoader.HappyPacMan));
        hurt(p6, boss, 1);
        assertNotNull(p6.func_70660_b(PotionLoader.HappyPacMan));
    }

    @Test
    void h10_core1EatingRestoresStoredFoodValues() {
        EntityPlayerMP p = cored(world(0), 1);
        p.getEntityData().func_74768_a("trtFoodLevel", 7);
        p.getEntityData().func_74776_a("trtSaturationLevel", 2.5F);
        ItemStack food = new ItemStack(SeasonRegister.ShellDrink);
        MinecraftForge.EVENT_BUS.post(new PlayerUseItemEvent.Finish(p, food, 0, food));
        assertEquals(7, p.func_71024_bL().func_75116_a());
        assertEquals(2.5F, p.func_71024_bL().func_75115_e());
    }

    @Test
    void h11_core3CancelsHealsAndDodgesNonPlayerAttacks() {
        EntityPlayerMP p = cored(world(0), 3);
        p.func_70606_j(10);
        rollingZero(() -> {
            p.func_70691_i(5);
            assertFalse(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(p, AttackType.HighlyToxic, 1)));
            assertTrue(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(p, DamageSource.field_76377_j, 1)));
            assertEquals(20, p.field_70172_ad);
            assertFalse(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(p, DamageSource.field_76377_j, 1)));
        });
        assertEquals(10, p.func_110143_aJ());
    }

    @Test
    void h12_core4AirborneDigBreaksTheSiteAndDropsRewards() {
        WorldServer w = world(0);
        EntityPlayerMP p = cored(w, 4);
        ItemStack pick = new ItemStack(new Pick());
        p.field_71071_by.field_70462_a[0] = pick;
        w.func_147449_b(1, 64, 1, new BlockArcheology());
        ((TileEntityArcheology) w.func_147438_o(1, 64, 1)).advanced = true;
        ItemStack diamond = new ItemStack(Items.field_151045_i);
        ManaMetalAPI.ArcheologyAwardsCommon.add(diamond);
        PlayerInteractEvent dig = new PlayerInteractEvent(p, PlayerInteractEvent.Action.LEFT_CLICK_BLOCK, 1, 64, 1, 1, w);
        p.field_70122_E = true;
        MinecraftForge.EVENT_BUS.post(dig);
        assertTrue(w.func_147439_a(1, 64, 1) instanceof BlockArcheology);
        p.field_70122_E = false;
        rollingZero(() -> MinecraftForge.EVENT_BUS.post(dig));
        ManaMetalAPI.ArcheologyAwardsCommon.remove(diamond);
        assertSame(Blocks.field_150350_a, w.func_147439_a(1, 64, 1));
        assertEquals(1, pick.func_77960_j());
        assertEquals(15, w.field_72996_f.stream().filter(e -> e instanceof EntityItem).count());
    }

    @Test
    void i4_medalTabListsOnlyTranslatedMedals() {
        TabMedal medal = (TabMedal) GameRegistry.findItem("m3ecore", "Title");
        assertSame(medal, medal.tabToDisplayOn.func_78016_d());
        List<ItemStack> list = new ArrayList<>();
        medal.func_150895_a(medal, medal.tabToDisplayOn, list);
        List<Integer> metas = list.stream().map(ItemStack::func_77960_j).toList();
        assertTrue(metas.contains(8) && !metas.contains(9));
        assertEquals("Event Medal 8", medal.getTextTitle(new ItemStack(medal, 1, 8)));
        assertEquals(Quality.Create, medal.getQuality(new ItemStack(medal, 1, 9)));
        assertEquals(Quality.Legend, medal.getQuality(new ItemStack(medal, 1, 10)));
        List<String> tip = new ArrayList<>();
        medal.func_77624_a(new ItemStack(medal, 1, 100), null, tip, false);
        assertEquals("Sponsor medal", tip.get(1));
    }

    @Test
    void i6_awakeningWritesASuitAndDestroysPastTheCap() {
        EntityPlayerMP p = player(world(0), "t4awake");
        TileEntityItemUseTable table = new TileEntityItemUseTable();
        table.items[0] = new ItemStack(RegisterItem.Awakening, 3);
        table.items[1] = new ItemStack(M3EBaublesBasic.getBauble("Ring"));
        assertTrue(table.useItem(p));
        NBTTagCompound nbt = table.items[1].func_77978_p();
        assertEquals(1, nbt.func_74762_e("M3E.Awakening.Count"));
        assertEquals(M3EConfig.Awakening_DestroyChance, nbt.func_74762_e("M3E.Awakening.destroyChance"));
        assertTrue(M3EConfig.M3E_Awakening_Suit_Weights.containsKey(nbt.func_74779_i("Suit")));
        nbt.func_74768_a("M3E.Awakening.Count", M3EConfig.SuitMaxCount);
        nbt.func_74768_a("M3E.Awakening.destroyChance", 10000);
        assertFalse(table.useItem(p));
        assertNull(table.items[1]);
        assertEquals(1, table.items[0].field_77994_a);
        table.items[1] = new ItemStack(M3EBaublesBasic.getBauble("Pet_items"));
        assertFalse(table.useItem(p));
        assertFalse(table.items[1].func_77942_o());
    }

    @Test
    void i7_timeStoneResetsAwakeningUpToTheRemakeCap() {
        EntityPlayerMP p = player(world(0), "t4remake");
        TileEntityItemUseTable table = new TileEntityItemUseTable();
        table.items[0] = new ItemStack(RegisterItem.remakeawakening, 2);
        table.items[1] = bauble("Ring", 0, "M3E.Awakening.Count", M3EConfig.SuitMaxCount - 1);
        NBTTagCompound nbt = table.items[1].func_77978_p();
        assertFalse(table.useItem(p));
        nbt.func_74768_a("M3E.Awakening.Count", M3EConfig.SuitMaxCount);
        nbt.func_74768_a("M3E.Awakening.destroyChance", M3EConfig.Remake_destroyChance + 100);
        nbt.func_74778_a("Suit", "Wujin");
        assertTrue(table.useItem(p));
        assertEquals(M3EConfig.SuitMaxCount - 4, nbt.func_74762_e("M3E.Awakening.Count"));
        assertEquals(100, nbt.func_74762_e("M3E.Awakening.destroyChance"));
        assertEquals(1, nbt.func_74762_e("Remakecount"));
        assertEquals("", nbt.func_74779_i("Suit"));
        nbt.func_74768_a("M3E.Awakening.Count", M3EConfig.SuitMaxCount);
        nbt.func_74768_a("Remakecount", M3EConfig.RemakeSuitMaxCount);
        assertFalse(table.useItem(p));
    }

    @Test
    void i16_coreTooltipNamesTheStoredCore() {
        List<String> tip = new ArrayList<>();
        for (ItemStack s : new ItemStack[] { bauble("Core", 0, "TrTCore", 3), new ItemStack(M3EBaublesBasic.getBauble("Core")),
                new ItemStack(M3EBaublesBasic.getBauble("Ring")) })
            s.func_77973_b().func_77624_a(s, null, tip, true);
        assertEquals(List.of("Stored core: " + I18n.func_135052_a("item.trtItemCore.3.name"), "No core stored"), tip);
    }

    @Test
    void s15_coreDaggerLeatherAndTattooRecipes() {
        ItemStack cored = craft(grid(new ItemStack(ItemLoader.trtItemCore, 1, 3), new ItemStack(M3EBaublesBasic.getBauble("Core"))));
        assertEquals(3, cored.func_77978_p().func_74762_e("TrTCore"));
        ItemToolDaggerBase dagger = new ItemToolDaggerBase("dagger", 1, Item.ToolMaterial.IRON);
        EntityPlayerMP p = player(world(0), "t4leather");
        InventoryCrafting inv = ((ContainerPlayer) p.field_71069_bz).field_75181_e;
        inv.func_70299_a(0, new ItemStack(dagger));
        inv.func_70299_a(1, new ItemStack(Items.field_151116_aA));
        ItemStack leather = ((ContainerPlayer) p.field_71069_bz).field_75179_f.func_70301_a(0);
        assertSame(GameRegistry.findItem("manametalmod", "ItemLeather"), leather.func_77973_b());
        assertEquals(0, inv.func_70301_a(0).func_77960_j(), "placing the stacks charges nothing");
        // Taking the leather, as the game's crafting slot does: the event, then one of every grid stack.
        FMLCommonHandler.instance().bus().post(new PlayerEvent.ItemCraftedEvent(p, leather, inv));
        for (int i = 0; i < 4; i++) if (inv.func_70301_a(i) != null) inv.func_70298_a(i, 1);
        assertEquals(List.of(2, 1), List.of(inv.func_70301_a(0).func_77960_j(), inv.func_70301_a(0).field_77994_a));
        assertNull(inv.func_70301_a(1));
        assertNull(craft(grid(new ItemStack(dagger, 1, 248), new ItemStack(Items.field_151116_aA))));
        ItemStack tattoo = craft(grid(new ItemStack(Items.field_151025_P), bauble("Ring", 2, "TrTCore", 1)));
        assertSame(M3EBaublesBasic.getBauble("Ring"), tattoo.func_77973_b());
        assertEquals(2, tattoo.func_77960_j());
        assertTrue(tattoo.func_77978_p().func_74767_n("M3ETattoo") && tattoo.func_77978_p().func_74764_b("TrTCore"));
    }
}
