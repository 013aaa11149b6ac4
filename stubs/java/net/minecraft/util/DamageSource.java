// Stand-in for Minecraft 1.7.10's DamageSource, written from this project's calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    public static DamageSource field_76372_a = new DamageSource("inFire").func_76361_j();
    public static DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
    public static DamageSource field_76371_c = new DamageSource("lava").func_76361_j();
    public static DamageSource field_76368_d = new DamageSource("inWall").func_76348_h();
    public static DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
    public static DamageSource field_76366_f = new DamageSource("starve").func_76348_h();
    public static DamageSource field_76367_g = new DamageSource("cactus");
    public static DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    public static DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i();
    public static DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
    public static DamageSource field_76376_m = new DamageSource("magic").func_76348_h().func_82726_p();
    public static DamageSource field_82727_n = new DamageSource("wither").func_76348_h();
    public static DamageSource field_82728_o = new DamageSource("anvil");
    public static DamageSource field_82729_p = new DamageSource("fallingBlock");
    public String field_76373_n;
    /**
     * Only the creative and explosion flags have getters here, and nothing sets explosion, while
     * the real class has a getter and a setter for each flag.
     */
    private boolean unblockable, creative, absolute, fire, projectile, magic, explosion;

    public DamageSource(String type) {
        field_76373_n = type;
    }

    public static DamageSource func_76358_a(EntityLivingBase e) {
        return new EntityDamageSource("mob", e);
    }

    public static DamageSource func_76365_a(EntityPlayer p) {
        return new EntityDamageSource("player", p);
    }

    public static DamageSource func_76356_a(Entity src, Entity thrower) {
        return new EntityDamageSourceIndirect("thrown", src, thrower).func_76349_b();
    }

    public Entity func_76364_f() {
        return func_76346_g();
    }

    public Entity func_76346_g() {
        return null;
    }

    /**
     * The real setter also zeroes the hunger exhaustion this damage costs, but no such value is
     * kept here.
     */
    public DamageSource func_76348_h() {
        unblockable = true;
        return this;
    }

    public DamageSource func_76359_i() {
        creative = true;
        return this;
    }

    public boolean func_76357_e() {
        return creative;
    }

    public DamageSource func_76361_j() {
        fire = true;
        return this;
    }

    public DamageSource func_76349_b() {
        projectile = true;
        return this;
    }

    public DamageSource func_82726_p() {
        magic = true;
        return this;
    }

    public boolean func_94541_c() {
        return explosion;
    }
}
