// Stand-in for manametalmod's IAetherEnergyUse (a tile taking aether energy), written from this project's calls.
package project.studio.manametalmod.Lapuda;

public interface IAetherEnergyUse {
    AetherEnergy getEnergy();

    int getMaxEnergy();

    boolean needEnergy();

    boolean canImport();

    void onImportEnergy();
}
