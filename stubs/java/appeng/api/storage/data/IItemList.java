// Stand-in for Applied Energistics 2's IItemList, written from this project's calls.
package appeng.api.storage.data;

public interface IItemList<T> extends Iterable<T> {
    T findPrecise(T i);
}
