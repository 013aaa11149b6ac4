// Stand-in for Applied Energistics 2's IGridCache, written from this project's calls.
package appeng.api.networking;

public interface IGridCache {
}
