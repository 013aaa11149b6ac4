// Stand-in for Thaumcraft 4's TileAlchemyFurnaceAdvanced (power turns into vis at a base speed), written from this project's mixin.
package thaumcraft.common.tiles;

import net.minecraft.tileentity.TileEntity;

public class TileAlchemyFurnaceAdvanced extends TileEntity {
    public int vis;
    public int maxVis = 500;
    public int power;
    public int maxPower = 500;
    public float progress;

    public void process() {
        if (power <= 0 || vis >= maxVis) return;
        float speed = 5.0f;
        power--;
        progress += speed;
        if (progress >= 100.0f) {
            progress = 0.0f;
            vis = Math.min(maxVis, vis + 10);
        }
    }

    @Override
    public void func_145845_h() {
        if (field_145850_b != null && !field_145850_b.field_72995_K) process();
    }
}
