// Stand-in for manametalmod's TileEntityAdvancedBrewing (mixin target), written from this project's calls.
package project.studio.manametalmod.produce.brewing;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.world.World;
import project.studio.manametalmod.MMM;
import project.studio.manametalmod.api.IItemHerbs;
import project.studio.manametalmod.magicenergy.MagicEnergy;
import project.studio.manametalmod.produce.Produce;
import project.studio.manametalmod.produce.ProduceCore;
import project.studio.manametalmod.tileentity.TileEntityInventoryBase;

public class TileEntityAdvancedBrewing extends TileEntityInventoryBase {
    public String TileName = "AdvancedBrewing";
    public ItemStack[] items = new ItemStack[8];
    public ItemStack[] itemFX = new ItemStack[5];
    public int mana;
    public int Star;
    public int time;
    public int useMoney;
    public int canStar;
    public int potionEXTimes;
    public final MagicEnergy energy = new MagicEnergy(10000);

    public ItemStack[] inventory() {
        return items;
    }

    public MagicEnergy getEnergy() {
        return energy;
    }

    public void tryAddMagic() {
        int n = Math.min(200 - mana, energy.getEnergy());
        if (n <= 0) return;
        energy.removeEnergy(n);
        mana += n;
    }

    public boolean testItem() {
        for (int i = 0; i < 8; i++) {
            if (!func_94041_b(i, items[i])) return false;
        }
        return true;
    }

    public void onOpen() {
        canStar = testItem() ? 1 : 0;
    }

    public void setUseMoney() {
        useMoney = Star == 1 ? 0 : canStar * 100;
    }

    public void setStart(World world, int x, int y, int z, EntityPlayer player) {
        if (Star == 1 || !testItem()) return;
        for (int i = 0; i < 5; i++) {
            itemFX[i] = items[i].func_77979_a(1);
            if (items[i].field_77994_a <= 0) items[i] = null;
        }
        Star = 1;
        time = 0;
        canStar = 0;
        potionEXTimes = player == null ? 0 : MMM.getEntityNBT(player).produce.getLV(Produce.Brewing);
        setUseMoney();
        func_70296_d();
    }

    public void func_145845_h() {
        if (Star != 1) {
            onOpen();
            return;
        }
        if (mana <= 0) tryAddMagic();
        if (mana > 0) {
            mana--;
            if (++time >= 400) {
                Star = 0;
                time = 0;
                setPotions();
                setUseMoney();
                func_70296_d();
            }
        }
    }

    public void setPotions() {
        NBTTagList list = new NBTTagList();
        for (ItemStack herb : itemFX) {
            if (herb == null || !(herb.func_77973_b() instanceof IItemHerbs)) continue;
            for (Object e : ((IItemHerbs) herb.func_77973_b()).getEffects(herb)) list.func_74742_a(new NBTTagString(e.toString()));
        }
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("Effects", list);
        tag.func_74768_a("EffectTime", (10 + potionEXTimes) * 20);
        for (int i = 5; i < 8; i++) {
            if (items[i] == null || items[i].func_77973_b() != ProduceCore.ManaPotionBottles) continue;
            ItemStack out = new ItemStack(ProduceCore.ItemAdvancedPotionE, items[i].field_77994_a, 0);
            out.func_77983_a("PotionEffects", tag);
            items[i] = out;
        }
        itemFX = new ItemStack[5];
    }

    public boolean func_94041_b(int slot, ItemStack stack) {
        if (stack == null) return false;
        if (slot < 5) return stack.func_77973_b() instanceof IItemHerbs;
        return stack.func_77973_b() == ProduceCore.ManaPotionBottles && stack.func_77960_j() == 1;
    }

    public int[] func_94128_d(int side) {
        return side == 0 ? new int[] { 5, 6, 7 } : new int[] { 0, 1, 2, 3, 4 };
    }

    public boolean func_102007_a(int slot, ItemStack item, int side) {
        return slot < 5 && func_94041_b(slot, item);
    }

    public boolean func_102008_b(int slot, ItemStack item, int side) {
        return slot >= 5 && item != null && item.func_77973_b() == ProduceCore.ItemAdvancedPotionE;
    }
}
