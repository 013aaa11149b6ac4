// Stand-in for Applied Energistics 2's MENetworkEvent, written from this project's calls.
package appeng.api.networking.events;

public class MENetworkEvent {
}
