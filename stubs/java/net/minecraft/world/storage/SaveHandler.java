// Stand-in for Minecraft 1.7.10's SaveHandler (world folder with a players folder), written from this project's calls.
package net.minecraft.world.storage;

import java.io.File;

public class SaveHandler implements ISaveHandler, IPlayerFileData {
    private final File field_75770_b;
    private final File field_75771_c;

    public SaveHandler(File saves, String name) {
        field_75770_b = new File(saves, name);
        field_75771_c = new File(field_75770_b, "playerdata");
        field_75771_c.mkdirs();
    }

    public File func_75765_b() {
        return field_75770_b;
    }

    public IPlayerFileData func_75756_e() {
        return this;
    }

    public String[] func_75754_f() {
        String[] l = field_75771_c.list();
        return l == null ? new String[0] : l;
    }
}
