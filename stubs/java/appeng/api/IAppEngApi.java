// Stand-in for Applied Energistics 2's IAppEngApi, written from this project's calls.
package appeng.api;

import appeng.api.features.IRegistryContainer;
import appeng.api.storage.IStorageHelper;

public interface IAppEngApi {
    IRegistryContainer registries();

    IStorageHelper storage();
}
