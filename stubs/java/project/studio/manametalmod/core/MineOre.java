// Stand-in for manametalmod's MineOre enum (constants are added by EnumHelper.addEnum), written from this project's calls.
package project.studio.manametalmod.core;

public enum MineOre {
    ;

    public final Object[] drops;

    MineOre(Object[] drops) {
        this.drops = drops;
    }
}
