// Stand-in for Minecraft 1.7.10's ChatComponentTranslation (text from StatCollector), written from this project's calls.
package net.minecraft.util;

public class ChatComponentTranslation extends ChatComponentStyle {
    private final String field_150276_d;
    private final Object[] field_150277_e;

    public ChatComponentTranslation(String key, Object... args) {
        field_150276_d = key;
        field_150277_e = args;
    }

    public String func_150261_e() {
        Object[] a = new Object[field_150277_e.length];
        // Component arguments become plain text here, while the real class keeps them as styled
        // child components.
        for (int i = 0; i < a.length; i++) a[i] = field_150277_e[i] instanceof IChatComponent c ? c.func_150260_c() : field_150277_e[i];
        return StatCollector.func_74837_a(field_150276_d, a);
    }

    public ChatComponentTranslation func_150259_f() {
        ChatComponentTranslation c = new ChatComponentTranslation(field_150276_d, field_150277_e.clone());
        c.func_150255_a(func_150256_b());
        for (IChatComponent s : func_150253_a()) c.func_150257_a(s.func_150259_f());
        return c;
    }
}
