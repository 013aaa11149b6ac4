// Stand-in for Applied Energistics 2's ICraftingProviderHelper, written from this project's calls.
package appeng.api.networking.crafting;

public interface ICraftingProviderHelper {
    void addCraftingOption(ICraftingMedium medium, ICraftingPatternDetails api);
}
