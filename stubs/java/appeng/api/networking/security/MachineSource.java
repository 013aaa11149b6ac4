// Stand-in for Applied Energistics 2's MachineSource, written from this project's calls.
package appeng.api.networking.security;

public class MachineSource extends BaseActionSource {
    public final IActionHost via;

    public MachineSource(IActionHost v) {
        via = v;
    }
}
