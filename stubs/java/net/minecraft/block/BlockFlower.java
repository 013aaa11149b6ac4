// Stand-in for Minecraft 1.7.10's BlockFlower, written from this project's calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFlower extends Block {
    public BlockFlower(int type) {
        super(Material.field_151585_k);
    }
}
