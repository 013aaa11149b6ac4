// Stand-in for Applied Energistics 2's IRegistryContainer, written from this project's calls.
package appeng.api.features;

public interface IRegistryContainer {
}
