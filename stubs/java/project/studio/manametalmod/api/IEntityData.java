// Stand-in for manametalmod's IEntityData marker, written from this project's calls.
package project.studio.manametalmod.api;

public interface IEntityData {
}
