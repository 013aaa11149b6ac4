// Stand-in for manametalmod's SpellID enum (only the constants this project names), written from its calls.
package project.studio.manametalmod.spell;

public enum SpellID {
    A105_FlameOfLife, A201_IcicleCombo
}
