// Stand-in for manametalmod's M3Config dimension ids (values taken from the thaumcraft.cfg defaults), written from this project's calls.
package project.studio.manametalmod.config;

public class M3Config {
    public static int WorldInstanceDungeonID = 103;
    public static int WorldOceanID = 104;
    public static int WorldMineCaveID = -105;
}
