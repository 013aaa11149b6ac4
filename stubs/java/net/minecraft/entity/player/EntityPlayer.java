// Stand-in for Minecraft 1.7.10's EntityPlayer (with FML's openGui and a readable chat log), written from this project's calls.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71069_bz;
    public Container field_71070_bA;
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    protected FoodStats field_71100_bB = new FoodStats();
    public int field_71068_ca;
    public int field_71067_cb;
    private ItemStack field_71074_e;
    private int field_71072_f;
    public boolean field_82175_bq;
    private final GameProfile field_146106_i;
    public float eyeHeight;
    public final List<IChatComponent> chatMessages = new ArrayList<>();

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        field_146106_i = profile;
        if (profile.getId() != null) field_96093_i = profile.getId();
        field_71069_bz = new ContainerPlayer(field_71071_by, world == null || !world.field_72995_K, this);
        field_71070_bA = field_71069_bz;
        eyeHeight = getDefaultEyeHeight();
        if (world != null) {
            ChunkCoordinates c = world.func_72861_E();
            func_70012_b(c.field_71574_a + 0.5D, c.field_71572_b + 1, c.field_71573_c + 0.5D, 0.0F, 0.0F);
        }
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
    }

    public GameProfile func_146103_bH() {
        return field_146106_i;
    }

    public String func_70005_c_() {
        return field_146106_i.getName();
    }

    public String getDisplayName() {
        return func_70005_c_();
    }

    /**
     * Messages only go into chatMessages; in the game a server player sends them to its client.
     */
    public void func_145747_a(IChatComponent msg) {
        chatMessages.add(msg);
    }

    public void func_146105_b(IChatComponent msg) {
        chatMessages.add(msg);
    }

    /**
     * Fixed false; the game's server player checks the operator permission level.
     */
    public boolean func_70003_b(int level, String cmd) {
        return false;
    }

    public ChunkCoordinates func_82114_b() {
        return new ChunkCoordinates((int) Math.floor(field_70165_t), (int) Math.floor(field_70163_u + 0.5D), (int) Math.floor(field_70161_v));
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public IChatComponent func_145748_c_() {
        return new net.minecraft.util.ChatComponentText(func_70005_c_());
    }

    public FoodStats func_71024_bL() {
        return field_71100_bB;
    }

    public boolean func_71043_e(boolean ignoreHunger) {
        return (ignoreHunger || field_71100_bB.func_75121_c()) && !field_71075_bZ.field_75102_a;
    }

    public void func_71020_j(float e) {
        if (!field_71075_bZ.field_75102_a && !field_70170_p.field_72995_K) field_71100_bB.func_75113_a(e);
    }

    public ItemStack func_71045_bC() {
        return field_71071_by.func_70448_g();
    }

    public ItemStack func_70694_bm() {
        return field_71071_by.func_70448_g();
    }

    public ItemStack func_71124_b(int slot) {
        return slot == 0 ? field_71071_by.func_70448_g() : field_71071_by.field_70460_b[slot - 1];
    }

    public void func_70062_b(int slot, ItemStack stack) {
        if (slot == 0) field_71071_by.field_70462_a[field_71071_by.field_70461_c] = stack;
        else field_71071_by.field_70460_b[slot - 1] = stack;
    }

    public ItemStack[] func_70035_c() {
        return field_71071_by.field_70460_b;
    }

    /**
     * Only sets the flag; the game also resets swing progress and broadcasts the swing.
     */
    public void func_71038_i() {
        field_82175_bq = true;
    }

    public void func_71053_j() {
        field_71070_bA = field_71069_bz;
    }

    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        cpw.mods.fml.common.network.NetworkRegistry.INSTANCE.openGui(this, mod, id, world, x, y, z);
    }

    /**
     * Unlike the game, a count of zero or less still starts use, and no Forge event or eating flag
     * follows.
     */
    public void func_71008_a(ItemStack stack, int count) {
        if (stack != field_71074_e) {
            field_71074_e = stack;
            field_71072_f = count;
        }
    }

    public ItemStack func_71011_bu() {
        return field_71074_e;
    }

    public void func_71034_by() {
        if (field_71074_e != null) field_71074_e.func_77973_b().func_77615_a(field_71074_e, field_70170_p, this, field_71072_f);
        func_71041_bz();
    }

    public void func_71041_bz() {
        field_71074_e = null;
        field_71072_f = 0;
    }

    /**
     * Empty here; the game plays the break sound and particles.
     */
    public void func_70669_a(ItemStack stack) {
    }

    public EntityItem func_71019_a(ItemStack stack, boolean random) {
        return func_146097_a(stack, random, false);
    }

    /**
     * Both flags are ignored; the game sets the thrower, throws the item and counts the drop
     * statistic.
     */
    public EntityItem func_146097_a(ItemStack stack, boolean random, boolean name) {
        if (stack == null || stack.field_77994_a == 0) return null;
        EntityItem e = new EntityItem(field_70170_p, field_70165_t, field_70163_u - 0.3D + func_70047_e(), field_70161_v, stack);
        e.field_145804_b = 40;
        field_70170_p.func_72838_d(e);
        return e;
    }

    public float func_70047_e() {
        return eyeHeight;
    }

    public float getDefaultEyeHeight() {
        return 0.12F;
    }

    public boolean func_70097_a(DamageSource src, float amount) {
        if (field_71075_bZ.field_75102_a && !src.func_76357_e()) return false;
        return super.func_70097_a(src, amount);
    }

    public boolean func_70093_af() {
        return super.func_70093_af();
    }

    /**
     * Saves a subset; the game also stores xp progress, score, spawn, abilities and ender chest
     * items.
     */
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        nbt.func_74782_a("Inventory", field_71071_by.func_70442_a(new NBTTagList()));
        nbt.func_74768_a("SelectedItemSlot", field_71071_by.field_70461_c);
        nbt.func_74768_a("XpLevel", field_71068_ca);
        nbt.func_74768_a("XpTotal", field_71067_cb);
        field_71100_bB.func_75117_b(nbt);
    }

    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        field_71071_by.func_70443_b(nbt.func_150295_c("Inventory", 10));
        field_71071_by.field_70461_c = nbt.func_74762_e("SelectedItemSlot");
        field_71068_ca = nbt.func_74762_e("XpLevel");
        field_71067_cb = nbt.func_74762_e("XpTotal");
        field_71100_bB.func_75112_a(nbt);
    }
}
