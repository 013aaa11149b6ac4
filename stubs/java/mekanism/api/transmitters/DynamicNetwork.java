// Stand-in for Mekanism's DynamicNetwork, written from this project's calls.
package mekanism.api.transmitters;

import java.util.LinkedHashSet;
import mekanism.api.IClientTicker;

public abstract class DynamicNetwork<A, N extends DynamicNetwork<A, N>> implements IClientTicker, INetworkDataHandler {
    public LinkedHashSet<IGridTransmitter<A, N>> transmitters = new LinkedHashSet<>();
    protected int capacity = 0;
    protected double meanCapacity = 0;

    public int getCapacity() {
        return capacity;
    }

    public double getMeanCapacity() {
        return meanCapacity;
    }

    protected void updateMeanCapacity() {
        double sum = 0;
        for (IGridTransmitter<A, N> t : transmitters) sum += t.getCapacity();
        meanCapacity = transmitters.isEmpty() ? 0 : sum / transmitters.size();
    }

    public synchronized void updateCapacity() {
        updateMeanCapacity();
        capacity = (int) meanCapacity * transmitters.size();
    }
}
