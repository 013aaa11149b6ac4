// Stand-in for Waila's IWailaConfigHandler, written from this project's calls.
package mcp.mobius.waila.api;

public interface IWailaConfigHandler {
}
