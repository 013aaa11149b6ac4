// Stand-in for manametalmod's TileEntityArcheology (a dig site), written from this project's calls.
package project.studio.manametalmod.archeology;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import project.studio.manametalmod.instance_dungeon.InstanceDungeonType;

public class TileEntityArcheology extends TileEntity {
    public boolean digging;
    public boolean advanced;
    public InstanceDungeonType DungeonType = InstanceDungeonType.TrialTower;

    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        nbt.func_74757_a("digging", digging);
        nbt.func_74757_a("advanced", advanced);
        nbt.func_74768_a("DungeonType", DungeonType.ordinal());
    }

    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        digging = nbt.func_74767_n("digging");
        advanced = nbt.func_74767_n("advanced");
        DungeonType = InstanceDungeonType.values()[nbt.func_74762_e("DungeonType")];
    }
}
