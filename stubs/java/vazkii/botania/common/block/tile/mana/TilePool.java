// Stand-in for Botania's TilePool, written from this project's calls.
package vazkii.botania.common.block.tile.mana;

import net.minecraft.tileentity.TileEntity;

import vazkii.botania.api.mana.IManaPool;

public class TilePool extends TileEntity implements IManaPool {
    public static final int MAX_MANA = 1000000;
    public int manaCap = MAX_MANA;
    public int mana;

    public int getCurrentMana() {
        return mana;
    }

    public void recieveMana(int add) {
        mana = Math.max(0, Math.min(manaCap, mana + add));
    }
}
