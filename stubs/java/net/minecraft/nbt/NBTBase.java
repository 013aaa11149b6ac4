// Stand-in for Minecraft 1.7.10's NBTBase, written from this project's calls.
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    public NBTBase copy() {
        return func_74737_b();
    }

    public boolean equals(Object o) {
        return o instanceof NBTBase && ((NBTBase) o).func_74732_a() == func_74732_a() && String.valueOf(o).equals(toString());
    }

    public int hashCode() {
        return toString().hashCode() ^ func_74732_a();
    }

    public abstract static class NBTPrimitive extends NBTBase {
        public abstract long func_150291_c();
        public abstract int func_150287_d();
        public abstract short func_150289_e();
        public abstract byte func_150290_f();
        public abstract double func_150286_g();
        public abstract float func_150288_h();
    }
}
