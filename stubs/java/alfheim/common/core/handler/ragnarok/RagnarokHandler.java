// Stand-in for Alfheim's RagnarokHandler (Kotlin object), written from this project's calls.
package alfheim.common.core.handler.ragnarok;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public final class RagnarokHandler {
    public static final int WINTER_LENGTH;
    public static final RagnarokHandler INSTANCE;

    static {
        WINTER_LENGTH = 1728000;
        INSTANCE = new RagnarokHandler();
    }

    private boolean winter, summer, ginnungagap, noSunAndMoon;

    private RagnarokHandler() {
    }

    public boolean getWinter() {
        return winter;
    }

    public void setWinter(boolean value) {
        winter = value;
    }

    public boolean getSummer() {
        return summer;
    }

    public void setSummer(boolean value) {
        summer = value;
    }

    public boolean getGinnungagap() {
        return ginnungagap;
    }

    public void setGinnungagap(boolean value) {
        ginnungagap = value;
    }

    public boolean getNoSunAndMoon() {
        return noSunAndMoon;
    }

    public void setNoSunAndMoon(boolean value) {
        noSunAndMoon = value;
    }

    public boolean canBringBackSunAndMoon() {
        return noSunAndMoon && !winter && !summer;
    }

    public void addMadness(EntityPlayerMP player) {
        NBTTagCompound data = player.getEntityData();
        data.func_74768_a("madness", data.func_74762_e("madness") + 1);
    }

    public void trySpawn(World world, List<Pair<String, Integer>> idList, double px, double pz) {
        for (Pair<String, Integer> pair : idList) {
            for (int i = 0; i < pair.getSecond(); i++) {
                Entity entity = EntityList.func_75620_a(pair.getFirst(), world);
                if (entity == null) continue;
                entity.func_70107_b(px, world.func_72825_h((int) px, (int) pz), pz);
                world.func_72838_d(entity);
            }
        }
    }

    public int doNotBetrayTheEnd(World world, double px, double pz) {
        int type = world.field_73012_v.nextInt(3);
        List<Pair<String, Integer>> ids = new ArrayList<>();
        ids.add(new Pair<>("Enderman", type + 1));
        trySpawn(world, ids, px, pz);
        return type;
    }
}
