// Stand-in for Minecraft 1.7.10's Potion, written from this project's calls.
package net.minecraft.potion;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;

public class Potion {
    public static final Potion[] field_76425_a = new Potion[256];
    /**
     * Each potion here gets color 0, no icon index and no attribute modifiers; Minecraft's give
     * each its own liquid color and icon, and several, such as speed and strength, carry
     * modifiers.
     */
    public static final Potion field_76424_c = new Potion(1, false, 0).func_76390_b("potion.moveSpeed");
    public static final Potion field_76421_d = new Potion(2, true, 0).func_76390_b("potion.moveSlowdown");
    public static final Potion field_76422_e = new Potion(3, false, 0).func_76390_b("potion.digSpeed");
    public static final Potion field_76419_f = new Potion(4, true, 0).func_76390_b("potion.digSlowDown");
    public static final Potion field_76420_g = new Potion(5, false, 0).func_76390_b("potion.damageBoost");
    public static final Potion field_76432_h = new Potion(6, false, 0).func_76390_b("potion.heal");
    public static final Potion field_76433_i = new Potion(7, true, 0).func_76390_b("potion.harm");
    public static final Potion field_76430_j = new Potion(8, false, 0).func_76390_b("potion.jump");
    public static final Potion field_76431_k = new Potion(9, true, 0).func_76390_b("potion.confusion");
    public static final Potion field_76428_l = new Potion(10, false, 0).func_76390_b("potion.regeneration");
    public static final Potion field_76429_m = new Potion(11, false, 0).func_76390_b("potion.resistance");
    public static final Potion field_76426_n = new Potion(12, false, 0).func_76390_b("potion.fireResistance");
    public static final Potion field_76427_o = new Potion(13, false, 0).func_76390_b("potion.waterBreathing");
    public static final Potion field_76441_p = new Potion(14, false, 0).func_76390_b("potion.invisibility");
    public static final Potion field_76440_q = new Potion(15, true, 0).func_76390_b("potion.blindness");
    public static final Potion field_76439_r = new Potion(16, false, 0).func_76390_b("potion.nightVision");
    public static final Potion field_76438_s = new Potion(17, true, 0).func_76390_b("potion.hunger");
    public static final Potion field_76437_t = new Potion(18, true, 0).func_76390_b("potion.weakness");
    public static final Potion field_76436_u = new Potion(19, true, 0).func_76390_b("potion.poison");
    public static final Potion field_82731_v = new Potion(20, true, 0).func_76390_b("potion.wither");
    public static final Potion field_76434_w = new Potion(21, false, 0).func_76390_b("potion.healthBoost");
    public static final Potion field_76444_x = new Potion(22, false, 0).func_76390_b("potion.absorption");
    public static final Potion field_76443_y = new Potion(23, false, 0).func_76390_b("potion.saturation");
    public final int field_76415_H;
    private final boolean field_76418_K;
    private final int field_76414_N;
    private String field_76416_I = "";
    private int field_76417_J = -1;

    protected Potion(int id, boolean bad, int color) {
        field_76415_H = id;
        field_76425_a[id] = this;
        field_76418_K = bad;
        field_76414_N = color;
    }

    public Potion func_76390_b(String name) {
        field_76416_I = name;
        return this;
    }

    public String func_76393_a() {
        return field_76416_I;
    }

    public Potion func_76399_b(int x, int y) {
        field_76417_J = x + y * 8;
        return this;
    }

    public boolean func_76397_a(int duration, int amp) {
        if (field_76415_H == 10) {
            int k = 50 >> amp;
            return k <= 0 || duration % k == 0;
        }
        if (field_76415_H == 19 || field_76415_H == 20) {
            int k = (field_76415_H == 19 ? 25 : 40) >> amp;
            return k <= 0 || duration % k == 0;
        }
        return field_76415_H == 17;
    }

    /**
     * Saturation does nothing here, and heal and harm ignore undead targets; in Minecraft
     * saturation restores amplifier plus one food to a player, heal damages undead entities and
     * harm heals them.
     */
    public void func_76394_a(EntityLivingBase e, int amp) {
        if (field_76415_H == 10) {
            if (e.func_110143_aJ() < e.func_110138_aP()) e.func_70691_i(1.0F);
        } else if (field_76415_H == 19) {
            if (e.func_110143_aJ() > 1.0F) e.func_70097_a(DamageSource.field_76376_m, 1.0F);
        } else if (field_76415_H == 20) {
            e.func_70097_a(DamageSource.field_82727_n, 1.0F);
        } else if (field_76415_H == 17 && e instanceof EntityPlayer p) {
            p.func_71020_j(0.025F * (amp + 1));
        } else if (field_76415_H == 6) {
            e.func_70691_i(Math.max(4 << amp, 0));
        } else if (field_76415_H == 7) {
            e.func_70097_a(DamageSource.field_76376_m, 6 << amp);
        }
    }

    public void renderInventoryEffect(int x, int y, PotionEffect effect, Minecraft mc) {
    }
}
