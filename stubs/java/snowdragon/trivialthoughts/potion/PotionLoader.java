// Stand-in for Trivial Thoughts' PotionLoader, written from this project's calls.
package snowdragon.trivialthoughts.potion;

import net.minecraft.potion.Potion;
import snowdragon.trivialthoughts.ttConfig;

public class PotionLoader {
    public static Potion HappyPacMan = new Potion(ttConfig.HappyPacMan, false, 0xFFE000) {
    }.func_76390_b("potion.trivialthoughts.HappyPacMan");
}
