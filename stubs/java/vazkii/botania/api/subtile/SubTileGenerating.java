// Stand-in for Botania's SubTileGenerating, written from this project's calls.
package vazkii.botania.api.subtile;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Unlike Botania's generating flowers, this stub never links a spreader or sends its mana out.
 */
public class SubTileGenerating extends SubTileEntity {
    public int mana;

    public int getMaxMana() {
        return 20;
    }

    public int getColor() {
        return 0xFFFFFF;
    }

    @Override
    public void writeToPacketNBT(NBTTagCompound cmp) {
        cmp.func_74768_a("mana", mana);
    }

    @Override
    public void readFromPacketNBT(NBTTagCompound cmp) {
        mana = cmp.func_74762_e("mana");
    }
}
