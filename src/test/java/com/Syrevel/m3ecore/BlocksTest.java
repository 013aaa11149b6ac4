/*
 * Exercises the mod's blocks, tile entities, screens and Botania flowers through the same calls
 * the game makes, and checks only what can be observed afterwards. Static helpers build each scene
 * around 0,64,0: place and altar put blocks and tiles into the world, screen pairs a client screen
 * with the container p gets on the server, push offers crafting inputs to the pattern assembly,
 * and ae and inAe read what the assembly's AE network stores. The infusion recipes registered once
 * before all tests share the research key T5_INF, which research or a saved .thaum file grants to
 * the owner. closeClient clears the shared client screen and player after each test so a screen
 * opened in one test does not leak into the next.
 */
package com.Syrevel.m3ecore;

import static org.junit.jupiter.api.Assertions.*;

import appeng.api.implementations.ICraftingPatternItem;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.data.IAEItemStack;
import appeng.me.cache.GridStorageCache;

import com.Syrevel.m3ecore.Util.RegisterItem;
import com.Syrevel.m3ecore.block.Controller.ArcaneLampController;
import com.Syrevel.m3ecore.block.Controller.ContainerAetherToDarkGenerator;
import com.Syrevel.m3ecore.block.Controller.ContainerInfusionPatternAssembly;
import com.Syrevel.m3ecore.block.botania.subtile.SubTileBloodPoppy;
import com.Syrevel.m3ecore.block.botania.subtile.SubTileChatterlus;
import com.Syrevel.m3ecore.block.tileentity.M3ETileEntityFishPool;
import com.Syrevel.m3ecore.block.tileentity.TileCompressedArcaneLamp;
import com.Syrevel.m3ecore.block.tileentity.TileEntityAetherToDarkGenerator;
import com.Syrevel.m3ecore.block.tileentity.TileInfusionPatternAssembly;
import com.Syrevel.m3ecore.gui.GuiAetherToDarkGenerator;
import com.Syrevel.m3ecore.gui.GuiInfusionPatternAssembly;
import com.Syrevel.m3ecore.item.fashion.M3EItemTextColor;
import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.eventhandler.Event.Result;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.impl.ModuleRegistrar;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.SaveHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import project.studio.manametalmod.Lapuda.AetherEnergy;
import project.studio.manametalmod.dark_magic.DarkEnergy;
import project.studio.manametalmod.dark_magic.IDarkEnergyUse;
import project.studio.manametalmod.produce.fishing.FishingCore;

import thaumcraft.api.ThaumcraftApi;
import thaumcraft.common.Thaumcraft;
import thaumcraft.common.tiles.TileInfusionMatrix;
import thaumcraft.common.tiles.TilePedestal;

import vazkii.botania.api.BotaniaAPI;
import vazkii.botania.common.block.ModBlocks;
import vazkii.botania.common.block.tile.TileSpecialFlower;

/** Blocks, tiles, GUIs and flowers (issue 9), each started the way the game starts it. */
class BlocksTest extends TestBase {

    /**
     * Pattern details with no inputs and no outputs. The assembly tests only need one fixed
     * object: every push passes DETAILS, and the Pattern item returns this same object for any
     * stack and world.
     */
    static final ICraftingPatternDetails DETAILS = new ICraftingPatternDetails() {
        public IAEItemStack[] getInputs() { return null; }
        public IAEItemStack[] getOutputs() { return null; }
    };
    /**
     * CORE plus the three PARTS make the first recipe registered in recipe(), and OUT is its
     * result, so inAe(t, OUT) counts finished crafts.
     */
    static final Item PATTERN = new Pattern(), CORE = Items.field_151045_i, OUT = Items.field_151156_bN;
    static final Item[] PARTS = {Items.field_151079_bi, Items.field_151043_k, Items.field_151114_aO};
    /**
     * Set under the lamp by poweredLamp. Its single override returns 15 for every position and
     * side, and that is what makes the lamp count as powered in b4 and b5.
     */
    static final Block POWER = new Block(Material.field_151576_e) {
        public int func_149709_b(IBlockAccess w, int x, int y, int z, int side) { return 15; }
    };

    /**
     * An item the assembly accepts into its pattern inventory. Every instance resolves to DETAILS
     * whatever stack or world is passed.
     */
    static class Pattern extends Item implements ICraftingPatternItem {
        public ICraftingPatternDetails getPatternForItem(ItemStack is, World w) { return DETAILS; }
    }

    /**
     * Dark-energy consumer that answers true to needing and importing energy and reports a maximum
     * of 1,000,000. The generator in b2 can therefore keep sending to it, and the assertions read
     * its store e, which starts at 0.
     */
    static class Sink extends TileEntity implements IDarkEnergyUse {
        final DarkEnergy e = new DarkEnergy(0);
        public DarkEnergy getEnergy() { return e; }
        public int getMaxEnergy() { return 1_000_000; }
        public boolean needEnergy() { return true; }
        public boolean canImport() { return true; }
        public void onImportEnergy() { }
    }

    /**
     * Registers two infusion recipes under T5_INF with the same three parts. CORE yields one OUT
     * and the other core yields two OUT; the partial-insert test in b9 relies on that second
     * recipe so a capacity of 1 leaves exactly one item behind.
     */
    @BeforeAll
    static void recipe() {
        ItemStack[] parts = {new ItemStack(PARTS[0]), new ItemStack(PARTS[1]), new ItemStack(PARTS[2])};
        ThaumcraftApi.addInfusionCraftingRecipe("T5_INF", new ItemStack(OUT), 0, null, new ItemStack(CORE), parts);
        ThaumcraftApi.addInfusionCraftingRecipe("T5_INF", new ItemStack(OUT, 2), 0, null, new ItemStack(Items.field_151166_bC), parts);
    }

    @AfterEach
    void closeClient() {
        // The Minecraft client is one shared instance. Clearing its screen and player keeps
        // screen() and s11 from seeing a previous test's client state.
        Minecraft.func_71410_x().func_147108_a(null);
        Minecraft.func_71410_x().field_71439_g = null;
    }

    /**
     * Advances w by n world updates. The tests count ticks exactly: 60 must cover a finished
     * infusion, while 402 must pass the assembly's start timeout.
     */
    private static void tick(World w, int n) {
        for (int i = 0; i < n; i++) w.func_72835_b();
    }

    /**
     * Sets b at 0,64,0 and returns the tile entity the world then holds there, cast unchecked to
     * the caller's variable type. A block whose tile has another class therefore fails with
     * ClassCastException at the caller's assignment, not inside this method.
     */
    @SuppressWarnings("unchecked")
    private static <T> T place(World w, Block b) {
        w.func_147465_d(0, 64, 0, b, 0, 3);
        return (T) w.func_147438_o(0, 64, 0);
    }

    /**
     * Activates b at 0,64,0 as p, in p's own world, with the fixed arguments 1,0,0,0. The result
     * is the block's answer to whether it handled the click.
     */
    private static boolean click(EntityPlayerMP p, Block b) {
        return b.func_149727_a(p.field_70170_p, 0, 64, 0, p, 1, 0, 0, 0);
    }

    /** Opens the block's screen for p's client twin and the container for p, as the open-GUI packet pairs them. */
    private static GuiContainer screen(EntityPlayerMP p, Block b, int id) {
        // The client world gets its own copy of b, so the client-side handler finds the same block
        // at 0,64,0 when it builds the screen.
        WorldClient wc = new WorldClient();
        wc.func_147465_d(0, 64, 0, b, 0, 3);
        String n = p.func_70005_c_();
        // The client twin takes p's name and a UUID derived from that name, so the same name gives
        // the same UUID in every test.
        EntityClientPlayerMP cp = new EntityClientPlayerMP(wc, new GameProfile(UUID.nameUUIDFromBytes(n.getBytes()), n));
        Minecraft.func_71410_x().field_71439_g = cp;
        // The client side opens first so the screen exists; the server click that follows then
        // gives p its container.
        cp.openGui(M3ECore.instance, id, wc, 0, 64, 0);
        click(p, b);
        GuiContainer g = (GuiContainer) Minecraft.func_71410_x().field_71462_r;
        // Copies that field from p's open server container onto the screen's container so the two
        // are matched. Without this, the updates p's container sends in b3 would not be applied to
        // the screen.
        g.field_147002_h.field_75152_c = p.field_71070_bA.field_75152_c;
        return g;
    }

    /**
     * Simulates a press with mouse button 0 at button i's stored coordinates by invoking
     * GuiScreen's protected click handler through reflection. The screen then runs its own hit
     * test and button action instead of having the action called directly.
     */
    private static void press(GuiScreen g, int i) throws Exception {
        GuiButton b = (GuiButton) g.field_146292_n.get(i);
        Method m = GuiScreen.class.getDeclaredMethod("func_73864_a", int.class, int.class, int.class);
        m.setAccessible(true);
        m.invoke(g, b.field_146128_h, b.field_146129_i, 0);
    }

    private static TileCompressedArcaneLamp poweredLamp(World w) {
        // The power block goes in first at 0,63,0 with the lamp directly above it. The single tick
        // afterwards lets the lamp register the power before callers check its range or test
        // spawns.
        w.func_147449_b(0, 63, 0, POWER);
        TileCompressedArcaneLamp lamp = place(w, RegisterItem.BlockCompressedArcaneLamp);
        tick(w, 1);
        return lamp;
    }

    private static Result spawn(World w, EntityLiving e, int dx) {
        // Centres e in the column dx blocks along x from the lamp at 0,64,0 and posts a CheckSpawn
        // at the same point. DENY means a handler blocked the spawn; DEFAULT means no handler
        // decided.
        e.func_70107_b(dx + 0.5, 64, 0.5);
        LivingSpawnEvent.CheckSpawn ev = new LivingSpawnEvent.CheckSpawn(e, w, dx + 0.5F, 64, 0.5F);
        MinecraftForge.EVENT_BUS.post(ev);
        return ev.getResult();
    }

    /** Assembly at 0,64,0 placed by the owner; matrix at 3,66,0 over the core pedestal, three pedestals around it. */
    private static TileInfusionPatternAssembly altar(EntityPlayerMP owner) {
        World w = owner.field_70170_p;
        Block b = RegisterItem.BlockInfusionPatternAssembly;
        TileInfusionPatternAssembly t = place(w, b);
        // The placed-by call after place records owner, as the saved OwnerName in b7 shows. The
        // owner-dependent research checks in b9 and b10 need that name.
        b.func_149689_a(w, 0, 64, 0, owner, new ItemStack(b));
        // The centre pedestal comes first, then three outer pedestals, each two blocks from it
        // along x or z. b8 counts exactly these three as the places for the recipe's non-core
        // inputs.
        for (int[] q : new int[][]{{3, 0}, {5, 0}, {1, 0}, {3, 2}}) w.func_147455_a(q[0], 64, q[1], new TilePedestal());
        w.func_147455_a(3, 66, 0, new TileInfusionMatrix());
        // Slot 107 holds the only pattern, and b8, b9 and b11 follow the job through that slot's
        // buffered and pending state.
        t.getPatternInventory().func_70299_a(107, new ItemStack(PATTERN));
        tick(w, 1);
        return t;
    }

    private static boolean push(TileInfusionPatternAssembly t) {
        // The default job puts the core first and then the three parts, which matches the first
        // registered recipe.
        return push(t, new ItemStack(CORE), new ItemStack(PARTS[0]), new ItemStack(PARTS[1]), new ItemStack(PARTS[2]));
    }

    private static boolean push(TileInfusionPatternAssembly t, ItemStack... inputs) {
        // Lays inputs into a 3x3 crafting grid in slot order and leaves the remaining slots empty,
        // then offers the grid with DETAILS. A false result means the assembly refused the job.
        InventoryCrafting table = new InventoryCrafting(null, 3, 3);
        for (int i = 0; i < inputs.length; i++) table.func_70299_a(i, inputs[i]);
        return t.pushPattern(DETAILS, table);
    }

    private static ItemStack onPedestal(TileInfusionPatternAssembly t, int x, int z) {
        // Reads slot 0 of the pedestal at x,64,z; null means the pedestal is empty.
        return ((TilePedestal) t.func_145831_w().func_147438_o(x, 64, z)).func_70301_a(0);
    }

    private static GridStorageCache ae(TileInfusionPatternAssembly t) {
        // The storage cache of the assembly's AE grid. The tests set its capacity field to force
        // partial inserts and then restore it to Long.MAX_VALUE.
        return t.getProxy().getGrid().getCache(IStorageGrid.class);
    }

    private static long inAe(TileInfusionPatternAssembly t, Item item) {
        // Sums the sizes of all stored entries of the given item, so split stacks still add up;
        // the result is 0 when nothing matches.
        return ae(t).stored.stream().filter(s -> s.getItemStack().func_77973_b() == item).mapToLong(IAEItemStack::getStackSize).sum();
    }

    private static void research(EntityPlayerMP owner) {
        // Lists owner as online on the server and records T5_INF as completed under his name,
        // which lets the infusion start. b10 skips this call and relies on the research file
        // instead.
        server.func_71203_ab().field_72404_b.add(owner);
        Thaumcraft.proxy.getCompletedResearch().put(owner.func_70005_c_(), new ArrayList<>(List.of("T5_INF")));
    }

    @SuppressWarnings("unchecked")
    private static <T> T flower(World w, String name) {
        // Builds a special-flower tile, gives it the named subtile, puts the tile at 0,64,0 and
        // returns the subtile cast unchecked to the caller's type.
        TileSpecialFlower t = new TileSpecialFlower();
        t.setSubTile(name);
        w.func_147455_a(0, 64, 0, t);
        return (T) t.getSubTile();
    }

    @Test
    void b1_generatorRightClickOpensGui2OnTheServer() {
        EntityPlayerMP p = player(world(7101), "T5b1");
        place(p.field_70170_p, RegisterItem.BlockAetherToDarkGenerator);
        // Gui id 2 belongs to the generator, as s12 also shows. The click must both report itself
        // handled and leave that container open on p.
        assertTrue(click(p, RegisterItem.BlockAetherToDarkGenerator));
        assertInstanceOf(ContainerAetherToDarkGenerator.class, p.field_71070_bA);
    }

    @Test
    void b2_generatorConverts5AetherTo500DarkAndHands10000ToEachNeighbourInTurn() {
        WorldServer w = world(7102);
        TileEntityAetherToDarkGenerator g = place(w, RegisterItem.BlockAetherToDarkGenerator);
        Sink[] s = {new Sink(), new Sink(), new Sink()};
        for (int i = 0; i < 3; i++) w.func_147455_a(i + 1, 64, 0, s[i]);
        // Starting from 30,000 isolates the conversion step: one tick turns the 5 aether into 500
        // dark, giving 30,000 + 500 = 30,500, and the aether store falls to 0.
        g.darkEnergy.setEnergy(30_000);
        g.addEnergy(new AetherEnergy(5));
        tick(w, 1);
        assertEquals(0, g.aetherEnergy.getEnergy());
        assertEquals(30_500, g.darkEnergy.getEnergy());
        // Over the next 99 ticks each of the three sinks in turn receives 10,000, and 30,500 − 3 ×
        // 10,000 leaves 500 in the generator.
        tick(w, 99);
        assertEquals(List.of(10_000, 10_000, 10_000), List.of(s[0].e.getEnergy(), s[1].e.getEnergy(), s[2].e.getEnergy()));
        assertEquals(500, g.darkEnergy.getEnergy());
        // Adding 5000 aether to an empty store leaves 1000, so the store takes in no more than
        // 1000.
        g.addEnergy(new AetherEnergy(5000));
        assertEquals(1000, g.aetherEnergy.getEnergy());
    }

    @Test
    void b3_generatorScreenShowsTheServerValuesSentIn16BitHalves() {
        EntityPlayerMP p = player(world(7103), "T5b3");
        TileEntityAetherToDarkGenerator g = place(p.field_70170_p, RegisterItem.BlockAetherToDarkGenerator);
        GuiContainer gui = screen(p, RegisterItem.BlockAetherToDarkGenerator, 2);
        // 1,000,000 is above 65,535, so it cannot be synced in one 16-bit value. The client
        // container must rebuild the exact number from the halves that p's container sends.
        g.darkEnergy.setEnergy(1_000_000);
        p.field_71070_bA.func_75142_b();
        assertEquals(1_000_000, ((ContainerAetherToDarkGenerator) gui.field_147002_h).te.darkEnergy.getEnergy());
        // The font renderer records the strings it draws. Clearing the list first leaves only what
        // a single draw of the screen produces.
        List<String> drawn = Minecraft.func_71410_x().field_71466_p.drawnStrings;
        drawn.clear();
        gui.func_73863_a(0, 0, 0);
        assertTrue(drawn.stream().anyMatch(s -> s.endsWith(": 1000000/1000000")), drawn.toString());
    }

    @Test
    void b4_lampSneakClickTogglesRangeAndBreakingUnregistersIt() {
        EntityPlayerMP p = player(world(7104), "T5b4");
        TileCompressedArcaneLamp lamp = poweredLamp(p.field_70170_p);
        // A plain click is not handled. Only with sneaking switched on does the click toggle the
        // range display and register the lamp as active.
        assertFalse(click(p, RegisterItem.BlockCompressedArcaneLamp));
        p.func_70095_a(true);
        assertTrue(click(p, RegisterItem.BlockCompressedArcaneLamp));
        assertTrue(lamp.isShowingRange());
        assertTrue(ArcaneLampController.getActiveLamps().contains(lamp));
        // Removing the block must also remove the lamp from the active set, or a broken lamp would
        // go on affecting spawns.
        p.field_70170_p.func_147468_f(0, 64, 0);
        assertFalse(ArcaneLampController.getActiveLamps().contains(lamp));
    }

    @Test
    void b5_poweredLampDeniesAZombie50AwayAllowsOne80Away() {
        WorldServer w = world(7105);
        poweredLamp(w);
        // A mob 50 blocks from the powered lamp is denied, one 80 away is left to the default
        // rules, and a non-mob creature at 50 is not touched. Both the distance check and the mob
        // check therefore apply.
        assertEquals(Result.DENY, spawn(w, new EntityMob(w) { }, 50));
        assertEquals(Result.DEFAULT, spawn(w, new EntityMob(w) { }, 80));
        assertEquals(Result.DEFAULT, spawn(w, new EntityCreature(w) { }, 50));
        // Removing the power source and ticking once must lift the denial.
        w.func_147468_f(0, 63, 0);
        tick(w, 1);
        assertEquals(Result.DEFAULT, spawn(w, new EntityMob(w) { }, 50));
    }

    @Test
    void b6_fishPoolFeedsBreedsAndGivesItsFoodLevelAsPower() {
        WorldServer w = world(7106);
        M3ETileEntityFishPool t = place(w, RegisterItem.M3EBlockFishPool);
        // Five food and one egg go into the first two slots. After 400 ticks the pool's food level
        // is 497 and it can fish, and 7 is read at 0,65,0 as the power that food level gives.
        t.items[0] = new ItemStack(FishingCore.fish_food, 5);
        t.items[1] = new ItemStack(FishingCore.fish_egg);
        tick(w, 400);
        assertEquals(497, t.fishfood);
        assertTrue(t.can_fish());
        assertEquals(7, w.func_94577_B(0, 65, 0));
        // The pool's two slot-access checks differ for slot 0: the first returns false for fish
        // food, and the second returns true for a fish egg.
        assertFalse(t.func_102007_a(0, new ItemStack(FishingCore.fish_food), 1));
        assertTrue(t.func_102008_b(0, new ItemStack(FishingCore.fish_egg), 1));
    }

    @Test
    void b7_patternAssemblyRecordsItsPlacerAndOpensGui0() {
        EntityPlayerMP p = player(world(7107), "T5b7");
        Block b = RegisterItem.BlockInfusionPatternAssembly;
        TileInfusionPatternAssembly t = place(p.field_70170_p, b);
        b.func_149689_a(p.field_70170_p, 0, 64, 0, p, new ItemStack(b));
        NBTTagCompound tag = new NBTTagCompound();
        // Saving to a fresh tag shows the placer recorded by the placed-by call under OwnerName.
        t.func_145841_b(tag);
        assertEquals("T5b7", tag.func_74779_i("OwnerName"));
        assertTrue(click(p, b));
        assertInstanceOf(ContainerInfusionPatternAssembly.class, p.field_71070_bA);
    }

    @Test
    void b8_pushBuffersOneJobPerPatternAndPlacesItsInputsWhenTheAltarIsFree() {
        TileInfusionPatternAssembly t = altar(player(world(7108), "T5b8"));
        // One job per pattern: the first push is buffered and a second push for the same pattern
        // is refused while the first is held. Nothing starts before the next tick.
        assertTrue(push(t));
        assertFalse(push(t));
        assertFalse(t.isBusy());
        // On the next tick the buffered inputs leave slot 107 for the pedestals, the core on the
        // centre one, and the assembly turns busy.
        tick(t.func_145831_w(), 1);
        assertTrue(t.isBusy());
        assertFalse(t.slotHasBufferedItems(107));
        assertEquals(CORE, onPedestal(t, 3, 0).func_77973_b());
        for (int[] q : new int[][]{{5, 0}, {1, 0}, {3, 2}}) assertNotNull(onPedestal(t, q[0], q[1]));
    }

    @Test
    void b8_eachItemOfATableStackTakesAPedestalAndMoreInputsThanPedestalsAreRefused() {
        TileInfusionPatternAssembly t = altar(player(world(7116), "T5b8s"));
        // Four of one part would need four outer pedestals, but the altar has three, so that job
        // is refused. Three are accepted, and each single item takes its own pedestal even though
        // all three arrived as one stack.
        assertFalse(push(t, new ItemStack(CORE), new ItemStack(PARTS[0], 4)));
        assertTrue(push(t, new ItemStack(CORE), new ItemStack(PARTS[0], 3)));
        tick(t.func_145831_w(), 1);
        for (int[] q : new int[][]{{5, 0}, {1, 0}, {3, 2}}) assertSame(PARTS[0], onPedestal(t, q[0], q[1]).func_77973_b());
    }

    @Test
    void b9_infusionCraftsOnTheAltarAndTheResultLandsInAe() {
        EntityPlayerMP owner = player(world(7109), "T5b9");
        // Research has to be granted before the altar runs; without it the infusion does not
        // start, as the timeout test shows.
        research(owner);
        TileInfusionPatternAssembly t = altar(owner);
        push(t);
        // Sixty ticks are enough for the crafted OUT to reach AE, leaving the centre pedestal
        // empty and the assembly idle.
        tick(t.func_145831_w(), 60);
        assertEquals(1, inAe(t, OUT));
        assertNull(onPedestal(t, 3, 0));
        assertFalse(t.isBusy());
    }

    @Test
    void b9_aResultThatAeTakesInPartKeepsOnlyTheRestOnTheCore() {
        EntityPlayerMP owner = player(world(7117), "T5b9p");
        research(owner);
        TileInfusionPatternAssembly t = altar(owner);
        push(t, new ItemStack(Items.field_151166_bC), new ItemStack(PARTS[0]), new ItemStack(PARTS[1]), new ItemStack(PARTS[2]));
        // The second recipe makes two OUT, and a capacity of 1 lets AE accept only one of them.
        // The other stays on the core pedestal until space appears, and one tick after the limit
        // is lifted the total reaches 2.
        ae(t).capacity = 1;
        tick(t.func_145831_w(), 60);
        assertEquals(1, inAe(t, OUT));
        ae(t).capacity = Long.MAX_VALUE;
        tick(t.func_145831_w(), 1);
        assertEquals(2, inAe(t, OUT));
        assertFalse(t.isBusy());
    }

    @Test
    void b9_startTimeoutPullsTheInputsBackIntoASavedJob() {
        TileInfusionPatternAssembly t = altar(player(world(7110), "T5b9t"));
        push(t);
        // Without research the infusion never starts. By tick 402 the start timeout has taken the
        // inputs off the pedestals and returned them to slot 107 as a pending job.
        tick(t.func_145831_w(), 402);
        assertNull(onPedestal(t, 3, 0));
        assertTrue(t.isSlotPending(107) && !t.isBusy());
        // Writing to a tag and reading it into a new tile shows the returned job survives a save,
        // with the core still first in the slot's buffer.
        NBTTagCompound tag = new NBTTagCompound();
        t.func_145841_b(tag);
        TileInfusionPatternAssembly loaded = new TileInfusionPatternAssembly();
        loaded.func_145839_a(tag);
        assertEquals(CORE, loaded.getBufferedStackInSlot(107, 0).func_77973_b());
    }

    @Test
    void b10_offlineOwnersResearchIsReadFromHisThaumFile(@TempDir File dir) throws Exception {
        WorldServer w = world(0);
        // The world saves under the temp dir, and the owner's .thaum file in save/playerdata lists
        // T5_INF. Because research() is never called here, the completed research can only come
        // from that file.
        w.setSaveHandler(new SaveHandler(dir, "save"));
        Files.writeString(new File(dir, "save/playerdata/T5b10.thaum").toPath(), "T5_INF\n");
        TileInfusionPatternAssembly t = altar(player(w, "T5b10"));
        push(t);
        tick(w, 60);
        assertEquals(1, inAe(t, OUT));
    }

    @Test
    void b11_screenButtonsTurnThePageAndShiftClickFillsTheShownPage() throws Exception {
        EntityPlayerMP p = player(world(7111), "T5b11");
        TileInfusionPatternAssembly t = place(p.field_70170_p, RegisterItem.BlockInfusionPatternAssembly);
        GuiContainer gui = screen(p, RegisterItem.BlockInfusionPatternAssembly, 0);
        // On the first page button 0 has that flag false, and pressing button 1 moves the assembly
        // to page 1.
        assertFalse(((GuiButton) gui.field_146292_n.get(0)).field_146124_l);
        press(gui, 1);
        assertEquals(1, t.getPatternPage());
        // Two patterns in player inventory slot 9 are shift-clicked through container slot 54.
        // They land in pattern slot 55, on the page now shown, and the player slot empties.
        p.field_71071_by.field_70462_a[9] = new ItemStack(PATTERN, 2);
        p.field_71070_bA.func_82846_b(p, 54);
        assertNotNull(t.getPatternInventory().func_70301_a(55));
        assertNull(p.field_71071_by.field_70462_a[9]);
    }

    @Test
    void b11_returnButtonPutsBufferedInputsBackIntoAeKeepingWhatItCannotTake() throws Exception {
        EntityPlayerMP p = player(world(7112), "T5b11r");
        TileInfusionPatternAssembly t = altar(p);
        push(t);
        // The job is still buffered because no tick has run. With capacity 1, the return button
        // gets only the core back into AE and the parts stay buffered.
        ae(t).capacity = 1;
        GuiContainer gui = screen(p, RegisterItem.BlockInfusionPatternAssembly, 0);
        press(gui, 2);
        assertEquals(1, inAe(t, CORE));
        assertTrue(t.slotHasBufferedItems(107));
        // Once capacity is lifted, a second press returns the rest, leaving slot 107 neither
        // buffered nor pending.
        ae(t).capacity = Long.MAX_VALUE;
        press(gui, 2);
        assertEquals(1, inAe(t, PARTS[2]));
        assertFalse(t.slotHasBufferedItems(107) || t.isSlotPending(107));
    }

    @Test
    void b12_bloodPoppyDrains5PercentOfAMobButNotAPlayerAndALivingrockRingRaisesItsTier() {
        WorldServer w = world(7113);
        EntityPlayerMP p = player(w, "T5b12");
        SubTileBloodPoppy f = flower(w, "bloodPoppy");
        // Livingrock fills the eight blocks around the flower's base one level down; this ring
        // raises the flower's tier.
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) if (x != 0 || z != 0) w.func_147449_b(x, 63, z, ModBlocks.livingrock);
        EntityMob mob = new EntityMob(w) { };
        // The mob has 100 max health and 100 health and stands two blocks from the flower. One
        // tick takes 5 (5%), leaving 95, and gives 50 mana; the next 100 ticks add 75 more.
        mob.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(100);
        mob.func_70606_j(100);
        mob.func_70107_b(2.5, 64, 0.5);
        w.func_72838_d(mob);
        tick(w, 1);
        assertEquals(95F, mob.func_110143_aJ());
        assertEquals(50, f.mana);
        tick(w, 100);
        assertEquals(50 + 75, f.mana);
        // The player in the same world keeps his full 20 health, so players are not drained.
        assertEquals(20F, p.func_110143_aJ());
    }

    @Test
    void b13_sacrificialDaggerTrades4HealthFor400ManaAboveHealth4() {
        EntityPlayerMP p = player(world(7114), "T5b13");
        SubTileBloodPoppy f = flower(p.field_70170_p, "bloodPoppy");
        ItemStack dagger = new ItemStack(RegisterItem.ItemSacrificialDagger);
        // One use costs 4 health, taking the player from 20 to 16, and gives the flower 400 mana.
        dagger.func_77973_b().func_77659_a(dagger, p.field_70170_p, p);
        assertEquals(16F, p.func_110143_aJ());
        assertEquals(400, f.mana);
        dagger.func_77973_b().func_77659_a(dagger, p.field_70170_p, p);
        assertEquals(16F, p.func_110143_aJ(), "the sacrifice cools down");
        // After 100 ticks of cooldown, a player at 4 health still gets nothing, while at 16 health
        // the trade works again and mana reaches 800.
        tick(p.field_70170_p, 100);
        p.func_70606_j(4);
        dagger.func_77973_b().func_77659_a(dagger, p.field_70170_p, p);
        assertEquals(400, f.mana);
        p.func_70606_j(16);
        dagger.func_77973_b().func_77659_a(dagger, p.field_70170_p, p);
        assertEquals(800, f.mana);
    }

    @Test
    void b14_chatWithin10BlocksGivesChatterlus266Mana() {
        EntityPlayerMP p = player(world(7115), "T5b14");
        SubTileChatterlus f = flower(p.field_70170_p, "chatterlus");
        // At 8.5,72.5,8.5 the player is 8 blocks off the flower's block centre on each axis, about
        // 13.9 away and beyond 10, so the chat gives nothing. At 3.5,65,0.5 he is about 3 away and
        // the flower gets 266.
        p.func_70107_b(8.5, 72.5, 8.5);
        MinecraftForge.EVENT_BUS.post(new ServerChatEvent(p, "hi", null));
        assertEquals(0, f.mana);
        p.func_70107_b(3.5, 65, 0.5);
        MinecraftForge.EVENT_BUS.post(new ServerChatEvent(p, "hi", null));
        assertEquals(266, f.mana);
    }

    @Test
    void s10_flowersRegisteredAndInTheCreativeMenu() {
        // Both subtile names map to their own classes and are listed in Botania's creative menu.
        assertSame(SubTileChatterlus.class, BotaniaAPI.getSubTileMapping("chatterlus"));
        assertSame(SubTileBloodPoppy.class, BotaniaAPI.getSubTileMapping("bloodPoppy"));
        assertTrue(BotaniaAPI.subtilesForCreativeMenu.containsAll(List.of("chatterlus", "bloodPoppy")));
    }

    @Test
    void s12_guiHandlerBuildsContainerAndScreenForIds0To2() {
        WorldServer w = world(7116);
        EntityPlayerMP p = player(w, "T5s12");
        // Id 1 is opened at 0,0,0 with the text colour item in the selected slot, while the block
        // ids use each block's own position.
        p.field_71071_by.field_70462_a[p.field_71071_by.field_70461_c] = new ItemStack(RegisterItem.M3EItemTextColor);
        w.func_147465_d(0, 64, 0, RegisterItem.BlockInfusionPatternAssembly, 0, 3);
        w.func_147465_d(1, 64, 0, RegisterItem.BlockAetherToDarkGenerator, 0, 3);
        IGuiHandler h = NetworkRegistry.INSTANCE.getGuiHandler(M3ECore.instance);
        assertInstanceOf(ContainerInfusionPatternAssembly.class, h.getServerGuiElement(0, p, w, 0, 64, 0));
        assertInstanceOf(GuiInfusionPatternAssembly.class, h.getClientGuiElement(0, p, w, 0, 64, 0));
        assertInstanceOf(M3EItemTextColor.ContainerTextColor.class, h.getServerGuiElement(1, p, w, 0, 0, 0));
        assertInstanceOf(M3EItemTextColor.GuiTextColor.class, h.getClientGuiElement(1, p, w, 0, 0, 0));
        assertInstanceOf(ContainerAetherToDarkGenerator.class, h.getServerGuiElement(2, p, w, 1, 64, 0));
        assertInstanceOf(GuiAetherToDarkGenerator.class, h.getClientGuiElement(2, p, w, 1, 64, 0));
        // Id 2 at the assembly's position returns null, so the handler checks which tile is there
        // and not just the id.
        assertNull(h.getServerGuiElement(2, p, w, 0, 64, 0));
    }

    @Test
    void s13_wailaReportsDarkFullAt1000000Dark() {
        TileEntityAetherToDarkGenerator g = place(world(7117), RegisterItem.BlockAetherToDarkGenerator);
        g.darkEnergy.setEnergy(1_000_000);
        Class<?> c = TileEntityAetherToDarkGenerator.class;
        NBTTagCompound tag = ModuleRegistrar.instance().nbtProviders.get(c).get(0).getNBTData(null, g, new NBTTagCompound(), g.func_145831_w(), 0, 64, 0);
        IWailaDataAccessor a = new IWailaDataAccessor() {
            public TileEntity getTileEntity() { return g; }
            public NBTTagCompound getNBTData() { return tag; }
        };
        List<String> body = ModuleRegistrar.instance().bodyProviders.get(c).get(0).getWailaBody(null, new ArrayList<>(), a, null);
        assertTrue(body.get(1).endsWith(": 1000000/1000000"));
        assertTrue(body.get(4).endsWith(StatCollector.func_74838_a("tooltip.aether_to_dark_generator.status.dark_full")));
    }
}
