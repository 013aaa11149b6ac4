// Stand-in for Minecraft 1.7.10's IAttributeInstance, written from this project's calls.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.UUID;

public interface IAttributeInstance {
    IAttribute func_111123_a();

    double func_111125_b();

    void func_111128_a(double v);

    Collection<AttributeModifier> func_111130_a(int op);

    Collection<AttributeModifier> func_111122_c();

    AttributeModifier func_111127_a(UUID id);

    void func_111121_a(AttributeModifier m);

    void func_111124_b(AttributeModifier m);

    void func_142049_d();

    double func_111126_e();
}
