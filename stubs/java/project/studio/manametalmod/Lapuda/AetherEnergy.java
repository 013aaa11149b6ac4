// Stand-in for manametalmod's AetherEnergy, written from this project's calls.
package project.studio.manametalmod.Lapuda;

import project.studio.manametalmod.magicenergy.MagicEnergy;

public class AetherEnergy extends MagicEnergy {
    public AetherEnergy(int energy) {
        super(energy);
    }

    public void moveEnergy(AetherEnergy source, IAetherEnergyUse target, int max) {
        AetherEnergy to = target.getEnergy();
        move(source, to, target.getMaxEnergy() - to.energy, max);
    }
}
