// Stand-in for Waila's mod class (its IMC receiver), written from this project's calls.
package mcp.mobius.waila;

import cpw.mods.fml.common.event.FMLInterModComms;
import mcp.mobius.waila.api.IWailaRegistrar;
import mcp.mobius.waila.api.impl.ModuleRegistrar;

public class Waila {
    public static void onIMC(FMLInterModComms.IMCMessage msg) {
        if (!msg.key.equalsIgnoreCase("register") || !msg.isStringMessage()) return;
        String name = msg.getStringValue();
        int dot = name.lastIndexOf('.');
        try {
            Class.forName(name.substring(0, dot)).getMethod(name.substring(dot + 1), IWailaRegistrar.class).invoke(null, ModuleRegistrar.instance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Waila callback " + name + " failed", e);
        }
    }
}
