// Stand-in for Thaumic Tinkerer's ItemFocusShadowbeam and its Beam (a ray that hurts the first living entity it meets), written from this project's mixin.
package thaumic.tinkerer.common.item.kami.foci;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.wands.ItemFocusBasic;
import thaumcraft.common.items.wands.ItemWandCasting;
import thaumcraft.common.lib.utils.EntityUtils;

public class ItemFocusShadowbeam extends ItemFocusBasic {
    @Override
    public AspectList getVisCost(ItemStack stack) {
        return new AspectList().add(Aspect.ORDER, 10).add(Aspect.ENTROPY, 10);
    }

    @Override
    public void onUsingFocusTick(ItemStack stack, EntityPlayer player, int count) {
        ItemWandCasting wand = (ItemWandCasting) stack.func_77973_b();
        if (!wand.consumeAllVis(stack, player, getVisCost(stack), !player.field_70170_p.field_72995_K, false)) return;
        Beam beam = new Beam(player.field_70170_p, player, wand.getFocusPotency(stack));
        // The whole beam is traced within this one call and no entity is spawned. Thaumic
        // Tinkerer's beam is a spawned entity that ricochets off blocks, while this one ends at
        // the first non-air block or after 64 steps of half a block.
        beam.updateUntilDead();
    }

    public static class Beam {
        public final World world;
        public final EntityPlayer player;
        public final int potency;
        public double x, y, z;
        public final double[] motion;
        public int age;
        public boolean dead;

        public Beam(World world, EntityPlayer player, int potency) {
            this.world = world;
            this.player = player;
            this.potency = potency;
            this.x = player.field_70165_t;
            this.y = player.field_70163_u + player.func_70047_e();
            this.z = player.field_70161_v;
            this.motion = EntityUtils.look(player);
        }

        public void updateUntilDead() {
            while (!dead) update();
        }

        public void update() {
            x += motion[0] * 0.5;
            y += motion[1] * 0.5;
            z += motion[2] * 0.5;
            if (++age > 64 || !world.func_147437_c((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z))) {
                dead = true;
                return;
            }
            for (Object o : world.field_72996_f) {
                Entity e = (Entity) o;
                if (e == player || !(e instanceof EntityLivingBase) || e.field_70128_L) continue;
                double hw = e.field_70130_N / 2.0;
                if (Math.abs(e.field_70165_t - x) <= hw && Math.abs(e.field_70161_v - z) <= hw && y >= e.field_70163_u && y <= e.field_70163_u + e.field_70131_O) {
                    e.func_70097_a(DamageSource.func_76365_a(player), 8.0F + potency);
                    dead = true;
                    return;
                }
            }
        }
    }
}
