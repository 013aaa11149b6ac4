// Stand-in for manametalmod's WeaponType enum (only the constants this project names), written from its calls.
package project.studio.manametalmod.battle;

public enum WeaponType {
    Magic, PhysicalMelee
}
