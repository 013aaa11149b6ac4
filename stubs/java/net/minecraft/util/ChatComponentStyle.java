// Stand-in for Minecraft 1.7.10's ChatComponentStyle, written from this project's calls.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ChatComponentStyle implements IChatComponent {
    protected List<IChatComponent> field_150264_a = new ArrayList<>();
    private ChatStyle field_150263_b;

    /**
     * Siblings get no parent style here, so they inherit nothing from this component's style;
     * Minecraft's appendSibling and setChatStyle link each sibling's style to this one.
     */
    public IChatComponent func_150257_a(IChatComponent c) {
        field_150264_a.add(c);
        return this;
    }

    public List<IChatComponent> func_150253_a() {
        return field_150264_a;
    }

    public IChatComponent func_150258_a(String text) {
        return func_150257_a(new ChatComponentText(text));
    }

    public IChatComponent func_150255_a(ChatStyle s) {
        field_150263_b = s;
        return this;
    }

    public ChatStyle func_150256_b() {
        if (field_150263_b == null) field_150263_b = new ChatStyle();
        return field_150263_b;
    }

    public Iterator<IChatComponent> iterator() {
        List<IChatComponent> l = new ArrayList<>();
        l.add(this);
        for (IChatComponent c : field_150264_a) c.forEach(l::add);
        return l.iterator();
    }

    public final String func_150260_c() {
        StringBuilder sb = new StringBuilder();
        for (IChatComponent c : this) sb.append(c.func_150261_e());
        return sb.toString();
    }

    public final String func_150254_d() {
        StringBuilder sb = new StringBuilder();
        for (IChatComponent c : this) {
            sb.append(c.func_150256_b().func_150218_j()).append(c.func_150261_e());
            if (c.func_150256_b().func_150218_j().length() > 0) sb.append(EnumChatFormatting.RESET);
        }
        return sb.toString();
    }

    public String toString() {
        return func_150260_c();
    }
}
