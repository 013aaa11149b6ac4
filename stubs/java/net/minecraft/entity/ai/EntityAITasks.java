// Stand-in for Minecraft 1.7.10's EntityAITasks (keeps its task list), written from this project's calls.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

public class EntityAITasks {
    public final List<EntityAITaskEntry> field_75782_a = new ArrayList<>();

    public void func_75776_a(int priority, EntityAIBase task) {
        field_75782_a.add(new EntityAITaskEntry(priority, task));
    }

    /**
     * Unlike the game, ignores priority and mutex bits and never calls a start or reset method.
     */
    public void func_75774_a() {
        for (EntityAITaskEntry e : new ArrayList<>(field_75782_a)) {
            if (e.field_75733_a.func_75250_a()) e.field_75733_a.func_75246_d();
        }
    }

    public class EntityAITaskEntry {
        public final EntityAIBase field_75733_a;
        public final int field_75731_b;

        public EntityAITaskEntry(int priority, EntityAIBase task) {
            field_75731_b = priority;
            field_75733_a = task;
        }
    }
}
