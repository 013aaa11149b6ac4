// Stand-in for CoFH Core's CoFHEnchantment, written from this project's calls.
package cofh.core.enchantment;

import java.util.ArrayList;
import java.util.List;

public class CoFHEnchantment {
    public static final List<String> registered = new ArrayList<>();

    public static void postInit() {
        registered.add("holding");
        registered.add("multishot");
    }
}
