// Stand-in for Thaumcraft 4's PlayerKnowledge (research and sticky warp per player name), written from this project's calls.
package thaumcraft.common.lib.research;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PlayerKnowledge {
    public Map<String, ArrayList<String>> researchCompleted = new HashMap<>();
    public Map<String, Integer> warpSticky = new HashMap<>();

    public void addWarpSticky(String username, int amount) {
        warpSticky.merge(username, amount, Integer::sum);
    }
}
