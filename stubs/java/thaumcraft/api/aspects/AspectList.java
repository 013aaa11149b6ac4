// Stand-in for Thaumcraft 4's AspectList, written from this project's calls.
package thaumcraft.api.aspects;

import java.util.LinkedHashMap;

public class AspectList {
    public LinkedHashMap<Aspect, Integer> aspects = new LinkedHashMap<>();

    public AspectList add(Aspect aspect, int amount) {
        aspects.merge(aspect, amount, Integer::sum);
        return this;
    }

    public Aspect[] getAspects() {
        return aspects.keySet().toArray(new Aspect[0]);
    }

    public int getAmount(Aspect aspect) {
        return aspects.getOrDefault(aspect, 0);
    }
}
