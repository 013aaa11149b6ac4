// Stand-in for manametalmod's IJobAdvEntity marker, written from this project's calls.
package project.studio.manametalmod.core;

public interface IJobAdvEntity {
}
