// Stand-in for manametalmod's MagicEnergy (a stored amount of energy), written from this project's calls.
package project.studio.manametalmod.magicenergy;

import net.minecraft.nbt.NBTTagCompound;

public class MagicEnergy {
    public int energy;

    public MagicEnergy(int energy) {
        this.energy = energy;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public void removeEnergy(int n) {
        energy = Math.max(0, energy - n);
    }

    public void readFromNBT(NBTTagCompound nbt) {
        energy = nbt.func_74762_e("energy");
    }

    public void writeToNBT(NBTTagCompound nbt) {
        nbt.func_74768_a("energy", energy);
    }

    protected static void move(MagicEnergy from, MagicEnergy to, int space, int max) {
        int n = Math.min(max, Math.min(from.energy, space));
        if (n <= 0) return;
        from.energy -= n;
        to.energy += n;
    }
}
