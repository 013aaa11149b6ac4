package com.Syrevel.m3ecore;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.BeforeAll;

/**
 * Starts the mod once per test JVM the way the start does (agent, Mixin, FML stand-in), and builds
 * stand-in worlds and players for the tests.
 */
public abstract class TestBase {

    protected static MinecraftServer server;

    @BeforeAll
    static void start() {
        Launch.boot();
        if (server == null) server = new MinecraftServer();
    }

    protected static WorldServer world(int dimension) {
        return new WorldServer(server, dimension);
    }

    protected static EntityPlayerMP player(World world, String name) {
        EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        world.func_72838_d(player);
        return player;
    }
}
