// Stand-in for manametalmod's BlockInstanceDungeonPortal (mixin target), written from this project's calls.
package project.studio.manametalmod.instance_dungeon;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockInstanceDungeonPortal extends BlockContainer {
    public BlockInstanceDungeonPortal() {
        super(Material.field_151576_e);
    }

    public static IDungeonDifficult getItemToDiff(ItemStack item, InstanceDungeonType type, String customname) {
        if (item == null || item.func_77973_b() != InstanceDungeonCore.ItemDungeonKey) return null;
        IDungeonDifficult[] all = IDungeonDifficult.values();
        return item.func_77960_j() < all.length ? all[item.func_77960_j()] : null;
    }

    public boolean open_dungeon(World world, int x, int y, int z, EntityPlayer player) {
        TileEntityInstanceDungeon tile = (TileEntityInstanceDungeon) world.func_147438_o(x, y, z);
        ItemStack item = player.func_71045_bC();
        IDungeonDifficult diff = getItemToDiff(item, tile.type, tile.customname);
        if (diff == null) return false;
        tile.opened = diff;
        item.field_77994_a--;
        if (item.field_77994_a <= 0) player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
        return true;
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hx, float hy, float hz) {
        return !world.field_72995_K && open_dungeon(world, x, y, z, player);
    }

    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityInstanceDungeon();
    }
}
