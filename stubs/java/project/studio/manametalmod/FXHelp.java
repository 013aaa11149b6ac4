// Stand-in for manametalmod's FXHelp (particles: a no-op here), written from this project's calls.
package project.studio.manametalmod;

import net.minecraft.world.World;
import project.studio.manametalmod.core.Particle;

public class FXHelp {
    public static void spawnParticle(World world, Particle particle, float x, float y, float z) {
    }
}
