// Stand-in for Applied Energistics 2's ICraftingPatternDetails, written from this project's calls.
package appeng.api.networking.crafting;

import appeng.api.storage.data.IAEItemStack;

public interface ICraftingPatternDetails {
    IAEItemStack[] getInputs();

    IAEItemStack[] getOutputs();
}
