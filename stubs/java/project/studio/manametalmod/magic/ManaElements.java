// Stand-in for manametalmod's ManaElements (only the elements this project names; order is this stand-in's), written from its calls.
package project.studio.manametalmod.magic;

public enum ManaElements {
    Magic, Ice, Wind, Dark;

    public static ManaElements getElementsFromID(int id) {
        return id >= 0 && id < values().length ? values()[id] : Magic;
    }

    public static String getElementsSounds(ManaElements element) {
        return "manametalmod:spell_" + element.name().toLowerCase();
    }
}
