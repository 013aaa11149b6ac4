// Stand-in for manametalmod's NbtProduce (production skill levels), written from this project's calls.
package project.studio.manametalmod.entity.nbt;

import java.util.HashMap;
import java.util.Map;
import project.studio.manametalmod.produce.Produce;

public class NbtProduce {
    public final Map<Produce, Integer> levels = new HashMap<>();

    public int getLV(Produce produce) {
        return levels.getOrDefault(produce, 0);
    }
}
