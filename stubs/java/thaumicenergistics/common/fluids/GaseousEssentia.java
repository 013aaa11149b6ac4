// Stand-in for Thaumic Energistics' GaseousEssentia (one gas per aspect, kept in gasList), written from this project's calls.
package thaumicenergistics.common.fluids;

import java.util.ArrayList;
import java.util.List;
import thaumcraft.api.aspects.Aspect;

public class GaseousEssentia {
    public static final List<GaseousEssentia> gasList = new ArrayList<>();
    public final Aspect aspect;
    public final String name;

    public GaseousEssentia(Aspect aspect) {
        this.aspect = aspect;
        this.name = "thaumicenergistics.gas.essentia." + aspect.getTag();
    }

    public static void registerGases() {
        if (!gasList.isEmpty()) return;
        for (Aspect aspect : Aspect.aspects.values()) gasList.add(new GaseousEssentia(aspect));
    }
}
