// Stand-in for Applied Energistics 2's API implementation, written from this project's calls.
package appeng.core;

import appeng.api.IAppEngApi;
import appeng.api.features.IRegistryContainer;
import appeng.api.storage.IStorageHelper;
import appeng.api.storage.data.IAEItemStack;
import appeng.util.item.AEItemStack;
import net.minecraft.item.ItemStack;

public class Api implements IAppEngApi, IStorageHelper {
    public static final Api INSTANCE = new Api();
    private final IRegistryContainer registries = new IRegistryContainer() {
    };

    /**
     * Gives an empty container, unlike AE2's, which holds its feature registries.
     */
    public IRegistryContainer registries() {
        return registries;
    }

    public IStorageHelper storage() {
        return this;
    }

    public IAEItemStack createItemStack(ItemStack stack) {
        return AEItemStack.create(stack);
    }
}
