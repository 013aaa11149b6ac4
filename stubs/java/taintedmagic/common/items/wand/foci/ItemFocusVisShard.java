// Stand-in for Tainted Magic's ItemFocusVisShard (homing shards at the pointed entity), written from this project's mixin.
package taintedmagic.common.items.wand.foci;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import taintedmagic.common.entities.EntityHomingShard;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.wands.ItemFocusBasic;
import thaumcraft.common.items.wands.ItemWandCasting;
import thaumcraft.common.lib.utils.EntityUtils;

public class ItemFocusVisShard extends ItemFocusBasic {
    @Override
    public AspectList getVisCost(ItemStack focusstack) {
        return new AspectList().add(Aspect.AIR, 20).add(Aspect.ENTROPY, 20);
    }

    @Override
    public ItemStack onFocusRightClick(ItemStack wandstack, World world, EntityPlayer player, MovingObjectPosition movingobjectposition) {
        if (!(wandstack.func_77973_b() instanceof ItemWandCasting)) return wandstack;
        ItemWandCasting wand = (ItemWandCasting) wandstack.func_77973_b();
        Entity target = EntityUtils.getPointedEntity(world, player, 0.0, 32.0, 1.1F);
        if (target instanceof EntityLivingBase && wand.consumeAllVis(wandstack, player, getVisCost(wandstack), true, false)) {
            int potency = wand.getFocusPotency(wandstack);
            boolean persistent = isUpgradedWith(wand.getFocusItem(wandstack), TMFocusUpgrades.persistent);
            for (int a = 0; a < 1 + potency; a++) {
                EntityHomingShard shard = new EntityHomingShard(world, player, (EntityLivingBase) target, potency, persistent);
                if (!world.field_72995_K) world.func_72838_d(shard);
            }
            player.func_71038_i();
        }
        return wandstack;
    }
}
