// Stand-in for Trivial Thoughts' main class, written from this project's calls.
package snowdragon.trivialthoughts;

import java.util.Random;

public class TrivialThoughts {
    public static Random ran = new Random();
}
