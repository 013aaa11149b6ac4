// Stand-in for manametalmod's NbtMagic (mana, water, temperature of an entity), written from this project's calls.
package project.studio.manametalmod.entity.nbt;

public class NbtMagic {
    public int mana;
    public int magicMax = 100;
    public int water = 1000;
    public int waterMax = 1000;
    public float temperature = 37.0F;
    public int foodSaturationLevel;

    public int getMana() {
        return mana;
    }

    public void addPower(int amount) {
        mana = Math.max(0, Math.min(magicMax, mana + amount));
    }

    public int getWater() {
        return water;
    }

    public void setWater(int value) {
        water = Math.max(0, Math.min(waterMax, value));
    }

    public int getWaterMax() {
        return waterMax;
    }

    public void setTemperature(float value) {
        temperature = value;
    }

    public void send2() {
    }
}
