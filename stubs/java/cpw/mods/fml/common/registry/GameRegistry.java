// Stand-in for FML 1.7.10's GameRegistry, written from this project's calls.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.init.Bootstrap;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    public static final List<String> tileEntities = new ArrayList<>();

    static {
        // Loading this class runs vanilla bootstrap first, a static step that FML's GameRegistry
        // does not take.
        Bootstrap.func_151354_b();
    }

    public static Item registerItem(Item item, String name) {
        return registerItem(item, name, Loader.instance().activeModId());
    }

    public static Item registerItem(Item item, String name, String modId) {
        String full = modId + ":" + name;
        if (Item.field_150901_e.func_148741_d(full)) throw new IllegalArgumentException("The name " + full + " has been registered twice");
        Item.field_150901_e.add(full, item);
        return item;
    }

    public static Block registerBlock(Block block, String name) {
        return registerBlock(block, ItemBlock.class, name);
    }

    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
        return registerBlock(block, itemClass, name, Loader.instance().activeModId());
    }

    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name, String modId) {
        String full = modId + ":" + name;
        if (Block.field_149771_c.func_148741_d(full)) throw new IllegalArgumentException("The name " + full + " has been registered twice");
        int id = Block.field_149771_c.add(full, block);
        if (itemClass != null) {
            try {
                Item.field_150901_e.func_148756_a(id, full, itemClass.getConstructor(Block.class).newInstance(block));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return block;
    }

    public static void registerTileEntity(Class<? extends TileEntity> c, String id) {
        TileEntity.func_145826_a(c, id);
        // Each id is also added to the public tileEntities list, which FML's GameRegistry does not
        // keep.
        tileEntities.add(id);
    }

    public static void addRecipe(IRecipe r) {
        CraftingManager.func_77594_a().func_77592_b().add(r);
    }

    public static IRecipe addShapedRecipe(ItemStack out, Object... params) {
        return CraftingManager.func_77594_a().func_92103_a(out, params);
    }

    public static void addRecipe(ItemStack out, Object... params) {
        addShapedRecipe(out, params);
    }

    public static void addShapelessRecipe(ItemStack out, Object... params) {
        CraftingManager.func_77594_a().func_77596_b(out, params);
    }

    public static Item findItem(String modId, String name) {
        return Item.field_150901_e.func_82594_a(modId + ":" + name);
    }

    public static Block findBlock(String modId, String name) {
        return Block.field_149771_c.func_82594_a(modId + ":" + name);
    }
}
