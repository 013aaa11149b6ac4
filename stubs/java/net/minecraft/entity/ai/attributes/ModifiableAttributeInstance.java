// Stand-in for Minecraft 1.7.10's ModifiableAttributeInstance, written from this project's calls.
package net.minecraft.entity.ai.attributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double base;

    /**
     * The map is ignored; the game keeps it and notifies it on each change so watched values sync.
     */
    public ModifiableAttributeInstance(BaseAttributeMap map, IAttribute a) {
        attribute = a;
        base = a.func_111110_b();
    }

    public IAttribute func_111123_a() {
        return attribute;
    }

    public double func_111125_b() {
        return base;
    }

    public void func_111128_a(double v) {
        base = v;
    }

    public Collection<AttributeModifier> func_111130_a(int op) {
        Collection<AttributeModifier> l = new ArrayList<>();
        for (AttributeModifier m : modifiers.values()) if (m.func_111169_c() == op) l.add(m);
        return l;
    }

    public Collection<AttributeModifier> func_111122_c() {
        return new ArrayList<>(modifiers.values());
    }

    public AttributeModifier func_111127_a(UUID id) {
        return modifiers.get(id);
    }

    public void func_111121_a(AttributeModifier m) {
        if (modifiers.containsKey(m.func_111167_a())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        modifiers.put(m.func_111167_a(), m);
    }

    public void func_111124_b(AttributeModifier m) {
        modifiers.remove(m.func_111167_a());
    }

    public void func_142049_d() {
        modifiers.clear();
    }

    /**
     * Recomputed on every call; the game caches this value until the base or a modifier changes.
     */
    public double func_111126_e() {
        double v = base;
        for (AttributeModifier m : func_111130_a(0)) v += m.func_111164_d();
        double r = v;
        for (AttributeModifier m : func_111130_a(1)) r += v * m.func_111164_d();
        for (AttributeModifier m : func_111130_a(2)) r *= 1.0D + m.func_111164_d();
        return attribute.func_111109_a(r);
    }
}
