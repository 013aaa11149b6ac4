// Stand-in for Minecraft 1.7.10's PlayerControllerMP (button clicks reach the server player's open container), written from this project's calls.
package net.minecraft.client.multiplayer;

import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerControllerMP {
    private final Minecraft field_78776_a;

    public PlayerControllerMP(Minecraft mc) {
        field_78776_a = mc;
    }

    public void func_78756_a(int windowId, int button) {
        EntityPlayerMP p = NetworkRegistry.serverPlayerFor(field_78776_a.field_71439_g);
        if (p.field_71070_bA.field_75152_c == windowId) {
            p.field_71070_bA.func_75140_a(p, button);
            p.field_71070_bA.func_75142_b();
        }
    }
}
