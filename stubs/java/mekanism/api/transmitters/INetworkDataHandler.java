// Stand-in for Mekanism's INetworkDataHandler, written from this project's calls.
package mekanism.api.transmitters;

public interface INetworkDataHandler {
}
