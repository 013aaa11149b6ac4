// Stand-in for Wireless Crafting Terminal's INetworkInfo, written from this project's calls.
package net.p455w0rd.wirelesscraftingterminal.core.sync.network;

public interface INetworkInfo {
}
