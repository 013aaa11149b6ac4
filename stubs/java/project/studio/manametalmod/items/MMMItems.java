// Stand-in helper: registers manametalmod's stand-in items, blocks and tiles under manametalmod names (the project looks them up by name).
package project.studio.manametalmod.items;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import project.studio.manametalmod.Lapuda.LapudaCore;
import project.studio.manametalmod.archeology.TileEntityArcheology;
import project.studio.manametalmod.dark_magic.DarkMagicCore;
import project.studio.manametalmod.instance_dungeon.InstanceDungeonCore;
import project.studio.manametalmod.itemAndBlockCraft.ItemCraft2;
import project.studio.manametalmod.optool.OpToolCore;
import project.studio.manametalmod.produce.ProduceCore;
import project.studio.manametalmod.produce.fishing.FishingCore;
import project.studio.manametalmod.produce.gemcraft.GemCraftCore;
import project.studio.manametalmod.tileentity.TileEntityItemUseTable;
import project.studio.manametalmod.tileentity.TileEntityManaGravityWell;
import project.studio.manametalmod.world.WorldThuliumRemains;

public final class MMMItems {
    static {
        GameRegistry.registerTileEntity(TileEntityItemUseTable.class, "TileEntityItemUseTable");
        GameRegistry.registerTileEntity(TileEntityManaGravityWell.class, "TileEntityManaGravityWell");
        GameRegistry.registerTileEntity(TileEntityArcheology.class, "TileEntityArcheology");
    }

    public static <T extends Item> T item(T item, String name) {
        item.func_77655_b(name);
        GameRegistry.registerItem(item, name, "manametalmod");
        return item;
    }

    public static <T extends Block> T block(T block, String name) {
        block.func_149663_c(name);
        GameRegistry.registerBlock(block, ItemBlock.class, name, "manametalmod");
        return block;
    }

    public static Object[] init() {
        return new Object[] { ProduceCore.ItemLeather, FishingCore.fish_egg, GemCraftCore.Agem, InstanceDungeonCore.ItemHeroRolls,
            DarkMagicCore.BlockTileEntityDarkMains, LapudaCore.ItemLapudaArtifacts, OpToolCore.ItemDropTestGold,
            WorldThuliumRemains.MagicItemLV_WorldThuliumRemains_0, ItemCraft2.ItemUltimateSoulGem };
    }
}
