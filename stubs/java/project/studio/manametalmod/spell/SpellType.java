// Stand-in for manametalmod's SpellType enum (only the constant this project names), written from its calls.
package project.studio.manametalmod.spell;

public enum SpellType {
    Hacking
}
