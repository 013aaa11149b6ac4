// Stand-in for manametalmod's ManaMetalModRoot (one per entity, see MMM.getEntityNBT), written from this project's calls.
package project.studio.manametalmod.entity.nbt;

public class ManaMetalModRoot {
    public final NbtMagic mana = new NbtMagic();
    public final NbtCareer carrer = new NbtCareer();
    public final NbtMoney money = new NbtMoney();
    public final NbtItem item = new NbtItem();
    public final NbtEntityData ManaEntityData = new NbtEntityData();
    public final NbtProduce produce = new NbtProduce();
    public final NbtSpecialization specialization = new NbtSpecialization();
    public final NbtBaubles baubles = new NbtBaubles();
}
