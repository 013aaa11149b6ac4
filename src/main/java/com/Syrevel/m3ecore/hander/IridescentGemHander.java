/*
 * Runs a ritual when a player holding an IridescentGem right-clicks a ManaVoid anomaly tile on the
 * server side. The handler checks the seven-by-seven square at the anomaly's height for crackling
 * stars, each with a color matching a RitualColor and standing over the matching wool. When all
 * seven colors are present, it launches a reward item and clears the area; otherwise it strikes
 * lightning and scatters fire. In both cases one gem is taken from the held stack and the event is
 * canceled.
 */
package com.Syrevel.m3ecore.hander;

import alfheim.common.block.tile.TileAnomaly;
import alfheim.common.block.tile.TileCracklingStar;

import com.Syrevel.m3ecore.item.ItemBase;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;

import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import project.studio.manametalmod.furniture.FurnitureCore;

public class IridescentGemHander {

    public static final IridescentGemHander INSTANCE = new IridescentGemHander();

    // 配置参数
    private static final int AREA_SIZE = 7;
    /**
     * With dy running 0..1, the clear covers the anomaly's layer and the one above: 7*7*2 = 98
     * positions. The wool one and two blocks below is left in place.
     */
    private static final int CLEAR_HEIGHT = 1; // 清除法阵时向上的高度
    /**
     * Offsets from -3 to 3 around the clicked block cover 7 columns on each axis, 49 positions in
     * all.
     */
    private static final int SEARCH_RADIUS = 3; // 7x7的中心偏移

    private IridescentGemHander() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (event.action != PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK) return;
        if (event.world.field_72995_K) return;

        EntityPlayer player = event.entityPlayer;
        ItemStack heldItem = player.func_70694_bm();
        if (heldItem == null || heldItem.func_77973_b() != ItemBase.getItem("IridescentGem")) return;

        int x = event.x;
        int y = event.y;
        int z = event.z;
        TileEntity te = event.world.func_147438_o(x, y, z);

        if (te instanceof TileAnomaly) {
            TileAnomaly anomaly = (TileAnomaly) te;
            if (!"ManaVoid".equals(anomaly.getSubTileName()))return;

            if (validateRitualStructure(event.world, x, y, z)) {
                completeRitual(event.world, x, y, z, player);
            } else {
                triggerFailedEffect(event.world, x, y, z);
            }

            // 消耗虹彩宝石
            heldItem.field_77994_a--;
            // Canceling stops the default right-click handling of the clicked block once the
            // ritual has run.
            event.setCanceled(true);
        }
    }

    private boolean validateRitualStructure(World world, int centerX, int centerY, int centerZ) {
        // Collecting colors in a set counts each color once, so two valid red stars still leave
        // six colors missing. Stars of other colors, or without matching wool, add nothing, so all
        // seven distinct RitualColor values are required.
        Set<Integer> foundColors = new ObjectOpenHashSet<>();

        // 扫描整个7x7区域

        for (int dx = -SEARCH_RADIUS; dx <= SEARCH_RADIUS; dx++) {
            for (int dz = -SEARCH_RADIUS; dz <= SEARCH_RADIUS; dz++) {
                int x = centerX + dx;
                int z = centerZ + dz;
                TileEntity te = world.func_147438_o(x, centerY, z);

                if (te instanceof TileCracklingStar) {
                    TileCracklingStar star = (TileCracklingStar) te;
                    int color = star.getColor();
                    if(validateWoolBase(world, x, centerY, z,color))foundColors.add(color);
                }
            }
        }
        return foundColors.size() == RitualColor.values().length;
    }

    private boolean validateWoolBase(World world, int x, int y, int z, int colorValue) {
        RitualColor targetColor = null;
        // Matches the star's color by exact integer equality; a value off by one in any channel
        // maps to no RitualColor and fails. Example: 0x993333 selects RED, which then requires
        // wool metadata 14.
        for (RitualColor color : RitualColor.values()) {
            if (color.rgbValue == colorValue) {
                targetColor = color;
                break;
            }
        }
        if (targetColor == null)return false;

        // The wool may sit one or two blocks below the star; either position with the right block
        // and metadata is enough.
        for (int dy = 1; dy <= 2; dy++) {
            Block block = world.func_147439_a(x, y - dy, z);
            int meta = world.func_72805_g(x, y - dy, z);
            if (block == Blocks.field_150325_L && meta == targetColor.woolMeta)return true;
        }
        return false;
    }

    private void completeRitual(World world, int x, int y, int z, EntityPlayer player) {
        // 生成升空物品
        EntityItem emblem = new EntityItem(world,
            x + 0.5, y + 1.5, z + 0.5,
            new ItemStack(FurnitureCore.BlockFurnitureBasesLight, 1, 38));
        // The item is spawned centered on the block, 1.5 above it, with upward velocity 0.75 and
        // field_145804_b set to 40 before it joins the world.
        emblem.field_70181_x = 0.75;
        emblem.field_145804_b = 40;
        world.func_72838_d(emblem);

        // 清除法阵（包含7x7区域的全部方块）
        for (int dx = -SEARCH_RADIUS; dx <= SEARCH_RADIUS; dx++) {
            for (int dz = -SEARCH_RADIUS; dz <= SEARCH_RADIUS; dz++) {
                for (int dy = 0; dy <= CLEAR_HEIGHT; dy++) {
                    // Runs after the item spawn and empties every position in the area, including
                    // the anomaly and the stars themselves, so the same setup cannot be used
                    // again.
                    world.func_147468_f(x + dx, y + dy, z + dz);
                }
            }
        }
    }

    private void triggerFailedEffect(World world, int x, int y, int z) {
        world.func_72942_c(new EntityLightningBolt(world, x, y, z));

        for (int i = 0; i < 8; i++) {
            // nextInt(5) - 2 gives offsets from -2 to 2, a 5x5 square. Picks may repeat, and only
            // positions passing func_147437_c get fire, so at most 8 fires appear.
            int offsetX = x + world.field_73012_v.nextInt(5) - 2;
            int offsetZ = z + world.field_73012_v.nextInt(5) - 2;
            if (world.func_147437_c(offsetX, y, offsetZ)) {
                world.func_147449_b(offsetX, y, offsetZ, Blocks.field_150480_ab);
            }
        }
    }

    // 仪式所需颜色：星星的RGB值与对应羊毛元数据
    private enum RitualColor {
        /**
         * Each star's getColor value must equal rgbValue exactly, and woolMeta is the metadata
         * checked in the blocks beneath it. Seven constants means seven distinct valid stars are
         * needed.
         */
        RED(0x993333, 14), ORANGE(0xD98033, 1),
        YELLOW(0xE6E633, 4), GREEN(0x668033, 13),
        CYAN(0x4D8099, 9), BLUE(0x334DB3, 11),
        PURPLE(0x8040B3, 10);

        final int rgbValue;
        final int woolMeta;

        RitualColor(int rgb, int wool) {
            this.rgbValue = rgb;
            this.woolMeta = wool;
        }
    }
}
