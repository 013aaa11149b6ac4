// Stand-in for manametalmod's EventFx (chat colouring, death drops, combat damage), written from this project's calls and mixin.
package project.studio.manametalmod.event;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import project.studio.manametalmod.MMM;
import project.studio.manametalmod.entity.nbt.ManaMetalModRoot;
import project.studio.manametalmod.fashion.ItemTextColor;
import project.studio.manametalmod.items.ItemFoodHuman;
import project.studio.manametalmod.magic.magicItem.MagicItemType;

public class EventFx {
    @SubscribeEvent
    public void onServerMessage(ServerChatEvent event) {
        String oldmessage = event.message;
        String message = oldmessage;
        ManaMetalModRoot root = MMM.getEntityNBT(event.player);
        for (ItemStack stack : root.item.items) {
            if (stack != null && ItemTextColor.special(stack)) {
                message = ItemTextColor.doSpecial(stack, oldmessage);
                break;
            }
        }
        event.component = new ChatComponentTranslation("chat.type.text", event.player.func_70005_c_(), message);
    }

    @SubscribeEvent
    public void onEntityDead(LivingDeathEvent event) {
        EntityLivingBase entity = event.entityLiving;
        ManaMetalModRoot root = MMM.getEntityNBT(entity);
        World world = entity.field_70170_p;
        if (root == null || world.field_72995_K) return;
        double x = entity.field_70165_t, y = entity.field_70163_u, z = entity.field_70161_v;
        ItemStack[] items = root.item.items;
        if (!(entity instanceof EntityPlayer)) {
            for (int i = 0; i < items.length; i++) {
                if (items[i] != null) MMM.spawnItemInWorld(world, items[i], x, y, z);
                items[i] = null;
            }
            return;
        }
        EntityPlayer player = (EntityPlayer) entity;
        for (int i = 0; i < 15; i++) {
            if (items[i] != null) MMM.spawnItemInWorld(world, items[i], x, y, z);
            items[i] = null;
        }
        MMM.spawnItemInWorld(world, ItemFoodHuman.getRandomFoodFromName(player.func_70005_c_()), x, y, z);
    }

    @SubscribeEvent
    public void combatAttack(LivingHurtEvent event) {
        if (!(event.source.func_76346_g() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.source.func_76346_g();
        ManaMetalModRoot root = MMM.getEntityNBT(player);
        event.ammount = event.ammount + root.baubles.get(MagicItemType.physicalAttack);
        addDamageFX(event, false, player, root);
    }

    public void addDamageFX(LivingHurtEvent event, boolean iscrit, EntityPlayer player, ManaMetalModRoot root) {
    }
}
