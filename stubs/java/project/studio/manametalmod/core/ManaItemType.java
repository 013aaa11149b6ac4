// Stand-in for manametalmod's ManaItemType enum (only the constants this project names), written from its calls.
package project.studio.manametalmod.core;

public enum ManaItemType {
    Anklet, Antiquities, Belt, Bracelet, Brewing, Brooch, Cloak, CookingKnife, Core, Earring, Forging, Glasses,
    Gloves, Hairpin, KitchenKnife, Medal, Mirror, Necklace, Needle, Pearl, Pet_items, Ring, Scarf, Shoulder,
    Special, Tattoo, Wrist
}
