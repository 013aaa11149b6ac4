// Stand-in for Thaumcraft 4's ConfigBlocks (the blocks its world generator places), written from what the world generator needs.
package thaumcraft.common.config;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class ConfigBlocks {
    public static Block blockCustomOre = new Block(Material.field_151576_e) {};
    public static Block blockCustomPlant = new Block(Material.field_151585_k) {};
    public static Block blockCosmeticSolid = new Block(Material.field_151576_e) {};
    public static Block blockAiry = new Block(Material.field_151579_a) {};
}
