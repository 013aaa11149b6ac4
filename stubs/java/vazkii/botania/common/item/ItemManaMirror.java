// Stand-in for Botania's ItemManaMirror, written from this project's calls.
package vazkii.botania.common.item;

import java.awt.Color;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

import vazkii.botania.api.mana.IManaItem;
import vazkii.botania.api.mana.IManaPool;
import vazkii.botania.api.mana.IManaTooltipDisplay;
import vazkii.botania.api.wand.ICoordBoundItem;
import vazkii.botania.common.block.tile.mana.TilePool;
import vazkii.botania.common.core.helper.ItemNBTHelper;

/**
 * Unlike Botania's mirror, this stub has no use handler that binds it to a pool, so the posX,
 * posY, posZ and dim tags must already be on the stack.
 */
public class ItemManaMirror extends ItemMod implements IManaItem, ICoordBoundItem, IManaTooltipDisplay {
    public int func_82790_a(ItemStack stack, int pass) {
        float mana = getMana(stack);
        return pass == 1 ? Color.HSBtoRGB(0.528f, mana / getMaxMana(stack), 1.0f) : 0xFFFFFF;
    }

    public int getDamage(ItemStack stack) {
        float mana = getMana(stack);
        return 1000 - (int) (mana / getMaxMana(stack) * 1000.0f);
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {
        IManaPool pool = getManaPool(stack);
        setMana(stack, pool == null ? 0 : pool.getCurrentMana());
    }

    public int getMana(ItemStack stack) {
        return ItemNBTHelper.getInt(stack, "mana", 0);
    }

    public void setMana(ItemStack stack, int mana) {
        ItemNBTHelper.setInt(stack, "mana", Math.max(0, Math.min(mana, getMaxMana(stack))));
    }

    public int getMaxMana(ItemStack stack) {
        return TilePool.MAX_MANA;
    }

    public void addMana(ItemStack stack, int mana) {
        setMana(stack, getMana(stack) + mana);
        IManaPool pool = getManaPool(stack);
        if (pool != null) pool.recieveMana(mana);
    }

    public ChunkCoordinates getBinding(ItemStack stack) {
        int y = ItemNBTHelper.getInt(stack, "posY", -1);
        return y == -1 ? null : new ChunkCoordinates(ItemNBTHelper.getInt(stack, "posX", 0), y, ItemNBTHelper.getInt(stack, "posZ", 0));
    }

    public IManaPool getManaPool(ItemStack stack) {
        ChunkCoordinates pos = getBinding(stack);
        if (pos == null) return null;
        World world = DimensionManager.getWorld(ItemNBTHelper.getInt(stack, "dim", 0));
        TileEntity tile = world == null ? null : world.func_147438_o(pos.field_71574_a, pos.field_71572_b, pos.field_71573_c);
        return tile instanceof IManaPool ? (IManaPool) tile : null;
    }
}
