// Stand-in for Applied Energistics 2's IGridNode, written from this project's calls.
package appeng.api.networking;

public interface IGridNode {
    IGrid getGrid();

    IGridHost getMachine();
}
