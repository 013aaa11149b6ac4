// Stand-in for Forge 1.7.10's FakePlayerFactory (one fake player per profile), written from this project's calls.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.WorldServer;

public class FakePlayerFactory {
    private static final GameProfile MINECRAFT = new GameProfile(UUID.fromString("41C82C87-7AfB-4024-BA57-13D2C99CAE77"), "[Minecraft]");
    /**
     * Forge drops cached players when their world unloads; here none are ever removed.
     */
    private static final Map<GameProfile, FakePlayer> fakePlayers = new HashMap<>();

    public static FakePlayer getMinecraft(WorldServer world) {
        return get(world, MINECRAFT);
    }

    public static FakePlayer get(WorldServer world, GameProfile username) {
        return fakePlayers.computeIfAbsent(username, p -> new FakePlayer(world, p));
    }
}
