// Stand-in for Waila's ModuleRegistrar, written from this project's calls.
package mcp.mobius.waila.api.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

public class ModuleRegistrar implements IWailaRegistrar {
    public static final ModuleRegistrar INSTANCE = new ModuleRegistrar();
    public final Map<Class<?>, List<IWailaDataProvider>> bodyProviders = new LinkedHashMap<>();
    public final Map<Class<?>, List<IWailaDataProvider>> nbtProviders = new LinkedHashMap<>();

    public static ModuleRegistrar instance() {
        return INSTANCE;
    }

    public void registerBodyProvider(IWailaDataProvider dataProvider, Class<?> block) {
        bodyProviders.computeIfAbsent(block, k -> new ArrayList<>()).add(dataProvider);
    }

    public void registerNBTProvider(IWailaDataProvider dataProvider, Class<?> block) {
        nbtProviders.computeIfAbsent(block, k -> new ArrayList<>()).add(dataProvider);
    }
}
