// Stand-in for Trivial Thoughts' ttConfig, written from this project's calls.
package snowdragon.trivialthoughts;

public class ttConfig {
    public static int HappyPacMan = 120;
}
