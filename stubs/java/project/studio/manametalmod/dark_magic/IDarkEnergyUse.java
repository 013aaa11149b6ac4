// Stand-in for manametalmod's IDarkEnergyUse (a tile taking dark energy), written from this project's calls.
package project.studio.manametalmod.dark_magic;

public interface IDarkEnergyUse {
    DarkEnergy getEnergy();

    int getMaxEnergy();

    boolean needEnergy();

    boolean canImport();

    void onImportEnergy();
}
