// Stand-in for Minecraft 1.7.10's Item (with the Forge additions the code overrides), written from this project's calls.
package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.UUID;
import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item {
    public static final RegistryNamespaced<Item> field_150901_e = new RegistryNamespaced<>(256);
    protected static final UUID field_111210_e = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected int field_77777_bU = 64;
    private int field_77699_b;
    protected boolean field_77787_bX;
    protected boolean field_77789_bW;
    protected Item field_77700_c;
    private String field_77774_bZ;
    protected IIcon field_77791_bV;
    protected String field_111218_cA;
    public CreativeTabs tabToDisplayOn;
    protected boolean canRepair = true;

    static {
        // Loading Item runs Bootstrap, filling both registries; vanilla fills them only when
        // Bootstrap is called directly.
        net.minecraft.init.Bootstrap.func_151354_b();
    }

    public static int func_150891_b(Item item) {
        return item == null ? 0 : field_150901_e.func_148757_b(item);
    }

    public static Item func_150899_d(int id) {
        return field_150901_e.func_148754_a(id);
    }

    public static Item func_150898_a(Block block) {
        return field_150901_e.func_82594_a(Block.field_149771_c.func_148750_c(block));
    }

    public Item func_77625_d(int n) {
        field_77777_bU = n;
        return this;
    }

    public int func_77639_j() {
        return field_77777_bU;
    }

    public int getItemStackLimit(ItemStack stack) {
        return func_77639_j();
    }

    public Item func_77656_e(int n) {
        field_77699_b = n;
        return this;
    }

    public int func_77612_l() {
        return field_77699_b;
    }

    public int getMaxDamage(ItemStack stack) {
        return func_77612_l();
    }

    public Item func_77627_a(boolean b) {
        field_77787_bX = b;
        return this;
    }

    public boolean func_77614_k() {
        return field_77787_bX;
    }

    public int func_77647_b(int meta) {
        return 0;
    }

    public Item func_77664_n() {
        field_77789_bW = true;
        return this;
    }

    public Item func_77655_b(String name) {
        field_77774_bZ = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + field_77774_bZ;
    }

    public String func_77667_c(ItemStack stack) {
        return "item." + field_77774_bZ;
    }

    public String func_77653_i(ItemStack stack) {
        return StatCollector.func_74838_a(func_77667_c(stack) + ".name").trim();
    }

    public Item func_111206_d(String tex) {
        field_111218_cA = tex;
        return this;
    }

    public String func_111208_A() {
        return field_111218_cA == null ? "MISSING_ICON_ITEM_" + func_150891_b(this) + "_" + field_77774_bZ : field_111218_cA;
    }

    public Item func_77637_a(CreativeTabs tab) {
        tabToDisplayOn = tab;
        return this;
    }

    public void func_94581_a(IIconRegister reg) {
        field_77791_bV = reg.func_94245_a(func_111208_A());
    }

    public IIcon func_77617_a(int meta) {
        return field_77791_bV;
    }

    public IIcon func_77650_f(ItemStack stack) {
        return func_77617_a(stack.func_77960_j());
    }

    public int func_82790_a(ItemStack stack, int pass) {
        return 16777215;
    }

    public int func_77619_b() {
        return 0;
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> list, boolean adv) {
    }

    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz) {
        return false;
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {
    }

    public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {
    }

    public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int left) {
    }

    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.none;
    }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        return false;
    }

    public float func_150893_a(ItemStack stack, Block block) {
        return 1.0F;
    }

    public Multimap<String, net.minecraft.entity.ai.attributes.AttributeModifier> func_111205_h() {
        return HashMultimap.create();
    }

    public void onUsingTick(ItemStack stack, EntityPlayer player, int count) {
    }

    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        return false;
    }

    public void onArmorTick(World world, EntityPlayer player, ItemStack stack) {
    }

    public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, int slot) {
        return null;
    }

    public int getDamage(ItemStack stack) {
        return stack.field_77991_e;
    }

    public int getDisplayDamage(ItemStack stack) {
        return stack.field_77991_e;
    }

    public void setDamage(ItemStack stack, int damage) {
        stack.field_77991_e = Math.max(damage, 0);
    }

    public boolean isDamaged(ItemStack stack) {
        return stack.field_77991_e > 0;
    }

    public enum ToolMaterial {
        WOOD(0, 59, 2.0F, 0.0F, 15), STONE(1, 131, 4.0F, 1.0F, 5), IRON(2, 250, 6.0F, 2.0F, 14), EMERALD(3, 1561, 8.0F, 3.0F, 10), GOLD(0, 32, 12.0F, 0.0F, 22);

        public final int harvestLevel;
        public final int maxUses;
        public final float efficiency;
        public final float damage;
        public final int enchantability;
        public Item customCraftingMaterial;

        ToolMaterial(int harvestLevel, int maxUses, float efficiency, float damage, int enchantability) {
            this.harvestLevel = harvestLevel;
            this.maxUses = maxUses;
            this.efficiency = efficiency;
            this.damage = damage;
            this.enchantability = enchantability;
        }

        public int func_77997_a() {
            return maxUses;
        }

        public float func_77998_b() {
            return efficiency;
        }

        public float func_78000_c() {
            return damage;
        }

        public int func_77995_e() {
            return enchantability;
        }
    }
}
