// Stand-in for Forge 1.7.10's Configuration (reads and writes .cfg files in Forge's format), written from this project's calls.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class Configuration {
    public static final String CATEGORY_GENERAL = "general";
    public static final String COMMENT_SEPARATOR = "##########################################################################################################";
    private final TreeMap<String, ConfigCategory> categories = new TreeMap<>();
    public final File file;
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        load();
    }

    public void load() {
        categories.clear();
        changed = false;
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        if (!file.exists()) return;
        try (BufferedReader r = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            ConfigCategory cat = null;
            Property.Type listType = null;
            String listName = null;
            List<String> list = null;
            for (String raw; (raw = r.readLine()) != null; ) {
                String line = raw.trim();
                if (list != null) {
                    if (line.equals(">")) {
                        cat.put(listName, new Property(listName, list.toArray(new String[0]), listType));
                        list = null;
                    } else if (!line.isEmpty()) {
                        list.add(line);
                    }
                    continue;
                }
                if (line.isEmpty() || line.startsWith("#")) continue;
                // Unlike Forge, braces do not nest here: an inner block becomes a top-level
                // category, and the first closing brace ends it, so later lines of the outer block
                // are skipped.
                if (line.endsWith("{")) {
                    String name = unquote(line.substring(0, line.length() - 1).trim());
                    cat = categories.computeIfAbsent(name, ConfigCategory::new);
                } else if (line.equals("}")) {
                    cat = null;
                } else if (cat != null && line.endsWith("<")) {
                    String head = line.substring(0, line.length() - 1).trim();
                    int c = head.indexOf(':');
                    listType = c == 1 ? Property.Type.tryParse(head.charAt(0)) : Property.Type.STRING;
                    listName = unquote(c == 1 ? head.substring(2) : head);
                    list = new ArrayList<>();
                } else if (cat != null) {
                    int eq = line.indexOf('=');
                    if (eq < 0) continue;
                    String head = line.substring(0, eq).trim();
                    Property.Type t = head.length() > 1 && head.charAt(1) == ':' ? Property.Type.tryParse(head.charAt(0)) : Property.Type.STRING;
                    String name = unquote(head.length() > 1 && head.charAt(1) == ':' ? head.substring(2) : head);
                    cat.put(name, new Property(name, line.substring(eq + 1), t));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Error loading " + file, e);
        }
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    public void save() {
        try {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            try (BufferedWriter w = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
                w.write("# Configuration file" + System.lineSeparator() + System.lineSeparator());
                for (ConfigCategory c : categories.values()) c.write(w);
            }
            changed = false;
            for (ConfigCategory c : categories.values()) c.resetChangedState();
        } catch (IOException e) {
            throw new RuntimeException("Error saving " + file, e);
        }
    }

    public boolean hasChanged() {
        if (changed) return true;
        for (ConfigCategory c : categories.values()) if (c.hasChanged()) return true;
        return false;
    }

    public ConfigCategory getCategory(String name) {
        ConfigCategory c = categories.get(name);
        // A dotted name stays one category here; Forge splits it into parent and child categories.
        if (c == null) {
            c = new ConfigCategory(name);
            categories.put(name, c);
            changed = true;
        }
        return c;
    }

    public boolean hasCategory(String name) {
        return categories.containsKey(name);
    }

    public boolean hasKey(String category, String key) {
        ConfigCategory c = categories.get(category);
        return c != null && c.containsKey(key);
    }

    public Set<String> getCategoryNames() {
        return java.util.Collections.unmodifiableSet(new java.util.TreeSet<>(categories.keySet()));
    }

    public void setCategoryComment(String category, String comment) {
        getCategory(category).setComment(comment);
    }

    private Property get(String category, String key, String def, String comment, Property.Type type) {
        ConfigCategory cat = getCategory(category);
        Property p = cat.get(key);
        // A stored property is replaced here when its list form differs from the request, where
        // Forge keeps it. A null default gives a property with a null value, where Forge returns
        // null.
        if (p == null || p.isList()) {
            p = new Property(key, def, type);
            p.setValue(def);
            cat.put(key, p);
        }
        p.comment = comment;
        return p;
    }

    private Property getList(String category, String key, String[] def, String comment, Property.Type type) {
        ConfigCategory cat = getCategory(category);
        Property p = cat.get(key);
        if (p == null || !p.isList()) {
            p = new Property(key, def, type);
            p.setValues(def);
            cat.put(key, p);
        }
        p.comment = comment;
        return p;
    }

    public Property get(String category, String key, int def) {
        return get(category, key, def, null);
    }

    public Property get(String category, String key, int def, String comment) {
        Property p = get(category, key, Integer.toString(def), comment, Property.Type.INTEGER);
        if (!p.isIntValue()) p.setValue(Integer.toString(def));
        return p;
    }

    public Property get(String category, String key, boolean def) {
        return get(category, key, def, null);
    }

    public Property get(String category, String key, boolean def, String comment) {
        Property p = get(category, key, Boolean.toString(def), comment, Property.Type.BOOLEAN);
        if (!p.isBooleanValue()) p.setValue(Boolean.toString(def));
        return p;
    }

    /**
     * Unlike the int and boolean overloads, and unlike Forge, a stored value that is not a number
     * is kept rather than reset to the default.
     */
    public Property get(String category, String key, double def, String comment) {
        return get(category, key, Double.toString(def), comment, Property.Type.DOUBLE);
    }

    public Property get(String category, String key, String def) {
        return get(category, key, def, null);
    }

    public Property get(String category, String key, String def, String comment) {
        return get(category, key, def, comment, Property.Type.STRING);
    }

    public Property get(String category, String key, String[] def) {
        return get(category, key, def, null);
    }

    public Property get(String category, String key, String[] def, String comment) {
        return getList(category, key, def, comment, Property.Type.STRING);
    }

    public int getInt(String name, String category, int def, int min, int max, String comment) {
        Property p = get(category, name, def);
        p.setLanguageKey(name);
        p.comment = comment + " [range: " + min + " ~ " + max + ", default: " + def + "]";
        p.setMinValue(min);
        p.setMaxValue(max);
        int v = p.getInt(def);
        return v < min ? min : Math.min(v, max);
    }

    public float getFloat(String name, String category, float def, float min, float max, String comment) {
        // Forge also sets the language key and range on this property; here only the comment is
        // set.
        Property p = get(category, name, Float.toString(def), null, Property.Type.STRING);
        p.comment = comment + " [range: " + min + " ~ " + max + ", default: " + def + "]";
        float v = (float) p.getDouble(def);
        return Math.max(min, Math.min(max, v));
    }

    public boolean getBoolean(String name, String category, boolean def, String comment) {
        Property p = get(category, name, def);
        p.setLanguageKey(name);
        p.comment = comment + " [default: " + def + "]";
        return p.getBoolean(def);
    }

    public String getString(String name, String category, String def, String comment) {
        Property p = get(category, name, def);
        p.setLanguageKey(name);
        p.comment = comment + " [default: " + def + "]";
        return p.getString();
    }

    public String[] getStringList(String name, String category, String[] def, String comment) {
        Property p = get(category, name, def);
        p.setLanguageKey(name);
        p.comment = comment + " [default: " + Arrays.toString(def) + "]";
        return p.getStringList();
    }
}
