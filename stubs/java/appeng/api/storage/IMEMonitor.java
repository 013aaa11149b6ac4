// Stand-in for Applied Energistics 2's IMEMonitor, written from this project's calls.
package appeng.api.storage;

import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.data.IItemList;

public interface IMEMonitor<T> {
    T injectItems(T input, Actionable type, BaseActionSource src);

    T extractItems(T request, Actionable mode, BaseActionSource src);

    IItemList<T> getStorageList();
}
