// Stand-in for Alfheim's FaithHandlerHeimdall (Kotlin object), written from this project's calls.
package alfheim.common.item.equipment.bauble.faith;

import alfheim.common.block.AlfheimBlocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public final class FaithHandlerHeimdall {
    public static final FaithHandlerHeimdall INSTANCE = new FaithHandlerHeimdall();

    private FaithHandlerHeimdall() {
    }

    public void onCloakWornTick(EntityPlayer player) {
        player.func_70690_d(new PotionEffect(16, 220, 0));
    }

    public void bifrostPlatform(EntityPlayer player, ItemStack emblem) {
        World world = player.field_70170_p;
        int x = (int) Math.floor(player.field_70165_t);
        int y = (int) Math.floor(player.field_70163_u) - 1;
        int z = (int) Math.floor(player.field_70161_v);
        if (world.func_147437_c(x, y, z)) world.func_147449_b(x, y, z, AlfheimBlocks.INSTANCE.getBifrost());
    }

    public void onLivingHurt(LivingHurtEvent e) {
        if (e.entityLiving instanceof EntityPlayer) e.ammount *= 0.75f;
    }
}
