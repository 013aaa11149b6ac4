/*
 * Registers mixin configuration names with the late-mixin loader and decides, for each name,
 * whether it should be queued. A static map from config file name to a BooleanSupplier is filled
 * once when the class initialises. getMixinConfigs reports the keys in insertion order, and
 * shouldMixinConfigQueue evaluates the matching supplier when the loader asks. The mod-presence
 * suppliers call Forge's Loader only when they are evaluated, not while the map is being built.
 */
package com.Syrevel.m3ecore.mixins;

import cpw.mods.fml.common.Loader;

import io.github.tox1cozz.mixinbooterlegacy.ILateMixinLoader;
import io.github.tox1cozz.mixinbooterlegacy.LateMixin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@LateMixin
public class M3ELateMixinLoader implements ILateMixinLoader {
    public static final Logger LOG = LogManager.getLogger("M3E");
    public static final String LOG_PREFIX = "[M3E] ";
    /**
     * LinkedHashMap keeps the registration order below for getMixinConfigs. A second put with the
     * same name replaces the earlier condition.
     */
    private static final Map<String, BooleanSupplier> MIXIN_CONFIGS = new LinkedHashMap<>();
    static {
        // Core
        addMixinCFG("mixins.m3ecore.json");

        // Each modded entry is queued only when its mod ID is loaded, whereas the core config
        // above always is.
        addModdedMixinCFG("mixins.m3ecore.tips.json", "tips");

        addModdedMixinCFG("mixins.m3ecore.ae2fc.json", "ae2fc");
        addModdedMixinCFG("mixins.m3ecore.botania.json", "Botania");
        addModdedMixinCFG("mixins.m3ecore.mek.json", "Mekanism");
        addModdedMixinCFG("mixins.m3ecore.ae2wct.json", "ae2wct");
        addModdedMixinCFG("mixins.m3ecore.ae2.json", "appliedenergistics2");

        // General
        addModdedMixinCFG("mixins.m3ecore.tc4.json", "Thaumcraft");
        addModdedMixinCFG("mixins.m3ecore.alfheim.json", "alfheim");
        addModdedMixinCFG("mixins.m3ecore.Avaritia.json", "Avaritia");
        addModdedMixinCFG("mixins.m3ecore.trt.json", "trivialthoughts");
        addModdedMixinCFG("mixins.m3ecore.salisarcana.json", "salisarcana");
        addModdedMixinCFG("mixins.m3ecore.taintedmagic.json", "TaintedMagic");
        addModdedMixinCFG("mixins.m3ecore.te4.json", "CoFHCore");
        addModdedMixinCFG("mixins.m3ecore.ForgeMicroblock.json", "ForgeMicroblock");
        addModdedMixinCFG("mixins.m3ecore.ForgottenRelics.json", "ForgottenRelics");
        addModdedMixinCFG("mixins.m3ecore.asjcore.json", "asjpatcher");
        addModdedMixinCFG("mixins.m3ecore.ttinkerer.json", "ThaumicTinkerer");
        addModdedMixinCFG("mixins.m3ecore.reccomplex.json", "reccomplex");
    }

    private static boolean modLoaded(String modID) {
        return Loader.isModLoaded(modID);
    }

    private static void addModdedMixinCFG(String mixinConfig, String modID) {
        // The lambda captures modID and asks Loader on every evaluation, so the result reflects
        // the mod list at query time.
        MIXIN_CONFIGS.put(mixinConfig, () -> modLoaded(modID));
    }

    private static void addModdedMixinCFG(String mixinConfig, String modID, String... modIDs) {
        // All of the IDs must be loaded. With no extra IDs, allMatch on an empty stream is true,
        // so this reduces to the single-ID check.
        MIXIN_CONFIGS.put(mixinConfig, () -> modLoaded(modID) && Arrays.stream(modIDs).allMatch(Loader::isModLoaded));
    }

    private static void addMixinCFG(String mixinConfig) {
        MIXIN_CONFIGS.put(mixinConfig, () -> true);
    }

    private static void addMixinCFG(String mixinConfig, BooleanSupplier conditions) {
        MIXIN_CONFIGS.put(mixinConfig, conditions);
    }

    public List<String> getMixinConfigs() {
        // Returns a fresh list, so a caller changing it leaves the map untouched.
        return new ArrayList<>(MIXIN_CONFIGS.keySet());
    }

    public boolean shouldMixinConfigQueue(String mixinConfig) {
        BooleanSupplier supplier = MIXIN_CONFIGS.get(mixinConfig);
        // A name never registered here is rejected with a warning instead of throwing.
        if (supplier == null) {
            LOG.warn(LOG_PREFIX + "Mixin config {} is not found in config map! It will never be loaded.", mixinConfig);
            return false;
        } else {
            return supplier.getAsBoolean();
        }
    }
}
