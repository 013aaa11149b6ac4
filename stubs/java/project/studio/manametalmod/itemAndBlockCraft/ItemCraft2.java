// Stand-in for manametalmod's ItemCraft2 (crafting materials: dusts, ores), written from this project's calls.
package project.studio.manametalmod.itemAndBlockCraft;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import project.studio.manametalmod.items.MMMItems;

public class ItemCraft2 {
    public static final String[] DUSTS = { "dustBiliha", "dustYamagata", "dustTitan", "dustRainbowSteel", "dustOrichalcum", "dustRosite",
        "dustPreciousIron", "dustSoulGold", "dustStartleSilver", "dustAdamantine", "dustMithril", "dustMysteriousIron", "dustSoulSteel",
        "dustHolyCopper", "dustNetherite", "dustMysteriousSoul", "dustGoslarda", "dustRainbowOpal", "dustEnergyCrystal", "dustLunaStone",
        "dustAntimony", "dustManaDragonCrystal", "dustManaSpiritSteel", "dustManaEnderCrystal" };
    public static final String[] BLOCKS = { "BlockYellowCluster", "BlockVineBlue", "oreMeteorite" };
    public static final Item ItemUltimateSoulGem = MMMItems.item(new Item(), "ItemUltimateSoulGem");

    static {
        for (String name : DUSTS) MMMItems.item(new Item(), name);
        for (String name : BLOCKS) MMMItems.block(new Block(Material.field_151576_e) {}, name);
    }
}
