// Stand-in for manametalmod's MMM helper class, written from this project's calls.
package project.studio.manametalmod;

import com.google.common.collect.MapMaker;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;
import project.studio.manametalmod.core.Pos;
import project.studio.manametalmod.core.SpellItemType;
import project.studio.manametalmod.entity.nbt.ManaMetalModRoot;

public class MMM {
    private static final Map<EntityLivingBase, ManaMetalModRoot> ROOTS = new MapMaker().weakKeys().makeMap();
    private static final Random RAND = new Random();

    public static ManaMetalModRoot getEntityNBT(EntityLivingBase entity) {
        return entity == null ? null : ROOTS.computeIfAbsent(entity, e -> new ManaMetalModRoot());
    }

    public static ManaMetalModRoot getEntityNBT(Entity entity) {
        return entity instanceof EntityLivingBase ? getEntityNBT((EntityLivingBase) entity) : null;
    }

    public static String getMODID() {
        return "manametalmod";
    }

    public static String getTranslateText(String key) {
        return StatCollector.func_74838_a(key);
    }

    public static float getFloat(float f) {
        return Math.round(f * 100.0F) / 100.0F;
    }

    public static void addMessage(EntityPlayer player, String key) {
        player.func_146105_b(new ChatComponentTranslation(key));
    }

    public static void addMessageWorldDistance(World world, double x, double y, double z, double dist, String key) {
        for (Object o : world.field_73010_i) {
            EntityPlayer p = (EntityPlayer) o;
            if (distSq(p, x, y, z) <= dist * dist) addMessage(p, key);
        }
    }

    private static double distSq(Entity e, double x, double y, double z) {
        double dx = e.field_70165_t - x, dy = e.field_70163_u - y, dz = e.field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public static List<Entity> findEntity(Entity center, double range) {
        List<Entity> list = new ArrayList<>();
        for (Object o : center.field_70170_p.field_72996_f) {
            Entity e = (Entity) o;
            if (e != center && distSq(e, center.field_70165_t, center.field_70163_u, center.field_70161_v) <= range * range) list.add(e);
        }
        return list;
    }

    public static List<EntityLivingBase> findMobs(Entity center, double range) {
        List<EntityLivingBase> list = new ArrayList<>();
        for (Entity e : findEntity(center, range)) {
            if (e instanceof EntityLivingBase && e instanceof IMob) list.add((EntityLivingBase) e);
        }
        return list;
    }

    public static List<EntityPlayer> findPlayers(Entity center, double range) {
        List<EntityPlayer> list = new ArrayList<>();
        for (Object o : center.field_70170_p.field_73010_i) {
            EntityPlayer p = (EntityPlayer) o;
            if (p != center && distSq(p, center.field_70165_t, center.field_70163_u, center.field_70161_v) <= range * range) list.add(p);
        }
        return list;
    }

    public static void spawnItemInWorld(World world, ItemStack item, double x, double y, double z) {
        if (world.field_72995_K || item == null) return;
        world.func_72838_d(new EntityItem(world, x, y, z, item));
    }

    public static void breakBlock(World world, int x, int y, int z, boolean drop) {
        world.func_147480_a(x, y, z, drop);
    }

    public static void destroyCurrentEquippedItem(EntityPlayer player) {
        player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
    }

    public static int getDimensionID(World world) {
        return world.field_73011_w.field_76574_g;
    }

    public static boolean getItemIsWeapon(ItemStack stack) {
        return stack != null && (stack.func_77973_b() instanceof ItemSword || ManaMetalAPI.ItemAttackBalance.containsKey(stack.func_77973_b()));
    }

    public static String[] getItemOreDictionaryName(ItemStack stack) {
        int[] ids = OreDictionary.getOreIDs(stack);
        String[] names = new String[ids.length];
        for (int i = 0; i < ids.length; i++) names[i] = OreDictionary.getOreName(ids[i]);
        return names;
    }

    public static Object getRandomItemFromList(List list) {
        return list.isEmpty() ? null : list.get(RAND.nextInt(list.size()));
    }

    public static void playSoundFromServer(World world, String sound, Pos pos, double volume, double pitch, double range) {
        world.func_72908_a(pos.x + 0.5, pos.y + 0.5, pos.z + 0.5, sound, (float) volume, (float) pitch);
    }

    public static boolean removePlayerSpellItems(EntityPlayer player, SpellItemType type, int count, boolean consume) {
        ItemStack[] inv = player.field_71071_by.field_70462_a;
        int have = 0;
        for (ItemStack s : inv) if (s != null && type.item != null && s.func_77973_b() == type.item) have += s.field_77994_a;
        if (have < count) return false;
        for (int i = 0; consume && count > 0 && i < inv.length; i++) {
            if (inv[i] == null || inv[i].func_77973_b() != type.item) continue;
            int take = Math.min(count, inv[i].field_77994_a);
            inv[i].field_77994_a -= take;
            count -= take;
            if (inv[i].field_77994_a <= 0) inv[i] = null;
        }
        return true;
    }
}
