// Stand-in for Applied Energistics 2's GridStorageCache (the ME item storage), written from this project's calls.
package appeng.me.cache;

import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps every item in one flat list under a single item-count capacity and returns itself from
 * getItemInventory, unlike Applied Energistics 2, where the storage cache works through storage
 * cells and hands out a separate network monitor.
 */
public class GridStorageCache implements IStorageGrid, IMEMonitor<IAEItemStack>, IItemList<IAEItemStack> {
    public final List<IAEItemStack> stored = new ArrayList<>();
    public long capacity = Long.MAX_VALUE;

    public IMEMonitor<IAEItemStack> getItemInventory() {
        return this;
    }

    public IAEItemStack injectItems(IAEItemStack input, Actionable type, BaseActionSource src) {
        if (input == null || input.getStackSize() <= 0) return null;
        long used = 0;
        for (IAEItemStack s : stored) used += s.getStackSize();
        long taken = Math.min(input.getStackSize(), capacity - used);
        if (taken > 0 && type == Actionable.MODULATE) {
            IAEItemStack have = findPrecise(input);
            if (have != null) have.setStackSize(have.getStackSize() + taken);
            else stored.add(input.copy().setStackSize(taken));
        }
        return taken >= input.getStackSize() ? null : input.copy().setStackSize(input.getStackSize() - Math.max(taken, 0));
    }

    public IAEItemStack extractItems(IAEItemStack request, Actionable mode, BaseActionSource src) {
        IAEItemStack have = findPrecise(request);
        if (have == null || request.getStackSize() <= 0) return null;
        long taken = Math.min(request.getStackSize(), have.getStackSize());
        if (mode == Actionable.MODULATE) {
            have.setStackSize(have.getStackSize() - taken);
            if (have.getStackSize() <= 0) stored.remove(have);
        }
        return request.copy().setStackSize(taken);
    }

    public IItemList<IAEItemStack> getStorageList() {
        return this;
    }

    public IAEItemStack findPrecise(IAEItemStack i) {
        if (i == null) return null;
        for (IAEItemStack s : stored) if (s.isSameType(i)) return s;
        return null;
    }

    public Iterator<IAEItemStack> iterator() {
        return stored.iterator();
    }
}
