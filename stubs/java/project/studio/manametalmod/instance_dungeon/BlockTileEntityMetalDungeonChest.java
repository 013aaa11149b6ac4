// Stand-in for manametalmod's BlockTileEntityMetalDungeonChest (mixin target), written from this project's calls.
package project.studio.manametalmod.instance_dungeon;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockTileEntityMetalDungeonChest extends BlockContainer {
    public int difficulty;

    public BlockTileEntityMetalDungeonChest(int difficulty) {
        super(Material.field_151573_f);
        this.difficulty = difficulty;
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hx, float hy, float hz) {
        if (world.field_72995_K) return true;
        TileEntityDungeonChest tile = (TileEntityDungeonChest) world.func_147438_o(x, y, z);
        if (tile == null || !tile.lock) return true;
        tile.lock = false;
        for (int i = 0; i < tile.func_70302_i_(); i++) {
            ItemStack stack = tile.func_70301_a(i);
            if (stack != null && !player.field_71071_by.func_70441_a(stack)) player.func_71019_a(stack, false);
            tile.func_70299_a(i, null);
        }
        tile.func_70296_d();
        return true;
    }

    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityDungeonChest();
    }
}
