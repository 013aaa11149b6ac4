// Stand-in for Minecraft 1.7.10's NBTBase, written from this project's calls.
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    public NBTBase copy() {
        return func_74737_b();
    }

    public boolean equals(Object o) {
        // Equality here compares type id and toString text, so compounds with equal entries added
        // in another order differ; Minecraft's compound compares entry sets.
        return o instanceof NBTBase && ((NBTBase) o).func_74732_a() == func_74732_a() && String.valueOf(o).equals(toString());
    }

    public int hashCode() {
        return toString().hashCode() ^ func_74732_a();
    }

    public abstract static class NBTPrimitive extends NBTBase {
        protected abstract Number value();

        public long func_150291_c() {
            return value().longValue();
        }

        public int func_150287_d() {
            return value().intValue();
        }

        public short func_150289_e() {
            return value().shortValue();
        }

        public byte func_150290_f() {
            return value().byteValue();
        }

        public double func_150286_g() {
            return value().doubleValue();
        }

        public float func_150288_h() {
            return value().floatValue();
        }
    }
}
