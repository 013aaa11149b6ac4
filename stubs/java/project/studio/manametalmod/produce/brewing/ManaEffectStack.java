// Stand-in for manametalmod's ManaEffectStack (a brewing effect with its count), written from this project's calls.
package project.studio.manametalmod.produce.brewing;

public class ManaEffectStack {
    public final BrewingEffects effects;
    public int count;

    public ManaEffectStack(BrewingEffects effects, int count) {
        this.effects = effects;
        this.count = count;
    }

    public BrewingEffects getEffects() {
        return effects;
    }

    public int getCount() {
        return count;
    }
}
