// Stand-in for Botania's RadiusDescriptor, written from this project's calls.
package vazkii.botania.api.subtile;

import net.minecraft.util.ChunkCoordinates;

public class RadiusDescriptor {
    public final ChunkCoordinates subtileCoords;

    public RadiusDescriptor(ChunkCoordinates coords) {
        subtileCoords = coords;
    }

    public static class Square extends RadiusDescriptor {
        public final int size;

        public Square(ChunkCoordinates coords, int size) {
            super(coords);
            this.size = size;
        }
    }
}
