// Stand-in for Forge 1.7.10's config Property, written from this project's calls.
package net.minecraftforge.common.config;

public class Property {
    public enum Type {
        /**
         * Forge's Type also has COLOR and MOD_ID; with only four constants here, tryParse turns
         * their letters into STRING.
         */
        STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D');

        public final char id;

        Type(char id) {
            this.id = id;
        }

        public static Type tryParse(char c) {
            for (Type t : values()) if (t.id == c) return t;
            return STRING;
        }

        public char getID() {
            return id;
        }
    }

    private final String name;
    private String value;
    private String[] values;
    private final boolean isList;
    private final Type type;
    public String comment;
    private boolean changed;
    private String minValue, maxValue, languageKey;

    public Property(String name, String value, Type type) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.isList = false;
    }

    public Property(String name, String[] values, Type type) {
        this.name = name;
        this.values = values.clone();
        this.type = type;
        this.isList = true;
        this.value = "";
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public boolean isList() {
        return isList;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String c) {
        comment = c;
    }

    public Property setLanguageKey(String k) {
        languageKey = k;
        return this;
    }

    public Property setMinValue(int v) {
        minValue = String.valueOf(v);
        return this;
    }

    public Property setMaxValue(int v) {
        maxValue = String.valueOf(v);
        return this;
    }

    public String getString() {
        return value;
    }

    public int getInt() {
        return getInt(-1);
    }

    public int getInt(int def) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean isIntValue() {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public double getDouble(double def) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double getDouble() {
        return getDouble(0.0D);
    }

    public boolean isBooleanValue() {
        return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value);
    }

    public boolean getBoolean(boolean def) {
        return isBooleanValue() ? Boolean.parseBoolean(value) : def;
    }

    public boolean getBoolean() {
        return getBoolean(false);
    }

    public String[] getStringList() {
        return values;
    }

    public boolean hasChanged() {
        return changed;
    }

    void resetChangedState() {
        changed = false;
    }

    public void setValue(String v) {
        value = v;
        changed = true;
    }

    public void setValues(String[] v) {
        values = v.clone();
        changed = true;
    }

    public void set(String v) {
        setValue(v);
    }

    public void set(String[] v) {
        setValues(v);
    }

    public void set(int v) {
        setValue(Integer.toString(v));
    }

    public void set(boolean v) {
        setValue(Boolean.toString(v));
    }

    public void set(double v) {
        setValue(Double.toString(v));
    }
}
