// Stand-in for Mekanism's IClientTicker, written from this project's calls.
package mekanism.api;

public interface IClientTicker {
}
