// Stand-in for manametalmod's Particle enum (only the constants this project names), written from its calls.
package project.studio.manametalmod.core;

public enum Particle {
    bigsmoke, cherry_leaves
}
