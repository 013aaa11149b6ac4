// Stand-in for Thaumcraft 4's CommonProxy (holds the player knowledge), written from this project's calls.
package thaumcraft.common;

import java.util.ArrayList;
import java.util.Map;
import thaumcraft.common.lib.research.PlayerKnowledge;

public class CommonProxy {
    public PlayerKnowledge playerKnowledge = new PlayerKnowledge();

    public Map<String, ArrayList<String>> getCompletedResearch() {
        return playerKnowledge.researchCompleted;
    }
}
