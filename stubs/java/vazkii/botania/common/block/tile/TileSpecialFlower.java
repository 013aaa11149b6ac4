// Stand-in for Botania's TileSpecialFlower, written from this project's calls.
package vazkii.botania.common.block.tile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import vazkii.botania.api.BotaniaAPI;
import vazkii.botania.api.subtile.SubTileEntity;

public class TileSpecialFlower extends TileEntity {
    public String subTileName = "";
    public SubTileEntity subTile;
    public NBTTagCompound syncedPacket;

    public SubTileEntity getSubTile() {
        return subTile;
    }

    public void setSubTile(String name) {
        subTileName = name;
        subTile = null;
        Class<? extends SubTileEntity> type = BotaniaAPI.getSubTileMapping(name);
        if (type == null) return;
        try {
            subTile = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        subTile.supertile = this;
    }

    /**
     * Unlike Botania, this sends nothing to clients; it only stores the packet NBT in syncedPacket
     * and marks the tile dirty.
     */
    public void sync() {
        syncedPacket = new NBTTagCompound();
        if (subTile != null) subTile.writeToPacketNBT(syncedPacket);
        func_70296_d();
    }

    public void func_145845_h() {
        if (subTile != null) subTile.onUpdate();
    }

    public void func_145841_b(NBTTagCompound cmp) {
        super.func_145841_b(cmp);
        cmp.func_74778_a("subTileName", subTileName);
        NBTTagCompound sub = new NBTTagCompound();
        if (subTile != null) subTile.writeToPacketNBT(sub);
        cmp.func_74782_a("subCmp", sub);
    }

    public void func_145839_a(NBTTagCompound cmp) {
        super.func_145839_a(cmp);
        setSubTile(cmp.func_74779_i("subTileName"));
        if (subTile != null) subTile.readFromPacketNBT(cmp.func_74775_l("subCmp"));
    }
}
