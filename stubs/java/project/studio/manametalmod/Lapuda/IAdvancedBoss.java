// Stand-in for manametalmod's IAdvancedBoss marker, written from this project's calls.
package project.studio.manametalmod.Lapuda;

public interface IAdvancedBoss {
}
