// Stand-in for Applied Energistics 2's AECableType, written from this project's calls.
package appeng.api.util;

public enum AECableType {
    NONE, GLASS, COVERED, SMART, DENSE
}
