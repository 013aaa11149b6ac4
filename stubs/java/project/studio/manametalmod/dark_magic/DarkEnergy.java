// Stand-in for manametalmod's DarkEnergy, written from this project's calls.
package project.studio.manametalmod.dark_magic;

import project.studio.manametalmod.magicenergy.MagicEnergy;

public class DarkEnergy extends MagicEnergy {
    public DarkEnergy(int energy) {
        super(energy);
    }

    public void moveEnergy(DarkEnergy source, IDarkEnergyUse target, int max) {
        DarkEnergy to = target.getEnergy();
        move(source, to, target.getMaxEnergy() - to.energy, max);
    }
}
