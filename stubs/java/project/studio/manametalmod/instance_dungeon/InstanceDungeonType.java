// Stand-in for manametalmod's InstanceDungeonType, written from this project's calls.
package project.studio.manametalmod.instance_dungeon;

public enum InstanceDungeonType { TrialTower, Castle, Desert, Ice }
