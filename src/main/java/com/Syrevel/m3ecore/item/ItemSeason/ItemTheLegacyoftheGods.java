/*
 * Handles a server-side right-click that branches on the player's dimension. Outside the two
 * listed dimension ids, it picks random x and z within TELEPORT_RANGE of the origin and sends the
 * player to the Ginnungagap dimension. There it lifts them to the first two-block gap that does
 * not block movement. Inside either listed dimension, and only while RagnarokHandler reports the
 * Ginnungagap state, it scans a cube around the player for a rainbow flame holding a Vafthrudnir
 * soul tile. On a hit it grants the ABYSS_TRUTH knowledge and a line of dialogue.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import alfheim.common.block.AlfheimBlocks;
import alfheim.common.block.tile.TileVafthrudnirSoul;
import alfheim.common.core.handler.CardinalSystem;
import alfheim.common.core.handler.ragnarok.RagnarokHandler;

import com.Syrevel.m3ecore.item.ItemBase;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.MathHelper;
import net.minecraft.world.Teleporter;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;

/**
 * 神之遗赠
 * 随机传送
 */
public class ItemTheLegacyoftheGods extends ItemBase {
    /**
     * Shared by every call of every instance; the offsets do not depend on the player or the world
     * seed.
     */
    private static final Random RANDOM = new Random();

    // 维度ID控制区域
    private static final int DIMENSION_ID_GINNUNGAGAP = -103;

    // 功能参数
    private static final int DIMENSION_ID_OTHER = -105;

    /**
     * Half-width of the square teleport target. It is measured from world coordinates 0,0, not
     * from the player.
     */
    private static final int TELEPORT_RANGE = 200;

    /**
     * Distance on each axis from the player's block, giving an 11×11×11 search cube of 1331
     * positions.
     */
    private static final int SEARCH_RADIUS = 5;

    /**
     * Lower bound of the clamp applied to the final y in adjustVerticalPosition.
     */
    private static final int MIN_Y = 40;

    /**
     * Upper bound of the clamp, and also the height at which the upward climb gives up.
     */
    private static final int MAX_Y = 200;

    public ItemTheLegacyoftheGods(String name) {
        super(name);
        this.func_77625_d(1);
        this.func_77656_e(0);
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer player) {
        if (worldIn.field_72995_K) return itemStackIn;

        // The hand-held stack is checked rather than the stack passed in, so the effect only runs
        // while this item is in the player's hand.
        ItemStack stack = player.func_70694_bm();

        // 检查手持物品是否为本物品
        if (stack == null || stack.func_77973_b() != this) return itemStackIn;

        int currentDim = player.field_71093_bK;

        if (isSpecialDimension(currentDim)) {
            handleSpecialDimensionLogic(worldIn, player);
        } else {
            // The cast relies on this branch being reached only on the server, which the
            // isRemote-style check above ensures for normal players.
            handleNormalDimensionTeleport((EntityPlayerMP) player);
        }

        return itemStackIn;
    }

    // 维度检测逻辑
    private boolean isSpecialDimension(int dimensionId) {
        return dimensionId == DIMENSION_ID_OTHER || dimensionId == DIMENSION_ID_GINNUNGAGAP;
    }

    // 特殊维度处理：检测附近的灵魂
    private void handleSpecialDimensionLogic(World world, EntityPlayer player) {
        // When the Ginnungagap flag is false, nothing happens and no message is sent.
        if (RagnarokHandler.INSTANCE.getGinnungagap()) {
            // 检测烛灵灵魂
            if (checkForRainbowFlame(world, player)) {
                handleSoulDiscovery(player);
            } else {
                // This message is sent when the scan finds no soul tile.
                player.func_145747_a(new ChatComponentTranslation("M3E.ItemTheLegacyoftheGods.found"));
            }
        }

    }

    // 烛灵搜索：三重嵌套循环，地毯式搜索
    private boolean checkForRainbowFlame(World world, EntityPlayer player) {
        int centerX = MathHelper.func_76128_c(player.field_70165_t);
        int centerY = MathHelper.func_76128_c(player.field_70163_u);
        int centerZ = MathHelper.func_76128_c(player.field_70161_v);

        // 反向遍历Y轴，从上向下搜索
        for (int y = centerY + SEARCH_RADIUS; y >= centerY - SEARCH_RADIUS; y--) {
            for (int x = centerX - SEARCH_RADIUS; x <= centerX + SEARCH_RADIUS; x++) {
                for (int z = centerZ - SEARCH_RADIUS; z <= centerZ + SEARCH_RADIUS; z++) {
                    if (isTargetBlock(world, x, y, z)) {
                        return true; // 发现目标立即返回
                    }
                }
            }
        }
        return false; // 搜索区域无目标
    }

    // 方块检测逻辑：方块与Tile双重验证
    private boolean isTargetBlock(World world, int x, int y, int z) {
        Block block = world.func_147439_a(x, y, z);
        // The block test runs first, so the tile lookup only happens at rainbow flame positions;
        // both tests must pass for a hit.
        if (block != AlfheimBlocks.INSTANCE.getRainbowFlame()) return false;

        TileEntity te = world.func_147438_o(x, y, z);
        return te instanceof TileVafthrudnirSoul; // 检查的是魂的特定灵魂Tile
    }

    // 灵魂发现处理：知识传递，台词触发
    private void handleSoulDiscovery(EntityPlayer player) {
        if (!(player instanceof EntityPlayerMP)) return;

        // 知识系统更新
        CardinalSystem.KnowledgeSystem.INSTANCE.learn((EntityPlayerMP) player,
            CardinalSystem.KnowledgeSystem.Knowledge.ABYSS_TRUTH, null);

        // 触发台词
        player.func_145747_a(new ChatComponentTranslation("charades.final6"));
    }

    // 普通维度传送：随机坐标生成
    private void handleNormalDimensionTeleport(EntityPlayerMP player) {
        // 每次调用生成新随机数
        int x = RANDOM.nextInt(TELEPORT_RANGE * 2 + 1) - TELEPORT_RANGE;
        // nextInt(401) yields 0 to 400, and subtracting 200 gives -200 to 200 inclusive: a draw of
        // 0 gives -200, and a draw of 400 gives 200. x and z are drawn independently.
        int z = RANDOM.nextInt(TELEPORT_RANGE * 2 + 1) - TELEPORT_RANGE;

        safeDimensionTransfer(player, x, z);
    }

    // 安全传送逻辑
    private void safeDimensionTransfer(EntityPlayerMP player, int x, int z) {
        World targetWorld = DimensionManager.getWorld(DIMENSION_ID_GINNUNGAGAP);
        // If the Ginnungagap world is not loaded, this returns early: the player stays put and
        // gets no message.
        if (targetWorld == null) return;

        int y = findSafeSurfaceY(targetWorld, x, z);
        y = adjustVerticalPosition(targetWorld, x, y, z);

        // 维度切换
        player.func_70078_a(null);
        // The player is dismounted before changing dimension, so no mount travels along. The
        // teleporter places nothing, so no nether portal is built at the destination.
        player.field_71133_b.func_71203_ab().transferPlayerToDimension(player, DIMENSION_ID_GINNUNGAGAP,
            new Teleporter((WorldServer) targetWorld) {
                @Override
                public void func_77185_a(Entity entity, double x, double y, double z, float yaw) {
                }
            });
        // After the transfer the player is moved to the centre of the chosen block column at the
        // computed y.
        player.func_70634_a(x + 0.5, y, z + 0.5);

        // The registration check runs after the transfer, so the message is extra and does not
        // undo the teleport.
        if (!DimensionManager.isDimensionRegistered(DIMENSION_ID_GINNUNGAGAP)) {
            player.func_145747_a(new ChatComponentTranslation("m3e.dimension.missing"));
        }
    }

    // 地表检测逻辑
    private int findSafeSurfaceY(World world, int x, int z) {
        // Returns one above the height the world reports for the column, as the starting point for
        // the climb.
        return world.func_72825_h(x, z) + 1;
    }

    // 空间检测逻辑
    private int adjustVerticalPosition(World world, int x, int y, int z) {
        // Climbs one block at a time until both the feet block y and the head block y+1 are free;
        // if no such gap appears, it stops at MAX_Y.
        while (y < MAX_Y) {
            if (!isPositionBlocked(world, x, y, z) &&
                !isPositionBlocked(world, x, y + 1, z)) {
                break;
            }
            y++;
        }
        // The clamp runs after the climb. A gap found at y 31 becomes 40, and y 40 itself is not
        // rechecked.
        return MathHelper.func_76125_a(y, MIN_Y, MAX_Y);
    }

    // 阻挡检测逻辑
    private boolean isPositionBlocked(World world, int x, int y, int z) {
        // A position is blocked when its block's material blocks movement; air and water, for
        // example, do not.
        return world.func_147439_a(x, y, z).func_149688_o().func_76230_c();
    }
}
