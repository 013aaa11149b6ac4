// Stand-in for MineTweaker 3's MineTweakerAPI, written from this project's calls.
package minetweaker;

import java.util.ArrayList;
import java.util.List;

public class MineTweakerAPI {
    public static final List<Class<?>> registeredClasses = new ArrayList<>();
    public static final List<String> log = new ArrayList<>();

    /**
     * Only records the class; MineTweaker also registers its annotated ZenScript members.
     */
    public static void registerClass(Class<?> annotatedClass) {
        registeredClasses.add(annotatedClass);
    }

    public static void logInfo(String message) {
        log.add(message);
        System.out.println("[MineTweaker] " + message);
    }
}
