// Stand-in for MineTweaker 3's IEventHandler, written from this project's calls.
package minetweaker.util;

public interface IEventHandler<T> {
    void handle(T event);
}
