// Stand-in for Minecraft 1.7.10's Bootstrap (fills the vanilla block and item registries), written from this project's calls.
package net.minecraft.init;

public class Bootstrap {
    private static boolean done;

    public static void func_151354_b() {
        if (done) return;
        done = true;
        Blocks.field_150350_a.getClass();
        Items.field_151034_e.getClass();
    }
}
