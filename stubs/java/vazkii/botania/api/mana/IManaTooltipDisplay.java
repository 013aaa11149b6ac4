// Stand-in for Botania's IManaTooltipDisplay, written from this project's calls.
package vazkii.botania.api.mana;

public interface IManaTooltipDisplay {
}
