// Stand-in for Thaumcraft 4's Config (potion id of Warp Ward, whose potion it registers), written from this project's calls.
package thaumcraft.common.config;

import net.minecraft.potion.Potion;

public class Config {
    public static int potionWarpWardID = 43;
    public static Potion potionWarpWard = Potion.field_76425_a[potionWarpWardID] != null ? Potion.field_76425_a[potionWarpWardID]
            : new Potion(potionWarpWardID, false, 0x9370DB) {}.func_76390_b("potion.warpward");
}
