// Stand-in for Minecraft 1.7.10's RegistryNamespaced (names "domain:name" and int ids), written from this project's calls.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RegistryNamespaced<V> implements Iterable<V> {
    public final Map<String, V> byName = new LinkedHashMap<>();
    public final Map<V, String> names = new HashMap<>();
    public final Map<Integer, V> byId = new HashMap<>();
    public final Map<V, Integer> ids = new HashMap<>();
    public int nextId;

    public RegistryNamespaced(int firstId) {
        nextId = firstId;
    }

    public static String ns(String name) {
        return name.indexOf(':') < 0 ? "minecraft:" + name : name;
    }

    public void func_148756_a(int id, String name, V obj) {
        // A negative id means the next free id in this stub, and the real addObject has no such
        // case.
        if (id < 0) id = nextId;
        nextId = Math.max(nextId, id + 1);
        name = ns(name);
        byName.put(name, obj);
        names.put(obj, name);
        byId.put(id, obj);
        ids.put(obj, id);
    }

    public int add(String name, V obj) {
        int id = nextId;
        func_148756_a(id, name, obj);
        return id;
    }

    public V func_82594_a(String name) {
        return name == null ? null : byName.get(ns(name));
    }

    public String func_148750_c(Object obj) {
        return names.get(obj);
    }

    public boolean func_148741_d(String name) {
        return byName.containsKey(ns(name));
    }

    public int func_148757_b(Object obj) {
        Integer i = ids.get(obj);
        return i == null ? -1 : i;
    }

    public V func_148754_a(int id) {
        return byId.get(id);
    }

    public Set<String> func_148742_b() {
        return byName.keySet();
    }

    /**
     * Iterates in name registration order, while the real registry iterates by ascending id.
     */
    public Iterator<V> iterator() {
        return byName.values().iterator();
    }
}
