// Stand-in for manametalmod's IArcheologyType (kinds of archeology tools), written from this project's calls.
package project.studio.manametalmod.archeology;

public enum IArcheologyType { pickaxe, brush, shovel }
