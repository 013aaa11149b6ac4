/*
 * Checks how M3EConfig reads its config files, both the defaults written by the startup under
 * config/m3ecore and files written by hand into a temp directory. load writes one file, points
 * M3EConfig.m3eCoreConfigDir at the temp dir and runs init again. restore clears the awakening
 * weight maps and runs init again on the real directory, so each test starts from the defaults.
 */
package com.Syrevel.m3ecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import project.studio.manametalmod.instance_dungeon.IDungeonDifficult;
import thaumicenergistics.common.fluids.GaseousEssentia;

/** The config files the start writes under run/config, and files written by hand read the same way. */
class ConfigTest extends TestBase {

    @TempDir
    File dir;

    private void load(String file, String text) throws IOException {
        Files.writeString(new File(dir, file).toPath(), text);
        M3EConfig.m3eCoreConfigDir = dir;
        M3EConfig.init();
    }

    @AfterEach
    void restore() {
        // The weight maps are cleared before init because defaults are filled only into empty
        // categories, as s4 shows; without clearing, one test's weights would carry into the next.
        M3EConfig.M3E_Awakening_Suit_Weights.clear();
        M3EConfig.M3E_Advanced_Awakening_Suit_Weights.clear();
        M3EConfig.m3eCoreConfigDir = new File("config", "m3ecore");
        M3EConfig.init();
    }

    @Test
    void s3_mainCfgDefaultsClampAndDifficulties() throws IOException {
        assertTrue(Files.readString(Path.of("config/m3ecore/main.cfg")).contains("I:SuitMaxCount=5"));
        load("main.cfg", "general {\n I:SuitMaxCount=250\n}\ndifficulties {\n B:enableHard=false\n}\n");
        // 250 is clamped to 100, and disabling Hard leaves Easy enabled.
        assertEquals(100, M3EConfig.SuitMaxCount);
        assertFalse(M3EConfig.isDifficultyEnabled(IDungeonDifficult.HARD));
        assertTrue(M3EConfig.isDifficultyEnabled(IDungeonDifficult.EASY));
    }

    @Test
    void s4_awakeningDefaultsOnlyForEmptyCategories() throws IOException {
        M3EConfig.M3E_Awakening_Suit_Weights.clear();
        M3EConfig.M3E_Advanced_Awakening_Suit_Weights.clear();
        // The hand-written file fills only the basic category. The advanced category stays empty
        // and so receives the two default weights.
        load("awakening.cfg", "awakening {\n I:Wujin=7\n}\n");
        assertEquals(Map.of("Wujin", 7), M3EConfig.M3E_Awakening_Suit_Weights);
        assertEquals(Map.of("default_weight_1", 1, "default_weight_2", 3), M3EConfig.M3E_Advanced_Awakening_Suit_Weights);
    }

    @Test
    void s5_moneyMapSkipsEntriesWithoutOneColon() throws IOException {
        assertEquals(250000L, M3EConfig.TREASURE_BOWL_MONEY_MAP.get(100));
        // 400 has no colon and 1:2:3 has two, so both are skipped. The remaining entries replace
        // the default map, and firstKey shows the map is kept sorted by key.
        load("treasure_bowl.cfg", "treasure_bowl {\n S:moneyMap <\n 300:9\n 400\n 1:2:3\n 200:5\n >\n}\n");
        assertEquals(Map.of(200, 5L, 300, 9L), M3EConfig.TREASURE_BOWL_MONEY_MAP);
        assertEquals(200, M3EConfig.TREASURE_BOWL_MONEY_MAP.firstKey());
    }

    @Test
    void s6_thaumcraftDimensionList() throws IOException {
        assertTrue(M3EConfig.isThaumcraftDimensionDisabled(-105));
        assertFalse(M3EConfig.isThaumcraftDimensionDisabled(0));
        // The hand-written list replaces the default one, so -105 is no longer disabled, and the
        // non-number x is ignored.
        load("thaumcraft.cfg", "thaumcraft {\n S:disabledDimensions <\n 7\n x\n >\n}\n");
        assertTrue(M3EConfig.isThaumcraftDimensionDisabled(7));
        assertFalse(M3EConfig.isThaumcraftDimensionDisabled(-105));
    }

    @Test
    void s14_thaumicEnergisticsGasesRegisteredInPostInit() {
        assertFalse(GaseousEssentia.gasList.isEmpty());
    }
}
