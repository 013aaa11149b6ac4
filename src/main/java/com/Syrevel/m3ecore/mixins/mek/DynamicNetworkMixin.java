/*
 * Replaces how a Mekanism transmitter network computes its total capacity. Mean capacity times
 * transmitter count is formed as a double and clamped to Integer.MAX_VALUE before being stored as
 * an int.
 */
package com.Syrevel.m3ecore.mixins.mek;

import java.util.LinkedHashSet;

import mekanism.api.IClientTicker;
import mekanism.api.transmitters.DynamicNetwork;
import mekanism.api.transmitters.IGridTransmitter;
import mekanism.api.transmitters.INetworkDataHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = DynamicNetwork.class, remap = false)
public abstract class DynamicNetworkMixin<A, N extends DynamicNetwork<A, N>> implements IClientTicker, INetworkDataHandler {

    @Shadow
    public LinkedHashSet<IGridTransmitter<A, N>> transmitters;
    @Shadow
    protected int capacity;
    @Shadow
    protected double meanCapacity;

    @Shadow
    protected abstract void updateMeanCapacity();

    @Overwrite// prevent problem caused by cast dismissing the overflow
    public synchronized void updateCapacity() {
        // The mean must be refreshed first because the product below uses it.
        updateMeanCapacity();
        // For example, a mean of 100,000,000 across 30 transmitters gives 3,000,000,000, which
        // exceeds 2,147,483,647, so capacity becomes Integer.MAX_VALUE.
        if (this.meanCapacity * this.transmitters.size() > Integer.MAX_VALUE)
            this.capacity = Integer.MAX_VALUE;
        else
            this.capacity = (int) (this.meanCapacity * this.transmitters.size());
    }
}
