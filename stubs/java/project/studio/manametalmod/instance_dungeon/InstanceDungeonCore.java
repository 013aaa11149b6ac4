// Stand-in for manametalmod's InstanceDungeonCore (dungeon items and blocks), written from this project's calls.
package project.studio.manametalmod.instance_dungeon;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import project.studio.manametalmod.items.MMMItems;

public class InstanceDungeonCore {
    public static final Item ItemHeroRolls = MMMItems.item(new Item(), "ItemHeroRolls");
    public static final Item ItemFoodHeroTest = MMMItems.item(new ItemFood(6, 0.6F, false).func_77627_a(true), "ItemFoodHeroTest");
    public static final Item ItemDungeonKey = MMMItems.item(new Item().func_77627_a(true), "ItemDungeonKey");
    public static final Block BlockPortal = MMMItems.block(new BlockInstanceDungeonPortal(), "BlockInstanceDungeonPortal");
    public static final Block BlockDungeonChest = MMMItems.block(new BlockTileEntityMetalDungeonChest(100), "BlockTileEntityMetalDungeonChest");

    static {
        GameRegistry.registerTileEntity(TileEntityInstanceDungeon.class, "TileEntityInstanceDungeon");
        GameRegistry.registerTileEntity(TileEntityDungeonChest.class, "TileEntityDungeonChest");
    }
}
