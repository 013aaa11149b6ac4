// Stand-in for Applied Energistics 2's IStorageGrid, written from this project's calls.
package appeng.api.networking.storage;

import appeng.api.networking.IGridCache;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;

public interface IStorageGrid extends IGridCache {
    IMEMonitor<IAEItemStack> getItemInventory();
}
