// Stand-in for Tainted Magic's TMFocusUpgrades, written from this project's calls.
package taintedmagic.common.items.wand.foci;

import thaumcraft.api.wands.FocusUpgradeType;

public class TMFocusUpgrades {
    public static final FocusUpgradeType persistent = new FocusUpgradeType(20, "persistent");
}
