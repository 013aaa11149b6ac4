/*
 * Implements five stackable reward bag items with one class. register() builds and registers the
 * instances, and func_77659_a tells them apart by reference, spawns a reward as an EntityItem 0.2
 * above the player's position, then consumes one bag. Bags 1, 2 and 4 pick a Botania petal or rune
 * from metadata arithmetic inline. Bags 3 and 943 draw a letter from the shared _prize/_prop
 * tables by binary search and map it to a drop in a switch. Spawning and stack changes happen only
 * when field_72995_K is false.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.item.ItemBase;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.Random;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class RewardBag extends ItemBase {
    /**
     * Prize letters. Index i is won when the roll lands in (_prop[i], _prop[i+1]], so this array
     * is one entry shorter than _prop.
     */
    private static final String[] _prize = new String[]{"A","B","C","D","E","F","G","H","I", "J"};
    /**
     * Ascending cumulative thresholds on a 1..100 roll, ending at 100. The gaps give the odds: A
     * 13% (rolls 1..13, since 1..7 fall through the search to the default), B 12%, C 12%, D 9%, E
     * 10%, F 7%, G 8%, H 10%, I 10%, J 9%.
     */
    private static final int[] _prop = new int[]{7,13,25,37,46,56,63,71,81,91,100};

    /**
     * Set only by register(). func_77659_a compares held items against these by reference, and bag
     * 943 drops stacks of the first four, so register() must run before any bag is used.
     */
    public static Item RewardBag1;
    public static Item RewardBag2;
    public static Item RewardBag3;
    public static Item RewardBag4;
    public static Item RewardBag943;

    public RewardBag(String name) {
        super(name);
        func_77625_d(64);
    }

    public static void register(){
        RewardBag1 = new RewardBag("RewardBag1");
        RewardBag2 = new RewardBag("RewardBag2");
        RewardBag3 = new RewardBag("RewardBag3");
        RewardBag4 = new RewardBag("RewardBag4");
        RewardBag943 = new RewardBag("RewardBag943");

        GameRegistry.registerItem(RewardBag1,"RewardBag1");
        GameRegistry.registerItem(RewardBag2,"RewardBag2");
        GameRegistry.registerItem(RewardBag3,"RewardBag3");
        GameRegistry.registerItem(RewardBag4,"RewardBag4");
        GameRegistry.registerItem(RewardBag943,"RewardBag943");
    }

    public ItemStack func_77659_a(final ItemStack itemStackIn, final World worldIn,final EntityPlayer player) {
        // This call is the only work done when field_72995_K is set; everything below needs it
        // clear.
        if(worldIn.field_72995_K)player.func_71038_i();
        if(!worldIn.field_72995_K&&itemStackIn.func_77973_b()instanceof RewardBag) {
            double x = player.field_70165_t;
            double y = player.field_70163_u + 0.2;
            double z = player.field_70161_v;
            Item item =itemStackIn.func_77973_b();
            if(item==RewardBag1) {
                Item Botaniaitem = GameRegistry.findItem("Botania", "petal");
                // floor gives 0..99. Dividing by 6.25 and flooring gives metadata 0..15, e.g.
                // 6 -> 0, 7 -> 1, 99 -> 15.
                float random = (float) Math.floor(Math.random() * 100);
                worldIn.func_72838_d(new EntityItem(worldIn, x, y, z, new ItemStack(Botaniaitem, 6, (int) Math.floor(random / 6.25))));
            }
            if(item==RewardBag2) {
                // A roll of 0..99 divided by 12 gives 0..8, e.g. 30 -> 2, 95 -> 7, 97 -> 8. The
                // value 8 (rolls 96..99) falls back to metadata 0, so rune 0 comes up 16% of the
                // time and the others 12% each.
                int random = (int) (Math.random() * 100);
                int runeMeta = random / 12;
                Item Botaniaitem = GameRegistry.findItem("Botania", "rune");
                if (runeMeta < 8) {
                    worldIn.func_72838_d(new EntityItem(worldIn, x, y, z, new ItemStack(Botaniaitem, 1, runeMeta)));
                } else {
                    worldIn.func_72838_d(new EntityItem(worldIn, x, y, z, new ItemStack(Botaniaitem, 1, 0)));
                }
            }
            if(item==RewardBag3) {
                dropRewardBag3Prize(worldIn, player);
            }
            if(item==RewardBag4) {
                int random = new Random().nextInt(100) + 1;
                // A roll of 1..100 over 12.5, rounded up, is 1..8, giving rune metadata 8..15,
                // e.g. 1 -> 8, 13 -> 9, 100 -> 15.
                int runeMeta = 7+(int)Math.ceil(random/12.5);
                Item Botaniaitem = GameRegistry.findItem("Botania", "rune");
                worldIn.func_72838_d(new EntityItem(worldIn, x, y, z, new ItemStack(Botaniaitem, 1, runeMeta)));
            }
            if (item == RewardBag943) {
                dropRewardBag943Prize(worldIn, player);
            }
            // One bag is consumed per use, whatever was dropped. At zero, the inventory slot at
            // index field_70461_c is set to null, and func_75142_b on field_71069_bz is then
            // called.
            --itemStackIn.field_77994_a;
            if(itemStackIn.field_77994_a<=0) {
                player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
            }
            player.field_71069_bz.func_75142_b();
        }
        return itemStackIn;
    }

    private String getPrizeBag3() {
        // Binary search for the _prop interval holding the roll. For a roll of 50: mid 5 misses
        // and 50 <= 63, so high=4; mid 2, 50 > 37 so low=3; mid 3, 50 > 46 so low=4; mid 4, 46 <
        // 50 <= 56 returns E. mid+1 stays inside _prop because no roll exceeds _prop[10]=100, so
        // low never passes 9.
        int random = new Random().nextInt(100) + 1;
        int low = 0;
        int high = _prop.length - 1;

        while (low <= high) {
            int mid = (low + high) /2;

            if (random > _prop[mid] && random <= _prop[mid + 1])
                return _prize[mid];
            else if (random > _prop[mid+1])
                low = mid + 1;
            else
                high = mid - 1;
        }

        return _prize[0];
    }

    private String getPrizeBag943() {

        // Same search over the same tables as getPrizeBag3, so both bags share the letter odds and
        // only the drop mapping differs.
        int random = new Random().nextInt(100) + 1;
        int low = 0;
        int high = _prop.length - 1;

        while (low <= high) {
            int mid = (low + high) /2;

            if (random > _prop[mid] && random <= _prop[mid + 1])
                return _prize[mid];
            else if (random > _prop[mid+1])
                low = mid + 1;
            else
                high = mid - 1;
        }

        return _prize[0];
    }

    private void dropRewardBag3Prize(World world, EntityPlayer player) {
        double x = player.field_70165_t;
        double y = player.field_70163_u + 0.2;
        double z = player.field_70161_v;
        // Each letter spawns a fixed count and metadata of Botania manaResource, e.g. C gives 12
        // of metadata 23.
        Item Botaniaitem = GameRegistry.findItem("Botania", "manaResource");
        // Each bag gives one prize.
        String curPrize = getPrizeBag3();
        switch (curPrize) {
            case "A":
                world.func_72838_d(new EntityItem(world, x, y, z, new ItemStack(Botaniaitem, 1, 14)));
                break;
            case "B":
                world.func_72838_d(new EntityItem(world, x, y, z, new ItemStack(Botaniaitem, 5, 1)));
                break;
            case "C":
                world.func_72838_d(new EntityItem(world, x, y, z, new ItemStack(Botaniaitem, 12, 23)));
                break;
            case "D":
                world.func_72838_d(new EntityItem(world, x, y, z, new ItemStack(Botaniaitem, 1, 4)));
                break;
            case "E":
                world.func_72838_d(new EntityItem(world, x, y, z, new ItemStack(Botaniaitem, 5, 2)));
                break;
            case "F":
                world.func_72838_d(new EntityItem(world, x, y, z, new ItemStack(Botaniaitem, 5, 0)));
                break;
            case "G":
                world.func_72838_d(new EntityItem(world, x, y, z, new ItemStack(Botaniaitem, 4, 5)));
                break;
            case "H":
                world.func_72838_d(new EntityItem(world, x, y, z, new ItemStack(Botaniaitem, 3, 7)));
                break;
            case "I":
                world.func_72838_d(new EntityItem(world, x, y, z, new ItemStack(Botaniaitem, 3, 8)));
                break;
            case "J":
                world.func_72838_d(new EntityItem(world, x, y, z, new ItemStack(Botaniaitem, 3, 9)));
                break;
            default: break;
        }
    }

    private void dropRewardBag943Prize(World world, EntityPlayer player) {
        double x = player.field_70165_t;
        double y = player.field_70163_u + 0.2;
        double z = player.field_70161_v;
        String curPrize = getPrizeBag943();
        // Looked up only for A and B. C to F drop stacks of the other bags with metadata 5: 16 of
        // bag 1, 5 of bag 2, or 6 of bag 3 or 4. Letters G to J (rolls 64..100) reach default and
        // spawn nothing, while func_77659_a still consumes the bag.
        Item Botaniaitem = null;
        switch (curPrize) {
            case "A":
                Botaniaitem = GameRegistry.findItem("Botania", "manaResource");
                world.func_72838_d(new EntityItem(world, x, y, z, new ItemStack(Botaniaitem, 1, 14)));
                break;
            case "B":
                Botaniaitem = GameRegistry.findItem("Botania", "manaResource");
                world.func_72838_d(new EntityItem(world, x, y, z, new ItemStack(Botaniaitem, 4, 5)));
                break;
            case "C":
                world.func_72838_d(new EntityItem(world, x, y, z, new ItemStack(RewardBag1, 16, 5)));
                break;
            case "D":
                world.func_72838_d(new EntityItem(world, x, y, z, new ItemStack(RewardBag2, 5, 5)));
                break;
            case "E":
                world.func_72838_d(new EntityItem(world, x, y, z, new ItemStack(RewardBag3, 6, 5)));
                break;
            case "F":
                world.func_72838_d(new EntityItem(world, x, y, z, new ItemStack(RewardBag4, 6, 5)));
                break;
            default: break;
        }
    }
}
