// Stand-in for Botania's IManaPool, written from this project's calls.
package vazkii.botania.api.mana;

public interface IManaPool {
    int getCurrentMana();

    void recieveMana(int mana);
}
