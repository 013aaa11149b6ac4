// Stand-in for Forge 1.7.10's ConfigCategory (a sorted map of properties), written from this project's calls.
package net.minecraftforge.common.config;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.TreeMap;

/**
 * Forge's ConfigCategory can also hold child categories under a parent; this stub has no children,
 * so every category is top-level.
 */
public class ConfigCategory extends TreeMap<String, Property> {
    private final String name;
    private String comment;
    boolean changed;

    public ConfigCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String c) {
        comment = c;
    }

    public boolean hasChanged() {
        if (changed) return true;
        for (Property p : values()) if (p.hasChanged()) return true;
        return false;
    }

    void resetChangedState() {
        changed = false;
        for (Property p : values()) p.resetChangedState();
    }

    private static String quote(String n) {
        return n.matches("[A-Za-z0-9._\\-]+") ? n : '"' + n + '"';
    }

    void write(BufferedWriter out) throws IOException {
        String nl = System.lineSeparator();
        if (comment != null && !comment.isEmpty()) {
            out.write(Configuration.COMMENT_SEPARATOR + nl);
            out.write("# " + name + nl);
            out.write("#--------------------------------------------------------------------------------------------------------#" + nl);
            for (String line : comment.split("\r?\n")) out.write("# " + line + nl);
            out.write(Configuration.COMMENT_SEPARATOR + nl + nl);
        }
        out.write(quote(name) + " {" + nl);
        int i = 0;
        for (Property p : values()) {
            if (p.comment != null && !p.comment.isEmpty()) {
                if (i != 0) out.write(nl);
                for (String line : p.comment.split("\r?\n")) out.write("    # " + line + nl);
            }
            if (p.isList()) {
                out.write("    " + p.getType().getID() + ":" + quote(p.getName()) + " <" + nl);
                for (String v : p.getStringList()) out.write("        " + v + nl);
                out.write("     >" + nl);
            } else {
                out.write("    " + p.getType().getID() + ":" + quote(p.getName()) + "=" + p.getString() + nl);
            }
            i++;
        }
        out.write("}" + nl + nl);
    }
}
