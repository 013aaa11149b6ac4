// Stand-in for LWJGL 2's Keyboard (key codes; a test may set keys down), written from this project's calls.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard {
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_BACK = 14;
    public static final int KEY_TAB = 15;
    public static final int KEY_RETURN = 28;
    public static final int KEY_LCONTROL = 29;
    public static final int KEY_LSHIFT = 42;
    public static final int KEY_RSHIFT = 54;
    public static final int KEY_NUMPADENTER = 156;
    public static final Set<Integer> down = new HashSet<>();
    private static boolean repeat;

    public static void enableRepeatEvents(boolean enable) {
        repeat = enable;
    }

    public static boolean isKeyDown(int key) {
        return down.contains(key);
    }
}
