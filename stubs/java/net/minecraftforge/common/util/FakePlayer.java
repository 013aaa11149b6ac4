// Stand-in for Forge 1.7.10's FakePlayer, written from this project's calls.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;

/**
 * Forge's FakePlayer also turns ticking and death into no-ops; this stub does not.
 */
public class FakePlayer extends EntityPlayerMP {
    public FakePlayer(WorldServer world, GameProfile name) {
        super(world.func_73046_m(), world, name, new ItemInWorldManager(world));
    }

    public void func_145747_a(IChatComponent msg) {
    }

    public boolean func_70097_a(DamageSource src, float amount) {
        return false;
    }

    public boolean func_70003_b(int level, String cmd) {
        return false;
    }
}
