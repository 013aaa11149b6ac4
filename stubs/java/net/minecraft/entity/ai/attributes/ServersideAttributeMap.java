// Stand-in for Minecraft 1.7.10's ServersideAttributeMap, written from this project's calls.
package net.minecraft.entity.ai.attributes;

public class ServersideAttributeMap extends BaseAttributeMap {
}
