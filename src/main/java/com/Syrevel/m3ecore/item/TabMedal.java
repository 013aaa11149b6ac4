/*
 * One medal item whose damage value picks one of up to 200 variants, shown in its own creative tab
 * and built on the external mod's fashion base. Each variant's name and tooltip lines come from
 * translation keys built from the damage value. Title prefix and suffix both come from the shared
 * map, and are empty when it has no entry. The order of the static fields matters, and register()
 * adds the shared instance under the name Title.
 */
package com.Syrevel.m3ecore.item;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.api.IQualityItem;
import project.studio.manametalmod.api.ITitleItem;
import project.studio.manametalmod.api.Quality;
import project.studio.manametalmod.fashion.FashionType;
import project.studio.manametalmod.fashion.IFashionItem;
import project.studio.manametalmod.fashion.ItemFashionBase;

public class TabMedal extends ItemFashionBase implements ITitleItem, IQualityItem, IFashionItem {

    public static final int count = 200;
    public static final Int2ObjectMap<String> map = new Int2ObjectOpenHashMap<>();
    /**
     * Declared before tab_medal because the TabMedal constructor puts the item into this tab; if
     * the order were swapped, the constructor would see a null tab.
     */
    private static final CreativeTabs CreativeTab = new CreativeTabs("m3ecore_medal") {
        @Override
        public Item func_78016_d() {
            return tab_medal;
        }
    };

    public static TabMedal tab_medal = new TabMedal();

    public TabMedal() {
        super("title");
        func_77627_a(true);
        func_77625_d(1);
        func_77637_a(CreativeTab);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        // Each index from 0 to 199 whose name key exists gets a stack with that damage, so gaps in
        // the numbering just leave out those variants.
        for (int i = 0; i < count; ++i) {
            if (StatCollector.func_94522_b("item.tab_medal" + i + ".name"))
                list.add(new ItemStack(this, 1, i));
        }
    }

    @Override
    public String getTextTitle(ItemStack item) {
        return MMM.getTranslateText("item.tab_medal" + item.func_77960_j() + ".name");
    }

    @Override
    public String getTitle(ItemStack item) {
        // getTail reads the same map, so one entry appears both before and after the medal's name.
        return map.getOrDefault(item.func_77960_j(), "");
    }

    @Override
    public String getTail(ItemStack item) {
        return map.getOrDefault(item.func_77960_j(), "");
    }

    @Override
    public String func_77667_c(ItemStack item) {
        // For example, damage 12 gives item.tab_medal12; getTextTitle and the creative list add
        // .name to this form.
        return "item.tab_medal" + item.func_77960_j();
    }

	@Override
	public FashionType getType() {
		return FashionType.Medal;
	}

	@Override
	public boolean canEquipment(ItemStack item, EntityPlayer player, World world) {
		return super.canEquipment(item, player, world);
	}

	public void func_77624_a(ItemStack item, EntityPlayer player, List list, boolean par4) {
		list.add(getTitle(item) + getTextTitle(item) + getTail(item));
		// The order of the tests matters because values above 99 are also above 50. Damage below 7
		// uses kfz keys, above 99 uses zz, 51 to 99 uses gxz, and 7 to 50 uses hd with an extra
		// hd.zs line. For example, 60 fails the first two tests and lands in gxz.
		if (item.func_77960_j() < 7) {
			list.add(MMM.getTranslateText("kfz.tab_medal"));
			list.add(MMM.getTranslateText("kfz.name." + item.func_77960_j()));
		} else if (item.func_77960_j() > 99) {
			list.add(MMM.getTranslateText("zz.tab_medal"));
			list.add(MMM.getTranslateText("zz.name." + item.func_77960_j()));
		} else if (item.func_77960_j() > 50) {
			list.add(MMM.getTranslateText("gxz.tab_medal"));
			list.add(MMM.getTranslateText("gxz.name." + item.func_77960_j()));
		} else {
			list.add(MMM.getTranslateText("hd.tab_medal"));
			list.add(MMM.getTranslateText("hd.name." + item.func_77960_j()));
			list.add(MMM.getTranslateText("hd.zs." + item.func_77960_j()));
		}
		// The parent's tooltip lines go after the medal's own lines.
		super.func_77624_a(item, player, list, par4);
	}

	@Override
	public long getValue(ItemStack item) {
		return 100;
	}

	@Override
	public int TypeCount() {
		return count;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_77617_a(int par1) {
		// Every damage value shares the single icon loaded by func_94581_a.
		return this.field_77791_bV;
	}

	@Override
	public int func_77647_b(int par1) {
		return par1;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister par1IconRegister) {
		this.field_77791_bV = par1IconRegister.func_94245_a("m3ecore:tab_medal");
	}
	
	@Override
	public Quality getQuality(ItemStack item) {
			// Damage below 10 gives Create; every other value gives Legend.
			return item.func_77960_j() < 10 ? Quality.Create : Quality.Legend;
	}

	/**
	 * Call this on tab_medal so the registered item is the same one the tab shows.
	 */
	public void register() {
        GameRegistry.registerItem(this, "Title");
	}
}
