// Stand-in for manametalmod's BrewingEffects (herb effects of brewing), written from this project's calls.
package project.studio.manametalmod.produce.brewing;

public enum BrewingEffects { LVUP, LVDown, TimeUP, TimeDown, Speed, Strength, Heal, Regeneration, Resistance }
