// Stand-in for manametalmod's IDungeonBoss marker for dungeon bosses, written from this project's calls.
package project.studio.manametalmod.instance_dungeon;

public interface IDungeonBoss {
}
