// Stand-in for Minecraft 1.7.10's Container, written from this project's calls.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List field_75153_a = new ArrayList();
    public List field_75151_b = new ArrayList();
    public int field_75152_c;
    protected List field_75149_d = new ArrayList();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(null);
        return slot;
    }

    public void func_75132_a(ICrafting c) {
        if (field_75149_d.contains(c)) throw new IllegalArgumentException("Listener already listening");
        field_75149_d.add(c);
        c.func_71110_a(this, func_75138_a());
        func_75142_b();
    }

    public List func_75138_a() {
        List l = new ArrayList();
        for (Object s : field_75151_b) l.add(((Slot) s).func_75211_c());
        return l;
    }

    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack now = ((Slot) field_75151_b.get(i)).func_75211_c();
            ItemStack old = (ItemStack) field_75153_a.get(i);
            if (!ItemStack.func_77989_b(old, now)) {
                old = now == null ? null : now.func_77946_l();
                field_75153_a.set(i, old);
                for (Object c : field_75149_d) ((ICrafting) c).func_71111_a(this, i, old);
            }
        }
    }

    public boolean func_75140_a(EntityPlayer player, int id) {
        return false;
    }

    public Slot func_75139_a(int i) {
        return (Slot) field_75151_b.get(i);
    }

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot s = func_75139_a(index);
        return s != null ? s.func_75211_c() : null;
    }

    public void func_75134_a(EntityPlayer player) {
        net.minecraft.entity.player.InventoryPlayer inv = player.field_71071_by;
        if (inv.func_70445_o() != null) {
            player.func_71019_a(inv.func_70445_o(), false);
            inv.func_70437_b(null);
        }
    }

    public void func_75130_a(IInventory inv) {
        func_75142_b();
    }

    public void func_75137_b(int id, int value) {
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int i = reverse ? end - 1 : start;
        if (stack.func_77985_e()) {
            while (stack.field_77994_a > 0 && (reverse ? i >= start : i < end)) {
                Slot slot = func_75139_a(i);
                ItemStack s = slot.func_75211_c();
                if (s != null && s.func_77973_b() == stack.func_77973_b() && (!stack.func_77981_g() || stack.func_77960_j() == s.func_77960_j())
                        && ItemStack.func_77970_a(stack, s)) {
                    int total = s.field_77994_a + stack.field_77994_a;
                    if (total <= stack.func_77976_d()) {
                        stack.field_77994_a = 0;
                        s.field_77994_a = total;
                        slot.func_75218_e();
                        moved = true;
                    } else if (s.field_77994_a < stack.func_77976_d()) {
                        stack.field_77994_a -= stack.func_77976_d() - s.field_77994_a;
                        s.field_77994_a = stack.func_77976_d();
                        slot.func_75218_e();
                        moved = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (stack.field_77994_a > 0) {
            i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = func_75139_a(i);
                if (slot.func_75211_c() == null && slot.func_75214_a(stack)) {
                    slot.func_75215_d(stack.func_77946_l());
                    slot.func_75218_e();
                    stack.field_77994_a = 0;
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }
}
