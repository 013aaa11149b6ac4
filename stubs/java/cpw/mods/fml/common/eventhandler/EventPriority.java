// Stand-in for FML 1.7.10's EventPriority, written from this project's calls.
package cpw.mods.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
