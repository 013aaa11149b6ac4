// Stand-in for Botania's SubTileEntity, written from this project's calls.
package vazkii.botania.api.subtile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChunkCoordinates;

import vazkii.botania.common.block.tile.TileSpecialFlower;

public class SubTileEntity {
    public TileSpecialFlower supertile;
    public int ticksExisted;

    public void onUpdate() {
        ticksExisted++;
    }

    public void writeToPacketNBT(NBTTagCompound cmp) {
    }

    public void readFromPacketNBT(NBTTagCompound cmp) {
    }

    public RadiusDescriptor getRadius() {
        return null;
    }

    public ChunkCoordinates toChunkCoordinates() {
        return new ChunkCoordinates(supertile.field_145851_c, supertile.field_145848_d, supertile.field_145849_e);
    }

    public void sync() {
        supertile.sync();
    }
}
