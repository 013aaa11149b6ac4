// Stand-in for Applied Energistics 2's BaseActionSource, written from this project's calls.
package appeng.api.networking.security;

public class BaseActionSource {
}
