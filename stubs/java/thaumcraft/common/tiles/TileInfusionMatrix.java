// Stand-in for Thaumcraft 4's TileInfusionMatrix: craftingStart matches the centre pedestal (two below) and the item pedestals around against the infusion recipes, then each 10 ticks one component is used up and the output lands on the centre pedestal.
package thaumcraft.common.tiles;

import java.util.ArrayList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.crafting.InfusionRecipe;

public class TileInfusionMatrix extends TileEntity {
    public static final int CYCLE = 10;
    public boolean active = false;
    public boolean crafting = false;
    public int craftCount = 0;
    public ItemStack recipeOutput;
    public int[] componentPositions = new int[0];

    private TilePedestal pedestal(int x, int y, int z) {
        TileEntity te = field_145850_b.func_147438_o(x, y, z);
        return te instanceof TilePedestal ? (TilePedestal) te : null;
    }

    /**
     * No essentia is drawn, no instability builds and the active flag is never checked, whereas
     * Thaumcraft's matrix needs an altar activated by wand and pulls the recipe's essentia.
     */
    public void craftingStart(EntityPlayer player) {
        if (field_145850_b == null || crafting) return;
        TilePedestal centre = pedestal(field_145851_c, field_145848_d - 2, field_145849_e);
        if (centre == null || centre.func_70301_a(0) == null) return;
        ArrayList<ItemStack> components = new ArrayList<>();
        ArrayList<Integer> positions = new ArrayList<>();
        for (int dy = -4; dy <= 0; dy++) {
            for (int dx = -8; dx <= 8; dx++) {
                for (int dz = -8; dz <= 8; dz++) {
                    if (dx == 0 && dz == 0 && dy == -2) continue;
                    TilePedestal p = pedestal(field_145851_c + dx, field_145848_d + dy, field_145849_e + dz);
                    if (p == null || p.func_70301_a(0) == null) continue;
                    components.add(p.func_70301_a(0));
                    positions.add(field_145851_c + dx);
                    positions.add(field_145848_d + dy);
                    positions.add(field_145849_e + dz);
                }
            }
        }
        for (Object o : ThaumcraftApi.craftingRecipes) {
            if (o instanceof InfusionRecipe && ((InfusionRecipe) o).matches(components, centre.func_70301_a(0), field_145850_b, player)) {
                recipeOutput = ((InfusionRecipe) o).recipeOutput.func_77946_l();
                componentPositions = positions.stream().mapToInt(Integer::intValue).toArray();
                craftCount = 0;
                crafting = true;
                func_70296_d();
                return;
            }
        }
    }

    @Override
    public void func_145845_h() {
        if (!crafting || field_145850_b == null || field_145850_b.field_72995_K) return;
        if (++craftCount % CYCLE != 0) return;
        int step = craftCount / CYCLE - 1;
        if (step * 3 < componentPositions.length) {
            TilePedestal p = pedestal(componentPositions[step * 3], componentPositions[step * 3 + 1], componentPositions[step * 3 + 2]);
            if (p == null || p.func_70301_a(0) == null) {
                crafting = false;
            } else {
                p.func_70298_a(0, 1);
            }
            func_70296_d();
            return;
        }
        TilePedestal centre = pedestal(field_145851_c, field_145848_d - 2, field_145849_e);
        if (centre != null) centre.func_70299_a(0, recipeOutput);
        crafting = false;
        recipeOutput = null;
        componentPositions = new int[0];
        func_70296_d();
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        active = tag.func_74767_n("active");
        crafting = tag.func_74767_n("crafting");
        craftCount = tag.func_74762_e("craftCount");
        componentPositions = tag.func_74759_k("components");
        recipeOutput = tag.func_74764_b("output") ? ItemStack.func_77949_a(tag.func_74775_l("output")) : null;
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        tag.func_74757_a("active", active);
        tag.func_74757_a("crafting", crafting);
        tag.func_74768_a("craftCount", craftCount);
        tag.func_74783_a("components", componentPositions);
        if (recipeOutput != null) tag.func_74782_a("output", recipeOutput.func_77955_b(new NBTTagCompound()));
    }
}
