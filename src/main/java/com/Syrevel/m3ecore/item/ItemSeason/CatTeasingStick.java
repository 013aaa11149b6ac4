/*
 * Two shared stick items: BASIC with max damage 32 and ADVANCED with -1. Both hold one per stack,
 * render full 3D and use the same texture.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.item.ItemBase;

import cpw.mods.fml.common.registry.GameRegistry;

public class CatTeasingStick extends ItemBase {
    
    
    /**
     * Both are built when the class loads; register() must be called to add them to the game
     * registry under these names.
     */
    public static final CatTeasingStick BASIC = new CatTeasingStick("CatTeasingStick0",32);
    public static final CatTeasingStick ADVANCED = new CatTeasingStick("CatTeasingStick1",-1);

    public CatTeasingStick(String unlocalizedName,int durability) {
        super(unlocalizedName);
        
        func_77625_d(1);
        func_77664_n();
        func_77656_e(durability);
        func_111206_d("m3ecore:CatTeasingStick");
    }

    // 注册方法
    public static void register() {
        GameRegistry.registerItem(BASIC, "CatTeasingStick0");
        GameRegistry.registerItem(ADVANCED, "CatTeasingStick1");
    }
}
