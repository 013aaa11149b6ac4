// Stand-in for Botania's ConfigHandler, written from this project's calls; its static init registers the potions at those ids.
package vazkii.botania.common.core.handler;

import net.minecraft.potion.Potion;

public final class ConfigHandler {
    public static int potionIDEmptiness = 93;
    public static int potionIDBloodthirst = 94;

    static {
        new Potion(potionIDEmptiness, false, 0xFACFFF) {}.func_76390_b("botania.potion.emptiness");
        new Potion(potionIDBloodthirst, false, 0xC30000) {}.func_76390_b("botania.potion.bloodthirst");
    }
}
