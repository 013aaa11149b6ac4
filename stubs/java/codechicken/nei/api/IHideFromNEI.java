// Stand-in for NEI's IHideFromNEI, written from this project's calls.
package codechicken.nei.api;

public interface IHideFromNEI {
}
