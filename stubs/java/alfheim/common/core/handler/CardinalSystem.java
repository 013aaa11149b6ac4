// Stand-in for Alfheim's CardinalSystem (Kotlin objects), written from this project's calls.
package alfheim.common.core.handler;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentTranslation;

public final class CardinalSystem {
    public static final class KnowledgeSystem {
        public static final KnowledgeSystem INSTANCE = new KnowledgeSystem();
        /**
         * Held only in memory here and lost on restart, while Alfheim saves each player's
         * knowledge.
         */
        public final Map<UUID, Set<Knowledge>> known = new HashMap<>();

        public void learn(EntityPlayerMP player, Knowledge kn, String message) {
            known.computeIfAbsent(player.func_110124_au(), k -> EnumSet.noneOf(Knowledge.class)).add(kn);
            if (message != null) player.func_145747_a(new ChatComponentTranslation(message));
        }

        public boolean know(EntityPlayer player, Knowledge kn) {
            Set<Knowledge> set = known.get(player.func_110124_au());
            return set != null && set.contains(kn);
        }

        public enum Knowledge {
            ABYSS_TRUTH
        }
    }
}
