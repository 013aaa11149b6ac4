// Stand-in for Pineapple Tips' TipsMain, written from this project's calls.
package club.someoneice.tips;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import cpw.mods.fml.common.Loader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import net.minecraft.client.gui.FontRenderer;

public class TipsMain {
    public static final List<String> TIPS = new ArrayList<>(Arrays.asList("tips.pineapple.0", "tips.pineapple.1", "tips.pineapple.2"));
    static int tickOfClientInRender = 0;
    static String tipHolder = "";
    static Random random = new Random();

    public static void preInit() throws IOException {
        readConfig();
    }

    private static void readConfig() throws IOException {
        File config = new File(Loader.instance().getConfigDir(), "PineappleTips.json");
        Gson gson = new Gson();
        if (config.isFile()) {
            List<String> read = gson.fromJson(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8), new TypeToken<List<String>>() {
            }.getType());
            TIPS.clear();
            if (read != null) TIPS.addAll(read);
        } else {
            Files.write(config.toPath(), gson.toJson(TIPS).getBytes(StandardCharsets.UTF_8));
        }
    }

    public static String getTipHolder() {
        return tipHolder;
    }

    public static void getAndDrawTip(FontRenderer font, int x, int y) {
        if (tipHolder.isEmpty() || ++tickOfClientInRender >= 200) {
            tickOfClientInRender = 0;
            tipHolder = TIPS.get(random.nextInt(TIPS.size()));
        }
        if (font != null) font.func_78276_b(tipHolder, x, y, 0xFFFFFF);
    }
}
