// Stand-in for manametalmod's MagicItemType: effect ids 0-64 are its ordinals; names typeNN are invented where the code names none, the named ones placed by BaublesRegisterHander's paired tables.
package project.studio.manametalmod.magic.magicItem;

public enum MagicItemType {
    physicalAttack, magicAttack, type02, type03, type04, type05, magicDefense, type07,
    type08, type09, manaMax, type11, type12, type13, attackMultiplier, type15,
    type16, type17, type18, type19, type20, penetrate, type22, HP,
    type24, type25, type26, type27, type28, type29, type30, type31,
    type32, type33, type34, type35, type36, type37, type38, type39,
    type40, type41, type42, type43, type44, type45, type46, defenseMultiplier,
    type48, type49, type50, type51, type52, type53, type54, type55,
    type56, type57, type58, type59, type60, type61, type62, type63,
    type64
}
