// Stand-in for MineTweaker 3's IItemStack, written from this project's calls.
package minetweaker.api.item;

public interface IItemStack {
    Object getInternal();
}
