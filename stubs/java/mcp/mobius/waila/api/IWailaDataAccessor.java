// Stand-in for Waila's IWailaDataAccessor, written from this project's calls.
package mcp.mobius.waila.api;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public interface IWailaDataAccessor {
    TileEntity getTileEntity();

    NBTTagCompound getNBTData();
}
