// Stand-in for Thaumcraft 4's ResearchManager (research lists by player name; a .thaum file here holds one research key per line), written from this project's calls.
package thaumcraft.common.lib.research;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import thaumcraft.common.Thaumcraft;

public class ResearchManager {
    public static ArrayList<String> getResearchForPlayer(String playername) {
        return Thaumcraft.proxy.getCompletedResearch().get(playername);
    }

    public static ArrayList<String> getResearchForPlayerSafe(String playername) {
        return Thaumcraft.proxy.getCompletedResearch().get(playername);
    }

    public static boolean isResearchComplete(String playername, String key) {
        ArrayList<String> list = getResearchForPlayerSafe(playername);
        return list != null && list.contains(key);
    }

    /**
     * Thaumcraft reads these files as compressed NBT that also holds aspects, scans and warp; here
     * only the research list is filled.
     */
    public static boolean loadPlayerData(EntityPlayer player, File file1, File file2, boolean legacy) {
        List<String> lines = read(file1);
        if (lines == null) lines = read(file2);
        ArrayList<String> research = new ArrayList<>();
        if (lines != null) {
            for (String line : lines) if (!line.trim().isEmpty()) research.add(line.trim());
        }
        Thaumcraft.proxy.getCompletedResearch().put(player.func_70005_c_(), research);
        return lines != null;
    }

    private static List<String> read(File file) {
        try {
            return file != null && file.isFile() ? Files.readAllLines(file.toPath()) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
