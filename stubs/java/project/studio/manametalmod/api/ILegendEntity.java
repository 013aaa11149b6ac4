// Stand-in for manametalmod's ILegendEntity marker, written from this project's calls.
package project.studio.manametalmod.api;

public interface ILegendEntity {
}
