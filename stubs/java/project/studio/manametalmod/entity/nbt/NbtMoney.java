// Stand-in for manametalmod's NbtMoney, written from this project's calls.
package project.studio.manametalmod.entity.nbt;

import java.util.HashMap;
import java.util.Map;
import project.studio.manametalmod.items.ItemCoinSpecial;

public class NbtMoney {
    public long money;
    public final Map<ItemCoinSpecial.CoinTypes, Integer> special = new HashMap<>();

    public void addMoney(long amount) {
        money += amount;
    }

    public void addMoneySpecial(int amount, ItemCoinSpecial.CoinTypes type) {
        special.merge(type, amount, Integer::sum);
    }
}
