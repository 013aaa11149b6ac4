// Stand-in for manametalmod's LootHolyDeviceType, written from this project's calls.
package project.studio.manametalmod.loot;

public enum LootHolyDeviceType { Normal, Dungeon, Boss }
