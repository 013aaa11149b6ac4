// Stand-in for manametalmod's TileEntityInstanceDungeon (portal tile), written from this project's calls.
package project.studio.manametalmod.instance_dungeon;

import net.minecraft.tileentity.TileEntity;

public class TileEntityInstanceDungeon extends TileEntity {
    public InstanceDungeonType type = InstanceDungeonType.TrialTower;
    public String customname = "";
    public IDungeonDifficult opened;
}
