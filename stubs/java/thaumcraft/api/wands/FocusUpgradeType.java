// Stand-in for Thaumcraft 4's FocusUpgradeType, written from this project's calls.
package thaumcraft.api.wands;

public class FocusUpgradeType {
    public static FocusUpgradeType[] types = new FocusUpgradeType[32];

    public static final FocusUpgradeType potency = new FocusUpgradeType(0, "potency");
    public static final FocusUpgradeType frugal = new FocusUpgradeType(1, "frugal");
    public static final FocusUpgradeType enlarge = new FocusUpgradeType(3, "enlarge");

    public final short id;
    public final String key;

    public FocusUpgradeType(int id, String key) {
        this.id = (short) id;
        this.key = key;
        types[id] = this;
    }
}
