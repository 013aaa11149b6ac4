// Stand-in for Mekanism's IGridTransmitter, written from this project's calls.
package mekanism.api.transmitters;

public interface IGridTransmitter<A, N extends DynamicNetwork<A, N>> {
    int getCapacity();
}
