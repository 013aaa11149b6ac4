// Stand-in for Minecraft 1.7.10's I18n (same table as StatCollector), written from this project's calls.
package net.minecraft.client.resources;

import net.minecraft.util.StringTranslate;

public class I18n {
    public static String func_135052_a(String key, Object... args) {
        return StringTranslate.func_74808_a().func_74803_a(key, args);
    }
}
