// Stand-in for Applied Energistics 2's GridNode, written from this project's calls.
package appeng.me;

import appeng.api.networking.IGrid;
import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;

public class GridNode implements IGridNode {
    public final IGridHost machine;
    public final Grid grid;

    public GridNode(IGridHost machine) {
        this.machine = machine;
        this.grid = new Grid(this);
    }

    public IGrid getGrid() {
        return grid;
    }

    public IGridHost getMachine() {
        return machine;
    }
}
