// Stand-in for Minecraft 1.7.10's AttributeModifier, written from this project's calls.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final double amount;
    private final int operation;
    private final String name;
    private final UUID id;
    private boolean saved = true;

    public AttributeModifier(String name, double amount, int op) {
        this(UUID.randomUUID(), name, amount, op);
    }

    /**
     * No checks here; the game rejects an empty name and an operation outside 0 to 2.
     */
    public AttributeModifier(UUID id, String name, double amount, int op) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = op;
    }

    public UUID func_111167_a() {
        return id;
    }

    public int func_111169_c() {
        return operation;
    }

    public double func_111164_d() {
        return amount;
    }

    public boolean equals(Object o) {
        return o instanceof AttributeModifier m && id.equals(m.id);
    }

    public int hashCode() {
        return id.hashCode();
    }
}
