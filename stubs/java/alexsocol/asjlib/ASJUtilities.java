// Stand-in for ASJLib's ASJUtilities, written from this project's calls.
package alexsocol.asjlib;

import java.util.Random;

public final class ASJUtilities {
    public static int randInBounds(int min, int max, Random rand) {
        return min + rand.nextInt(max - min + 1);
    }
}
