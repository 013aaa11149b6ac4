// Stand-in for manametalmod's IMagicEffect (one effect: type and value), written from this project's calls.
package project.studio.manametalmod.magic.magicItem;

public class IMagicEffect {
    public final MagicItemType type;
    public final float value;

    public IMagicEffect(MagicItemType type, float value) {
        this.type = type;
        this.value = value;
    }
}
