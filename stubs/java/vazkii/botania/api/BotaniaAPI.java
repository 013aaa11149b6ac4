// Stand-in for Botania's BotaniaAPI, written from this project's calls.
package vazkii.botania.api;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import vazkii.botania.api.subtile.SubTileEntity;
import vazkii.botania.common.item.ModItems;

public final class BotaniaAPI {
    public static final Map<String, Class<? extends SubTileEntity>> subTiles = new LinkedHashMap<>();
    public static final Set<String> subtilesForCreativeMenu = new LinkedHashSet<>();

    static {
        // Loading this class sets up items, which Botania's own API class does not do.
        ModItems.init();
    }

    public static void registerSubTile(String key, Class<? extends SubTileEntity> subtileClass) {
        subTiles.put(key, subtileClass);
    }

    public static void addSubTileToCreativeMenu(String key) {
        subtilesForCreativeMenu.add(key);
    }

    public static Class<? extends SubTileEntity> getSubTileMapping(String key) {
        return subTiles.get(key);
    }
}
