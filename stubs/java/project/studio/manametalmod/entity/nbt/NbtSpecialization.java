// Stand-in for manametalmod's NbtSpecialization (only the specializations this project names), written from its calls.
package project.studio.manametalmod.entity.nbt;

public class NbtSpecialization {
    public MainSpecialization main;

    public boolean getMainEffect(MainSpecialization s) {
        return main == s;
    }

    public enum MainSpecialization {
        upperLeft, bottomRight
    }
}
