// Stand-in for Thaumcraft 4's ItemFocusFrost (frost bolt at the pointed entity), written from this project's calls and its mixin.
package thaumcraft.common.items.wands.foci;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.wands.ItemFocusBasic;
import thaumcraft.common.items.wands.ItemWandCasting;
import thaumcraft.common.lib.utils.EntityUtils;

public class ItemFocusFrost extends ItemFocusBasic {
    @Override
    public AspectList getVisCost(ItemStack focusstack) {
        return new AspectList().add(Aspect.WATER, 10).add(Aspect.AIR, 5);
    }

    @Override
    public ItemStack onFocusRightClick(ItemStack wandstack, World world, EntityPlayer player, MovingObjectPosition movingobjectposition) {
        if (!(wandstack.func_77973_b() instanceof ItemWandCasting)) return wandstack;
        ItemWandCasting wand = (ItemWandCasting) wandstack.func_77973_b();
        // Damage and slowness land at once on the pointed entity, whereas Thaumcraft's frost focus
        // fires frost shard projectiles.
        Entity target = EntityUtils.getPointedEntity(world, player, 0.0, 32.0, 1.1F);
        if (target instanceof EntityLivingBase && wand.consumeAllVis(wandstack, player, getVisCost(wandstack), true, false)) {
            int potency = wand.getFocusPotency(wandstack);
            float damage = 5 + potency * 2;
            int seconds = 5 + potency * 2;
            int amplifier = Math.min(5, potency / 2);
            target.func_70097_a(DamageSource.func_76365_a(player), damage);
            ((EntityLivingBase) target).func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, seconds * 20, amplifier));
            player.func_71038_i();
        }
        return wandstack;
    }
}
