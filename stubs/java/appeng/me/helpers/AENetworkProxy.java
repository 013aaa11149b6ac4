// Stand-in for Applied Energistics 2's AENetworkProxy, written from this project's calls.
package appeng.me.helpers;

import appeng.api.networking.IGrid;
import appeng.api.networking.IGridNode;
import appeng.me.GridNode;
import java.util.EnumSet;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

public class AENetworkProxy {
    public final IGridProxyable gp;
    public final String nbtName;
    public final ItemStack visual;
    public final boolean worldNode;
    public EnumSet<ForgeDirection> validSides = EnumSet.noneOf(ForgeDirection.class);
    public NBTTagCompound data = new NBTTagCompound();
    private boolean ready;
    private GridNode node;

    public AENetworkProxy(IGridProxyable gp, String nbtName, ItemStack visual, boolean inWorld) {
        this.gp = gp;
        this.nbtName = nbtName;
        this.visual = visual;
        this.worldNode = inWorld;
    }

    public void setValidSides(EnumSet<ForgeDirection> sides) {
        validSides = EnumSet.copyOf(sides);
    }

    public IGridNode getNode() {
        // Builds the node on either side, while Applied Energistics 2 only creates it on the
        // server.
        if (node == null && ready) {
            node = new GridNode(gp);
            gp.gridChanged();
        }
        return node;
    }

    public IGrid getGrid() {
        IGridNode n = getNode();
        return n == null ? null : n.getGrid();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * No power or channel check, which Applied Energistics 2 takes from the node.
     */
    public boolean isActive() {
        return ready && node != null;
    }

    public void onReady() {
        ready = true;
        getNode();
    }

    public void invalidate() {
        ready = false;
        node = null;
    }

    public void onChunkUnload() {
        invalidate();
    }

    public void readFromNBT(NBTTagCompound tag) {
        data = tag.func_74775_l(nbtName);
    }

    public void writeToNBT(NBTTagCompound tag) {
        tag.func_74782_a(nbtName, data.func_74737_b());
    }
}
