/*
 * Right-clicking the dagger on the server scans every block within SEARCH_RANGE of the player's
 * floored position. It looks for Botania special-flower tiles whose subtile is a blood poppy, then
 * offers them a sacrifice from the player in scan order. findBloodPoppies only collects the
 * flowers. Whether a sacrifice happens, and what it costs, is decided by each flower's
 * performSacrifice, and the loop stops at the first flower that returns true.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.block.botania.subtile.SubTileBloodPoppy;
import com.Syrevel.m3ecore.item.ItemBase;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import vazkii.botania.common.block.tile.TileSpecialFlower;

public class ItemSacrificialDagger extends ItemBase {

    // 参数配置：修改这些数值来调整功能
    private static final int SEARCH_RANGE = 3; // 搜索范围(格)

    public ItemSacrificialDagger() {
        super("sacrificialDagger");
        this.func_77625_d(1);
        this.func_77656_e(100);
        this.func_111206_d("m3ecore:sacrificial_dagger");
    }

    // 工具提示：显示物品功能说明
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> list, boolean advanced) {
        list.add(EnumChatFormatting.RED + "用于向血罂粟献祭生命");
        list.add(EnumChatFormatting.GRAY + "右键搜索周围的血罂粟并进行献祭");
        list.add(EnumChatFormatting.DARK_GRAY + "搜索范围: " + SEARCH_RANGE + "格");
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Only the server side searches and sacrifices; on the client the stack is returned
        // without any scan.
        if (!world.field_72995_K) {
            // 检测指定范围内的所有血罂粟并尝试献祭
            List<SubTileBloodPoppy> flowers = findBloodPoppies(world,
                MathHelper.func_76128_c(player.field_70165_t),
                MathHelper.func_76128_c(player.field_70163_u),
                MathHelper.func_76128_c(player.field_70161_v),
                SEARCH_RANGE);

            if (!flowers.isEmpty()) {
                // 对每个找到的血罂粟进行献祭
                for (SubTileBloodPoppy flower : flowers) {
                    // Flowers are tried in the order findBloodPoppies added them: lowest x offset
                    // first, then y, then z. When several are in range, a flower that returns
                    // false lets the next one try.
                    if (flower.performSacrifice(player)) {
                        break; // 只要有一个成功就停止
                    }
                }
            }
        }
        return stack;
    }

    // 在指定范围内搜索所有血罂粟花
    private List<SubTileBloodPoppy> findBloodPoppies(World world, int x, int y, int z, int range) {
        // With a range of 3, the scan covers a 7×7×7 cube (343 positions) around the block the
        // player stands in.
        List<SubTileBloodPoppy> result = new ArrayList<>();

        // 三重循环遍历立方体区域内的每一格
        for (int i = -range; i <= range; i++) {
            for (int j = -range; j <= range; j++) {
                for (int k = -range; k <= range; k++) {
                    int searchX = x + i;
                    int searchY = y + j;
                    int searchZ = z + k;

                    // 获取坐标处的Tile实体
                    TileEntity te = world.func_147438_o(searchX, searchY, searchZ);

                    // 判断Tile类型
                    if (te instanceof TileSpecialFlower) {
                        // All special flowers share one tile class, so a blood poppy is recognised
                        // by its subtile instance, not by the tile. With no match the method
                        // returns an empty list and the caller does nothing.
                        TileSpecialFlower flower = (TileSpecialFlower) te;
                        // 检查花是否是血罂粟
                        if (flower.getSubTile() instanceof SubTileBloodPoppy) {
                            result.add((SubTileBloodPoppy) flower.getSubTile());
                        }
                    }
                }
            }
        }

        return result;
    }
}
