// Stand-in for Minecraft 1.7.10's EntityLivingBase (health by attribute, potion map, Forge living events), written from this project's calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ServersideAttributeMap;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity {
    private BaseAttributeMap field_110155_d;
    public final HashMap<Integer, PotionEffect> field_70713_bf = new HashMap<>();
    private float health;
    private float absorption;
    public int field_70737_aN;
    public int field_70738_aO;
    public int field_70725_aQ;
    public int field_70771_an = 20;
    public float field_70759_as, field_70761_aq;
    public float field_110153_bc;
    private EntityLivingBase field_70755_b;

    public EntityLivingBase(World world) {
        super(world);
        func_110147_ax();
        func_70606_j(func_110138_aP());
    }

    protected void func_70088_a() {
    }

    protected void func_110147_ax() {
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
    }

    public BaseAttributeMap func_110140_aT() {
        if (field_110155_d == null) field_110155_d = new ServersideAttributeMap();
        return field_110155_d;
    }

    public IAttributeInstance func_110148_a(IAttribute a) {
        return func_110140_aT().func_111151_a(a);
    }

    public final float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float h) {
        health = Math.max(0.0F, Math.min(h, func_110138_aP()));
    }

    public final float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    public void func_110149_m(float a) {
        absorption = Math.max(a, 0.0F);
    }

    public void func_70691_i(float amount) {
        LivingHealEvent ev = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(ev)) return;
        if (health > 0.0F) func_70606_j(health + ev.amount);
    }

    public Random func_70681_au() {
        return field_70146_Z;
    }

    public boolean func_70097_a(DamageSource src, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, src, amount))) return false;
        if (func_85032_ar() || field_70170_p.field_72995_K || health <= 0.0F) return false;
        // Within the hurt window only the excess over field_110153_bc is dealt, and unlike
        // Minecraft this branch leaves that field as is: hits of 4, 6, 6 deal 4, 2, 2, where
        // Minecraft records 6 and ignores the third.
        if (field_70172_ad > field_70771_an / 2.0F) {
            if (amount <= field_110153_bc) return false;
            func_70665_d(src, amount - field_110153_bc);
        } else {
            field_110153_bc = amount;
            field_70172_ad = field_70771_an;
            func_70665_d(src, amount);
            field_70737_aN = field_70738_aO = 10;
        }
        if (src.func_76346_g() instanceof EntityLivingBase l) func_70604_c(l);
        if (health <= 0.0F) func_70645_a(src);
        return true;
    }

    /**
     * Only absorption reduces damage here; Minecraft first applies armor and potion reductions
     * after the hurt event.
     */
    protected void func_70665_d(DamageSource src, float amount) {
        if (func_85032_ar()) return;
        LivingHurtEvent ev = new LivingHurtEvent(this, src, amount);
        if (MinecraftForge.EVENT_BUS.post(ev)) return;
        amount = ev.ammount;
        if (amount <= 0) return;
        float a = Math.max(amount - absorption, 0.0F);
        func_110149_m(absorption - (amount - a));
        if (a != 0.0F) func_70606_j(health - a);
    }

    public void func_70645_a(DamageSource src) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, src))) return;
        Entity killer = src.func_76346_g();
        if (killer != null) killer.func_70074_a(this);
    }

    public void func_70604_c(EntityLivingBase e) {
        field_70755_b = e;
    }

    public boolean func_70089_S() {
        return !field_70128_L && health > 0.0F;
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70172_ad > 0) --field_70172_ad;
        if (field_70737_aN > 0) --field_70737_aN;
        func_70679_bo();
        func_70636_d();
        if (health <= 0.0F) func_70609_aI();
    }

    protected void func_70609_aI() {
        ++field_70725_aQ;
        if (field_70725_aQ == 20) func_70106_y();
    }

    public void func_70636_d() {
    }

    protected void func_70679_bo() {
        Iterator<Integer> it = field_70713_bf.keySet().iterator();
        while (it.hasNext()) {
            Integer id = it.next();
            PotionEffect e = field_70713_bf.get(id);
            if (!e.func_76455_a(this)) {
                it.remove();
                func_70688_c(e);
            }
        }
    }

    /**
     * Adds any effect; Minecraft first checks the entity can take it, so undead refuse
     * regeneration and poison.
     */
    public void func_70690_d(PotionEffect e) {
        PotionEffect old = field_70713_bf.get(e.func_76456_a());
        if (old != null) {
            old.func_76452_a(e);
            func_70695_b(old, true);
        } else {
            field_70713_bf.put(e.func_76456_a(), e);
            func_70670_a(e);
        }
    }

    public Collection<PotionEffect> func_70651_bq() {
        return field_70713_bf.values();
    }

    public boolean func_82165_m(int id) {
        return field_70713_bf.containsKey(id);
    }

    public boolean func_70644_a(Potion p) {
        return field_70713_bf.containsKey(p.field_76415_H);
    }

    public PotionEffect func_70660_b(Potion p) {
        return field_70713_bf.get(p.field_76415_H);
    }

    public void func_82170_o(int id) {
        PotionEffect e = field_70713_bf.remove(id);
        if (e != null) func_70688_c(e);
    }

    public void func_70674_bp() {
        for (Integer id : new ArrayList<>(field_70713_bf.keySet())) func_82170_o(id);
    }

    protected void func_70670_a(PotionEffect e) {
    }

    protected void func_70695_b(PotionEffect e, boolean full) {
    }

    protected void func_70688_c(PotionEffect e) {
    }

    public abstract ItemStack func_70694_bm();

    public abstract ItemStack func_71124_b(int slot);

    public abstract void func_70062_b(int slot, ItemStack stack);

    public abstract ItemStack[] func_70035_c();

    /**
     * True for any entity in the same world; Minecraft ray-traces between eye positions, so blocks
     * in between give false.
     */
    public boolean func_70685_l(Entity e) {
        return e != null && e.field_70170_p == field_70170_p;
    }

    public void func_70634_a(double x, double y, double z) {
        func_70012_b(x, y, z, field_70177_z, field_70125_A);
    }

    protected String func_70621_aR() {
        return "game.neutral.hurt";
    }

    protected String func_70673_aS() {
        return "game.neutral.die";
    }

    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    public void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74776_a("HealF", health);
        nbt.func_74776_a("AbsorptionAmount", absorption);
        NBTTagList l = new NBTTagList();
        for (PotionEffect e : field_70713_bf.values()) l.func_74742_a(e.func_82719_a(new NBTTagCompound()));
        nbt.func_74782_a("ActiveEffects", l);
    }

    public void func_70037_a(NBTTagCompound nbt) {
        func_110149_m(nbt.func_74760_g("AbsorptionAmount"));
        NBTTagList l = nbt.func_150295_c("ActiveEffects", 10);
        for (int i = 0; i < l.func_74745_c(); i++) {
            PotionEffect e = PotionEffect.func_82722_b(l.func_150305_b(i));
            field_70713_bf.put(e.func_76456_a(), e);
        }
        // Only HealF sets health; Minecraft falls back to the older Health tag when HealF is
        // absent.
        if (nbt.func_74764_b("HealF")) func_70606_j(nbt.func_74760_g("HealF"));
    }
}
