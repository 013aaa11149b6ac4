/*
 * Defines a multi-damage wand accessory whose six variants are described by the shared static
 * customList, one entry per damage value. That list drives the creative listing, tooltips and
 * enchanting checks here, and ItemToolWandMagicM3E reads it to apply accessory bonuses. Enchanting
 * writes two distinct random spells and a negative value into a fresh tag, and the tooltip reads
 * them back.
 */
package com.Syrevel.m3ecore.item.Telum;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.inventory.ContainerWandFX;
import project.studio.manametalmod.items.ItemToolWandMagic;
import project.studio.manametalmod.items.ItemWandAccessories;

public class ItemWandAccessoriesM3E extends ItemWandAccessories {

	/**
	 * Static and shared by every instance; the index is the damage value, so damage 0 is cap and
	 * damage 5 is gem.
	 */
	public static final List<WandAccessoriesData> customList = new ObjectArrayList<>();

	public ItemWandAccessoriesM3E() {
		super();
		// Each construction appends six entries to the static list; with a single instance the
		// list holds exactly six.
		initializeCustomList();
		this.func_77655_b("itemWandAccessoriesM3E");
	}

	private void initializeCustomList() {
		// All six entries carry zero attack and zero data values, so the tooltip shows 0 and 0%
		// for cap, handle and core.
		customList.add(new WandAccessoriesData(ContainerWandFX.WandAccessoriesType.cap, 0, 0f, 0.0f, 0f));
		customList.add(new WandAccessoriesData(ContainerWandFX.WandAccessoriesType.handle, 0, 0f, 0.0f, 0f));
		customList.add(new WandAccessoriesData(ContainerWandFX.WandAccessoriesType.core, 0, 0f, 0.0f, 0f));
		customList.add(new WandAccessoriesData(ContainerWandFX.WandAccessoriesType.book, 0, 0f, 0.0f, 0f));
		customList.add(new WandAccessoriesData(ContainerWandFX.WandAccessoriesType.scroll, 0, 0f, 0.0f, 0f));
		customList.add(new WandAccessoriesData(ContainerWandFX.WandAccessoriesType.gem, 0, 0f, 0.0f, 0f));
	}

	@Override
	public void func_150895_a(Item item, CreativeTabs tab, List list) {
		// Adds one stack per list entry, counting damage up from 0.
		for (int a = 0; a < customList.size(); ++a) {
			list.add(new ItemStack(item, 1, a));
		}
	}

	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister reg) {
        // The icon count is fixed at six, matching one construction's entries; textures are named
        // by index 0 to 5.
        this.icons = new IIcon[6];
		for (int a = 0; a < 6; ++a) {
			this.icons[a] = reg.func_94245_a("m3ecore:itemWandAccessoriesM3E_" + a);
		}
	}

	@SideOnly(Side.CLIENT)
	public IIcon func_77617_a(int i) {
		// Damage values outside the icon array get a null icon.
		if (i >= 0 && i < this.icons.length) {
			return this.icons[i];
		}
		return null;
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {

		// Damage values past the end of the list get no tooltip lines at all.
		if (stack.func_77960_j() < customList.size()) {
	        WandAccessoriesData data = customList.get(stack.func_77960_j());
			ItemToolWandMagic.WandSpell spell0 = get(stack, 0);
			ItemToolWandMagic.WandSpell spell1 = get(stack, 1);

			tooltip.add(EnumChatFormatting.WHITE + MMM.getTranslateText("ItemWandAccessoriesM3E.lore"));

			switch (data.type) {
			case cap:
				tooltip.add(EnumChatFormatting.YELLOW + MMM.getTranslateText("manaItem.magicAttack:") + data.attack);
				break;
			case handle:
				// 增加魔法输出
				tooltip.add(EnumChatFormatting.YELLOW + MMM.getTranslateText("manaItem.magicAttack:")
						+ (int) MMM.getFloat(data.data1 * 100) + "%");
				break;
			case core:
				// 增加魔法每次挥动消耗,增加魔法伤害
				tooltip.add(EnumChatFormatting.YELLOW
						+ MMM.getTranslateText("ItemWandAccessories.MagicWand.usemana").replaceAll("%MP",
								(int) MMM.getFloat(data.data1 * 100) + "%"));
				tooltip.add(EnumChatFormatting.YELLOW + MMM.getTranslateText("manaItem.magicAttack:") + data.attack);
				break;
			case book:
				// Book, gem and scroll show their two spell lines only when get returns a spell
				// for both slots; otherwise a no-data line shows.
				if (spell0 != null && spell1 != null) {
					int attack = stack.func_77978_p().func_74762_e("WandSpellAttack");
					tooltip.add(EnumChatFormatting.YELLOW + MMM.getTranslateText("item.weapon.effects.wand.spell." + spell0.ordinal())
							+ MMM.getTranslateText("manaItem.magicAttack") + "+" + attack);
					tooltip.add(EnumChatFormatting.YELLOW + MMM.getTranslateText("item.weapon.effects.wand.spell." + spell1.ordinal())
							+ MMM.getTranslateText("manaItem.magicAttack") + "-" + attack);
				} else {
					tooltip.add(EnumChatFormatting.WHITE + MMM.getTranslateText("ItemWandAccessories.nodata.lore"));
				}

				break;
			case gem:
			case scroll:
				// For a stored value of 0.25, the first spell reads +25% and the second -25%.
				if (spell0 != null && spell1 != null) {
					NBTTagCompound tag = stack.func_77978_p();
					float attack = tag.func_74760_g("WandSpellAttackData");
					tooltip.add(EnumChatFormatting.YELLOW + MMM.getTranslateText("item.weapon.effects.wand.spell." + spell0.ordinal())
							+ MMM.getTranslateText("manaItem.magicAttack") + "+" + (int) MMM.getFloat(attack * 100) + "%");
					tooltip.add(EnumChatFormatting.YELLOW + MMM.getTranslateText("item.weapon.effects.wand.spell." + spell1.ordinal())
							+ MMM.getTranslateText("manaItem.magicAttack") + "-" + (int) MMM.getFloat(attack * 100) + "%");
				} else {
					tooltip.add(EnumChatFormatting.WHITE + MMM.getTranslateText("ItemWandAccessories.nodata.lore"));
				}

				break;
			default:
				break;
			}
		}

	}

	public void enchantments(ItemStack item, EntityPlayer player, World world, int x, int y, int z, int type) {
        if (item.func_77960_j() < customList.size()) {
            WandAccessoriesData data = customList.get(item.func_77960_j());
            NBTTagCompound tag = new NBTTagCompound();
            // Draws two spells uniformly and redraws the second until it differs, so WandSpell
            // needs at least two values or the loop never ends.
            ItemToolWandMagic.WandSpell spell0 = ItemToolWandMagic.WandSpell.values()[world.field_73012_v.nextInt(ItemToolWandMagic.WandSpell.values().length)];
            ItemToolWandMagic.WandSpell spell1 = ItemToolWandMagic.WandSpell.values()[world.field_73012_v.nextInt(ItemToolWandMagic.WandSpell.values().length)];
            while (spell0 == spell1) {
                spell1 = ItemToolWandMagic.WandSpell.values()[world.field_73012_v.nextInt(ItemToolWandMagic.WandSpell.values().length)];
            }
            tag.func_74768_a("WandSpell0", spell0.ordinal());
            tag.func_74768_a("WandSpell1", spell1.ordinal());
            // Books get a flat -100, and gems and scrolls a -1.0 multiplier value; other types get
            // only the spell entries, and the new tag replaces any existing one.
            if (data.type == ContainerWandFX.WandAccessoriesType.book) {
                tag.func_74768_a("WandSpellAttack", -100);
            } else if (data.type == ContainerWandFX.WandAccessoriesType.gem || data.type == ContainerWandFX.WandAccessoriesType.scroll) {
                tag.func_74776_a("WandSpellAttackData", -1.0F);
            }
            item.func_77982_d(tag);
        }
    }

	public boolean can_enchantments(ItemStack item, EntityPlayer player, World world, int x, int y, int z) {
        if (item.func_77960_j() < customList.size()) {
            WandAccessoriesData data = customList.get(item.func_77960_j());
            // Only book, gem and scroll stacks with no tag qualify, and since enchantments always
            // sets a tag, each such stack can be enchanted once.
            return (data.type == ContainerWandFX.WandAccessoriesType.book || data.type == ContainerWandFX.WandAccessoriesType.gem || data.type == ContainerWandFX.WandAccessoriesType.scroll) && !item.func_77942_o();
        } else {
            return false;
        }
    }
}
