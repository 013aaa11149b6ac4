// Stand-in for Thaumcraft 4's ThaumcraftWorldGenerator (ores, plants, totems and nodes per chunk), written from this project's mixin.
package thaumcraft.common.lib.world;

import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import thaumcraft.common.config.ConfigBlocks;

public class ThaumcraftWorldGenerator {
    public void worldGeneration(Random random, int chunkX, int chunkZ, World world, boolean newGen) {
        if (world.field_73011_w.field_76574_g == -1) generateNether(world, random, chunkX, chunkZ, newGen);
        else generateSurface(world, random, chunkX, chunkZ, newGen);
    }

    public void generateSurface(World world, Random random, int chunkX, int chunkZ, boolean newGen) {
        generateVegetation(world, random, chunkX, chunkZ, newGen);
        generateOres(world, random, chunkX, chunkZ, newGen);
        boolean totem = generateTotem(world, random, chunkX, chunkZ, false, true);
        generateWildNodes(world, random, chunkX, chunkZ, totem, true);
    }

    public void generateNether(World world, Random random, int chunkX, int chunkZ, boolean newGen) {
        generateWildNodes(world, random, chunkX, chunkZ, false, false);
    }

    /**
     * Only one blockCustomPlant on grass is tried per chunk, whereas Thaumcraft's vegetation step
     * also grows greatwood and silverwood trees.
     */
    public void generateVegetation(World world, Random random, int chunkX, int chunkZ, boolean newGen) {
        int x = chunkX * 16 + random.nextInt(16), z = chunkZ * 16 + random.nextInt(16);
        int y = top(world, x, z);
        if (world.func_147439_a(x, y - 1, z) == Blocks.field_150349_c) world.func_147465_d(x, y, z, ConfigBlocks.blockCustomPlant, 0, 3);
    }

    public void generateOres(World world, Random random, int chunkX, int chunkZ, boolean newGen) {
        for (int i = 0; i < 16; i++) {
            int x = chunkX * 16 + random.nextInt(16), y = random.nextInt(64), z = chunkZ * 16 + random.nextInt(16);
            if (world.func_147439_a(x, y, z) == Blocks.field_150348_b) world.func_147465_d(x, y, z, ConfigBlocks.blockCustomOre, random.nextInt(7), 2);
        }
    }

    public boolean generateTotem(World world, Random random, int chunkX, int chunkZ, boolean hasTotem, boolean notAltBiome) {
        return !hasTotem && notAltBiome && random.nextInt(30) == 0 && place(world, random, chunkX, chunkZ, ConfigBlocks.blockCosmeticSolid);
    }

    /**
     * A node here is a single blockAiry block with metadata 0, whereas Thaumcraft also creates a
     * node tile entity with random aspects.
     */
    public boolean generateWildNodes(World world, Random random, int chunkX, int chunkZ, boolean hasTotem, boolean notAltBiome) {
        return random.nextInt(hasTotem ? 5 : 50) == 0 && place(world, random, chunkX, chunkZ, ConfigBlocks.blockAiry);
    }

    private boolean place(World world, Random random, int chunkX, int chunkZ, Block block) {
        int x = chunkX * 16 + random.nextInt(16), z = chunkZ * 16 + random.nextInt(16);
        return world.func_147465_d(x, top(world, x, z), z, block, 0, 3);
    }

    private int top(World world, int x, int z) {
        int y = 255;
        while (y > 0 && world.func_147437_c(x, y - 1, z)) y--;
        return y;
    }
}
