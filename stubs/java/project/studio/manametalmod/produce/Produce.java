// Stand-in for manametalmod's Produce (life skills), written from this project's calls.
package project.studio.manametalmod.produce;

public enum Produce { Brewing, Fishing, Beekeeping, Cooking, Farming }
