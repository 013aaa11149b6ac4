/*
 * Replaces how the tips mod loads its tip list and throttles how often it picks a new tip.
 * readConfig appends tips from a JSON file in the config directory to the shared TIPS list, or
 * writes the current list out when no file exists. Before each getAndDrawTip call, the injected
 * hook decides whether to pick a random tip into tipHolder. It uses the wall-clock second, stored
 * in m3E_core$NOWTIME, and not the render tick count.
 */
package com.Syrevel.m3ecore.mixins.tips;

import club.someoneice.tips.TipsMain;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import cpw.mods.fml.common.Loader;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalTime;
import java.util.List;
import java.util.Random;

import net.minecraft.client.gui.FontRenderer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = TipsMain.class, remap = false)
public abstract class MixinTipsMain {
    @Shadow
    @Final
    public static List<String> TIPS;

    /**
     * Second of the minute (0 to 59) at which a tip was last picked, or null before the first
     * pick.
     */
    @Unique
    private static Integer m3E_core$NOWTIME = null;

    @Shadow
    static int tickOfClientInRender = 0;

    @Shadow
    static String tipHolder;

    @Shadow
    static Random random;

    /**
     * @reason config
     */
    @Overwrite
    private static void readConfig() throws IOException {
    	final File config = new File(Loader.instance().getConfigDir(), "PineappleTips.json");

        final Gson gson = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();
        final Type type = new TypeToken<List<String>>() {
        }.getType();

        // An existing file adds its tips after the entries already in TIPS, without removing
        // duplicates, and a JSON null adds nothing.
        if (config.isFile()) {
            String json = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
            List<String> loadedTips = gson.fromJson(json, type);
            if (loadedTips != null)
                TIPS.addAll(loadedTips);
        } else {
            // With no file, one is created holding the current TIPS as pretty-printed JSON, left
            // without HTML escaping so characters such as < stay literal.
            config.createNewFile();
            String json = gson.toJson(TIPS);
            Files.write(config.toPath(), json.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Unique
    private static boolean m3E_core$CanWork() {
        if (!tipHolder.isEmpty()) {
            // Once a tip is showing, a new pick is allowed only on a second divisible by 5 that
            // differs from the last pick's second. For example, the first call in second 10 picks
            // and later calls in that second are refused.
            if (m3E_core$NOWTIME == LocalTime.now().getSecond() || LocalTime.now().getSecond() % 5 != 0) {
                return false;
            }
        }
        m3E_core$NOWTIME = LocalTime.now().getSecond();
        return true;
    }

    @Inject(method = "getAndDrawTip", at = @At("HEAD"))
    private static void getAndDrawTipMixin(FontRenderer font, int x, int y, CallbackInfo ci) {
        tickOfClientInRender = 0;
        if (m3E_core$CanWork()) {
            // TIPS must be non-empty here, since Random.nextInt rejects a bound of zero.
            tipHolder = TIPS.get(random.nextInt(TIPS.size()));
        }
    }

}
