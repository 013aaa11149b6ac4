// Stand-in for Minecraft 1.7.10's NBTTagCompound, written from this project's calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    /**
     * A LinkedHashMap keeps insertion order for key sets, copies and toString here; Minecraft's
     * compound uses a HashMap, whose iteration order is not insertion order.
     */
    public Map<String, NBTBase> tagMap = new LinkedHashMap<>();

    public byte func_74732_a() {
        return 10;
    }

    public NBTBase func_74737_b() {
        NBTTagCompound c = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) c.tagMap.put(e.getKey(), e.getValue().func_74737_b());
        return c;
    }

    public Set<String> func_150296_c() {
        return tagMap.keySet();
    }

    public void func_74782_a(String k, NBTBase v) {
        tagMap.put(k, v);
    }

    public void func_74774_a(String k, byte v) {
        tagMap.put(k, new NBTTagByte(v));
    }

    public void func_74777_a(String k, short v) {
        tagMap.put(k, new NBTTagShort(v));
    }

    public void func_74768_a(String k, int v) {
        tagMap.put(k, new NBTTagInt(v));
    }

    public void func_74772_a(String k, long v) {
        tagMap.put(k, new NBTTagLong(v));
    }

    public void func_74776_a(String k, float v) {
        tagMap.put(k, new NBTTagFloat(v));
    }

    public void func_74780_a(String k, double v) {
        tagMap.put(k, new NBTTagDouble(v));
    }

    /**
     * A null value is stored as is here; Minecraft's NBTTagString constructor throws
     * IllegalArgumentException on null.
     */
    public void func_74778_a(String k, String v) {
        tagMap.put(k, new NBTTagString(v));
    }

    public void func_74783_a(String k, int[] v) {
        tagMap.put(k, new NBTTagIntArray(v));
    }

    public void func_74757_a(String k, boolean v) {
        func_74774_a(k, (byte) (v ? 1 : 0));
    }

    public NBTBase func_74781_a(String k) {
        return tagMap.get(k);
    }

    public byte func_150299_b(String k) {
        NBTBase b = tagMap.get(k);
        return b == null ? 0 : b.func_74732_a();
    }

    public boolean func_74764_b(String k) {
        return tagMap.containsKey(k);
    }

    public boolean func_150297_b(String k, int type) {
        byte t = func_150299_b(k);
        return t == type || (type == 99 && t >= 1 && t <= 6);
    }

    private NBTBase.NBTPrimitive num(String k) {
        NBTBase b = tagMap.get(k);
        return b instanceof NBTBase.NBTPrimitive ? (NBTBase.NBTPrimitive) b : null;
    }

    public byte func_74771_c(String k) {
        NBTBase.NBTPrimitive p = num(k);
        return p == null ? 0 : p.func_150290_f();
    }

    public short func_74765_d(String k) {
        NBTBase.NBTPrimitive p = num(k);
        return p == null ? 0 : p.func_150289_e();
    }

    public int func_74762_e(String k) {
        NBTBase.NBTPrimitive p = num(k);
        return p == null ? 0 : p.func_150287_d();
    }

    public long func_74763_f(String k) {
        NBTBase.NBTPrimitive p = num(k);
        return p == null ? 0 : p.func_150291_c();
    }

    public float func_74760_g(String k) {
        NBTBase.NBTPrimitive p = num(k);
        return p == null ? 0 : p.func_150288_h();
    }

    public double func_74769_h(String k) {
        NBTBase.NBTPrimitive p = num(k);
        return p == null ? 0 : p.func_150286_g();
    }

    public String func_74779_i(String k) {
        NBTBase b = tagMap.get(k);
        return b instanceof NBTTagString ? ((NBTTagString) b).data : "";
    }

    public int[] func_74759_k(String k) {
        NBTBase b = tagMap.get(k);
        return b instanceof NBTTagIntArray ? ((NBTTagIntArray) b).data : new int[0];
    }

    public NBTTagCompound func_74775_l(String k) {
        NBTBase b = tagMap.get(k);
        return b instanceof NBTTagCompound ? (NBTTagCompound) b : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String k, int type) {
        NBTBase b = tagMap.get(k);
        if (b instanceof NBTTagList l && (l.func_74745_c() == 0 || l.func_150303_d() == type)) return l;
        return new NBTTagList();
    }

    public boolean func_74767_n(String k) {
        return func_74771_c(k) != 0;
    }

    public void func_82580_o(String k) {
        tagMap.remove(k);
    }

    public boolean func_82582_d() {
        return tagMap.isEmpty();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
