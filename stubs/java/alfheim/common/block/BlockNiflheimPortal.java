// Stand-in for Alfheim's BlockNiflheimPortal, written from this project's calls.
package alfheim.common.block;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;

public class BlockNiflheimPortal extends Block {
    public static final Companion Companion = new Companion();

    public BlockNiflheimPortal() {
        super(Material.field_151576_e);
    }

    public void func_149726_b(World world, int x, int y, int z) {
        Companion.portals.put(world, new ChunkCoordinates(x, y, z));
    }

    public static final class Companion {
        public final Map<World, ChunkCoordinates> portals = new WeakHashMap<>();

        public ChunkCoordinates onlyPortalPosition(World world) {
            return portals.get(world);
        }
    }
}
