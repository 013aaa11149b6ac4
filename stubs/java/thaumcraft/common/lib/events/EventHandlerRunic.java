// Stand-in for Thaumcraft 4's EventHandlerRunic (runic shielding charge from worn armour), written from this project's calls and its mixin.
package thaumcraft.common.lib.events;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import java.util.HashMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public class EventHandlerRunic {
    public HashMap<Integer, Integer> runicCharge = new HashMap<>();

    /**
     * Charge here is only the RS.HARDEN byte on any item, whereas Thaumcraft also adds the base
     * charge of IRunicArmor items.
     */
    public static int getFinalCharge(ItemStack stack) {
        return stack != null && stack.func_77942_o() ? stack.func_77978_p().func_74771_c("RS.HARDEN") : 0;
    }

    @SubscribeEvent
    public void livingTick(LivingEvent.LivingUpdateEvent event) {
        if (!(event.entityLiving instanceof EntityPlayer) || event.entityLiving.field_70170_p.field_72995_K) return;
        EntityPlayer player = (EntityPlayer) event.entityLiving;
        int max = 0;
        for (ItemStack armor : player.field_71071_by.field_70460_b) max += getFinalCharge(armor);
        int id = player.func_145782_y();
        if (max <= 0) runicCharge.remove(id);
        else runicCharge.put(id, Math.min(max, runicCharge.getOrDefault(id, 0) + 1));
    }

    @SubscribeEvent
    public void tooltipEvent(ItemTooltipEvent event) {
        int charge = getFinalCharge(event.itemStack);
        if (charge > 0) event.toolTip.add("Runic Shielding: " + charge);
    }
}
