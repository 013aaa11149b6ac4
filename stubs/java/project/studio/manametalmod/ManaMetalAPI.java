// Stand-in for manametalmod's ManaMetalAPI tables, written from this project's calls.
package project.studio.manametalmod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import project.studio.manametalmod.battle.BattleType;
import project.studio.manametalmod.core.Icommodity;

public class ManaMetalAPI {
    public static final Map<Item, BattleType> ItemAttackBalance = new HashMap<>();
    public static final Map<Item, Long> ItemMoney = new HashMap<>();
    public static final List<ItemStack> ArcheologyAwardsCommon = new ArrayList<>();
    public static final Map<Object, List<Icommodity>> ArcheologyAwards = new HashMap<>();
}
