// Stand-in for manametalmod's Quality enum (only the constants this project names), written from its calls.
package project.studio.manametalmod.api;

public enum Quality {
    Create, Legend
}
