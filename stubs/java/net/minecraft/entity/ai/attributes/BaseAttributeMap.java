// Stand-in for Minecraft 1.7.10's BaseAttributeMap, written from this project's calls.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseAttributeMap {
    protected final Map<String, IAttributeInstance> byName = new LinkedHashMap<>();

    public IAttributeInstance func_111151_a(IAttribute a) {
        return byName.get(a.func_111108_a());
    }

    public IAttributeInstance func_111150_b(IAttribute a) {
        if (byName.containsKey(a.func_111108_a())) throw new IllegalArgumentException("Attribute is already registered!");
        IAttributeInstance i = new ModifiableAttributeInstance(this, a);
        byName.put(a.func_111108_a(), i);
        return i;
    }
}
