// Stand-in for Applied Energistics 2's ICraftingProvider, written from this project's calls.
package appeng.api.networking.crafting;

public interface ICraftingProvider extends ICraftingMedium {
    void provideCrafting(ICraftingProviderHelper craftingTracker);
}
