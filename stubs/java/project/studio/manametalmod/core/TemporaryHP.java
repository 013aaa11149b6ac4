// Stand-in for manametalmod's TemporaryHP enum (only the constant this project names), written from its calls.
package project.studio.manametalmod.core;

public enum TemporaryHP {
    COMMAND
}
