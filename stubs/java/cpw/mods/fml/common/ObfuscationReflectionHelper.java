// Stand-in for FML 1.7.10's ObfuscationReflectionHelper, written from this project's calls.
package cpw.mods.fml.common;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
    private static Field find(Class<?> c, String... names) {
        for (String n : names) {
            try {
                Field f = c.getDeclaredField(n);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // try the next name
            }
        }
        // Throws a plain RuntimeException where FML throws its own UnableToFindFieldException.
        throw new RuntimeException("Unable to locate any field " + String.join(", ", names) + " on " + c.getName());
    }

    @SuppressWarnings("unchecked")
    public static <T, E> T getPrivateValue(Class<? super E> c, E instance, String... names) {
        try {
            return (T) find(c, names).get(instance);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
