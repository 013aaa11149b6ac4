/*
 * Defines a wand that, while held in use on the server, casts a spell and pays mana from the
 * player's stored data. Right-click either opens a GUI for sneaking wizards or starts the use, and
 * onUsingTick then does the work. Under the potionWand1 effect it drops ice balls on the targeted
 * entity. Otherwise it reads the element and spell from the stack's WandFX tag, adds attack from
 * accessories in the Items list, checks mana and spawns that spell's entities. Accessory bonuses
 * rely on ItemWandAccessoriesM3E.customList, indexed by each accessory's damage value, and all
 * costs pass through the halved getUseMana.
 */
package com.Syrevel.m3ecore.item.Telum;

import com.Syrevel.m3ecore.M3ECore;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.ManaMetalMod;
import project.studio.manametalmod.core.CareerCore;
import project.studio.manametalmod.core.Particle;
import project.studio.manametalmod.core.SpellItemType;
import project.studio.manametalmod.core.TargetHelp;
import project.studio.manametalmod.entity.nbt.ManaMetalModRoot;
import project.studio.manametalmod.entity.nbt.NbtSpecialization;
import project.studio.manametalmod.items.ItemToolWandMagic;
import project.studio.manametalmod.items.ItemWandAccessories;
import project.studio.manametalmod.magic.ManaElements;
import project.studio.manametalmod.mob.EntityMagicBallNew;
import project.studio.manametalmod.mob.EntityMagicStorm;
import project.studio.manametalmod.potion.PotionEffectM3;
import project.studio.manametalmod.potion.PotionM3;
import project.studio.manametalmod.spell.EventSpell;
import project.studio.manametalmod.spell.Spell;
import project.studio.manametalmod.spell.SpellData;
import project.studio.manametalmod.spell.SpellID;

public class ItemToolWandMagicM3E extends ItemToolWandMagic {

	/**
	 * Suffix for the translation keys the tooltip builds, such as M3E.Telum.<Name>.use.
	 */
	private final String Name;

	public ItemToolWandMagicM3E(String Name, int atk, Item.ToolMaterial ToolMaterial, int level) {
		super(Name, atk, ToolMaterial);

		this.Name = Name;
		// The level passed in becomes the level the player needs to use this wand.
		this.setNeedLV(level);
		this.func_111206_d("m3ecore:wizard");
		this.func_77637_a(M3ECore.CreativeTab);
		this.func_77664_n();
	}

	public ItemStack func_77659_a(ItemStack i, World w, EntityPlayer p) {

		// Sneaking opens GUI id 55 only for wizards and only on the server; sneaking non-wizards
		// get nothing, and the stack comes back unchanged either way.
		if (p.func_70093_af()) {
			if (CareerCore.getPlayerCarrer(p) == CareerCore.Wizard && !w.field_72995_K)
				p.openGui(ManaMetalMod.instance, 55, p.field_70170_p, (int) p.field_70165_t, (int) p.field_70163_u,
						(int) p.field_70161_v);
		} else {

			// Not sneaking starts item use for the full use duration, which is what makes
			// onUsingTick run.
			p.func_71008_a(i, this.func_77626_a(i));
		}

		return i;
	}

	public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
		tooltip.add(MMM.getTranslateText("M3E.Telum"));
		tooltip.add(MMM.getTranslateText("M3E.Telum." + Name + ".introduce"));
		tooltip.add(MMM.getTranslateText("M3E.Telum." + Name + ".introduce1"));
		tooltip.add(MMM.getTranslateText("M3E.Telum." + Name + ".use"));
	}

	public int getUseMana(ItemStack stack, WandSpell spell, ManaMetalModRoot nbt) {
		// Halves the parent's cost and truncates: a base cost of 25 becomes 12.
		return (int) (super.getUseMana(stack, spell, nbt) * 0.5f);
	}

	/**
	 * Runs only on the server and needs the player's mod data; c is the count passed on each tick,
	 * and casts key off c % 12.
	 */
	public void onUsingTick(ItemStack i, EntityPlayer p, int c) {
		if (!p.field_70170_p.field_72995_K) {
			ManaMetalModRoot nbt = MMM.getEntityNBT(p);
			if (nbt == null)
				return;

			if (PotionEffectM3.isPotion(nbt, PotionM3.potionWand1)) {

				// Counts of 72000 or more return before anything happens. In this branch only the
				// sound waits for every 12th count; a ball is spawned on every count that finds a
				// target.
				if (c < 72000) {
					if (c % 12 == 0) {
						p.field_70170_p.func_72956_a(p, MMM.getMODID() + ":ice2", 1.0F, 1.0F);
					}
				} else
					return;

				Spell spell = SpellData.getData(CareerCore.Wizard, SpellID.A201_IcicleCombo);

				Entity target = TargetHelp.getTargetEntityLife(p.field_70170_p, p, spell.aoe_range);
				if (target != null) {
					// Damage is the weapon attack for spell.weapon times the sum of the spell's
					// base attack and its per-level gain at level 1.
					int attack = (int) (EventSpell.getattack(spell.weapon, nbt.carrer,
							0.0F, p)
							* (spell.attack + EventSpell.getSpellLV2ToFloat(nbt.carrer, 1,
									spell.per_level_attack, 0)));
					EntityMagicBallNew ball = new EntityMagicBallNew(p.field_70170_p, p, attack, ManaElements.Ice,
							25, target);
					// The ball starts 8 blocks above the target and falls straight down at 1.2 per
					// tick.
					ball.field_70165_t = target.field_70165_t;
					ball.field_70163_u = target.field_70163_u + 8;
					ball.field_70161_v = target.field_70161_v;
					ball.field_70159_w = 0;
					ball.field_70181_x = -1.2F;
					ball.field_70179_y = 0;
					ball.particle = null;
					ball.setSize(1.5F);
					ball.sound = true;

					// Leads a moving target: a target moving 0.2 along x shifts the spawn point
					// 0.3 along x.
					ball.field_70165_t += target.field_70159_w * 1.5D;
					ball.field_70161_v += target.field_70179_y * 1.5D;

					// Lets the ball pass through blocks until it is 4 below the target's y.
					ball.penetrateY = (int) (target.field_70163_u - 4);
					ball.penetrateBlockYPos = true;
					ball.ImpactFX = false;
					// Picks one of four textures at random; the default label shares case 0.
					switch (p.field_70170_p.field_73012_v.nextInt(4)) {
					default:
					case 0:
						ball.setSpaceTextureID(8);
						break;
					case 1:
						ball.setSpaceTextureID(9);
						break;
					case 2:
						ball.setSpaceTextureID(12);
						break;
					case 3:
						ball.setSpaceTextureID(13);
						break;
					}
					p.field_70170_p.func_72838_d(ball);
				}
			} else {

				if (c < 72000) {
					if (c % 12 == 0) {
						World w = p.field_70170_p;

						// These defaults stay when the stack has no WandFX compound or the
						// compound lacks an int entry.
						ManaElements element = ManaElements.Magic;
						WandSpell spell = WandSpell.track;
						if (i.field_77990_d != null) {
							// Tags of the wrong type are ignored and the defaults stay.
							if (i.field_77990_d.func_150297_b("WandFX", Constants.NBT.TAG_COMPOUND)) {
								NBTTagCompound tagWandFX = i.field_77990_d.func_74775_l("WandFX");
								if (tagWandFX.func_150297_b("SetEme", Constants.NBT.TAG_INT)) {
									element = ManaElements.getElementsFromID(tagWandFX.func_74762_e("SetEme"));
								}

								if (tagWandFX.func_150297_b("SetSpells", Constants.NBT.TAG_INT)) {
									spell = WandSpell.values()[tagWandFX.func_74762_e("SetSpells")];
								}
							}
						}

						// Non-wizards always cast track with Magic, whatever the tag holds.
						if (CareerCore.getPlayerCarrer(p) != CareerCore.Wizard) {
							spell = WandSpell.track;
							element = ManaElements.Magic;
						}

						// accessoriesAttack sums flat bonuses, and accessoriesAttackData is a
						// multiplier that starts at 1.0 and is applied to that sum after the loop.
						int accessoriesAttack = 0;
						float accessoriesAttackData = 1.0F;

						int attack = (int) EventSpell.getattack(this.getWeaponType(), nbt.carrer, 0.0F, p);// 魔杖攻击力
						// The cost is the halved getUseMana for the chosen spell.
						int needmagic = this.getUseMana(i, spell, nbt);

						if (i.field_77990_d != null && i.field_77990_d.func_150297_b("Items", Constants.NBT.TAG_LIST)) {
							NBTTagList nbttaglist = i.field_77990_d.func_150295_c("Items", Constants.NBT.TAG_COMPOUND);
							for (int i1 = 0; i1 < nbttaglist.func_74745_c(); ++i1) {
								NBTTagCompound tempnbt = nbttaglist.func_150305_b(i1);

								ItemStack accitem = ItemStack.func_77949_a(tempnbt);
								if (accitem != null) {
									// Only accessories of this class are counted, each looked up
									// in customList by its damage value. Inside every case the
									// same instanceof test holds, so cap, handle, core and book
									// each add a flat 100, and gem and scroll each add 0.5 to the
									// multiplier.
									if (accitem.func_77973_b() instanceof ItemWandAccessoriesM3E) {
										ItemWandAccessories.WandAccessoriesData accessoryData = ItemWandAccessoriesM3E.customList
												.get(accitem.func_77960_j());
										switch (accessoryData.type) {
										case cap:
											if (accitem.func_77973_b() instanceof ItemWandAccessoriesM3E) {
												accessoriesAttack += 100;
												break;
											}
											accessoriesAttack += accessoryData.attack;
											break;
										case handle:
											if (accitem.func_77973_b() instanceof ItemWandAccessoriesM3E) {
												accessoriesAttack += 100;
												break;
											}
											accessoriesAttackData += accessoryData.data1;
											break;
										case core:
											if (accitem.func_77973_b() instanceof ItemWandAccessoriesM3E) {
												accessoriesAttack += 100;
												break;
											}
											accessoriesAttack += accessoryData.attack;
											needmagic += needmagic * accessoryData.data1;
											break;
										case book:
											if (accitem.func_77973_b() instanceof ItemWandAccessoriesM3E) {
												accessoriesAttack += 100;
												break;
											}

											if (accitem.func_77942_o()) {
												if (accitem.func_77978_p().func_150297_b("WandSpellAttack", Constants.NBT.TAG_INT)) {
													WandSpell spell0 = ItemWandAccessories.get(accitem, 0);
													WandSpell spell1 = ItemWandAccessories.get(accitem, 1);
													if (spell == spell0) {
														accessoriesAttack += accitem.func_77978_p()
																.func_74762_e("WandSpellAttack");
													}
													if (spell == spell1) {
														accessoriesAttack -= accitem.func_77978_p()
																.func_74762_e("WandSpellAttack");
													}
												}
											}
											break;
										case gem:
										case scroll:
											if (accitem.func_77973_b() instanceof ItemWandAccessoriesM3E) {
												accessoriesAttackData += 0.5F;
												break;
											}

											if (accitem.func_77942_o()) {
												if (accitem.func_77978_p().func_150297_b("WandSpellAttackData", Constants.NBT.TAG_FLOAT)) {
													WandSpell spell0 = ItemWandAccessories.get(accitem, 0);
													WandSpell spell1 = ItemWandAccessories.get(accitem, 1);
													if (spell == spell0) {
														accessoriesAttackData += accitem.func_77978_p()
																.func_74760_g("WandSpellAttackData");
													}
													if (spell == spell1) {
														accessoriesAttackData -= accitem.func_77978_p()
																.func_74760_g("WandSpellAttackData");
													}
												}
											}
											break;
										default:
											break;
										}
									}
								}
							}
						}
						// The compound assignment truncates back to int: one cap and one gem give
						// 100 * 1.5 = 150.
						accessoriesAttack *= accessoriesAttackData;

						// The bottomRight specialization raises both cost and attack by a fifth,
						// truncated: 50 mana becomes 60.
						if (nbt.specialization.getMainEffect(NbtSpecialization.MainSpecialization.bottomRight)) {
							needmagic *= 1.2f;
							attack *= 1.2f;
						}

						// Too little mana ends the item use before any sound plays or spell fires.
						if (nbt.mana.getMana() < needmagic) {
							p.func_71034_by();
							return;
						}

						// Targets are searched up to 50 blocks out and the result may be null;
						// track still fires with a null target, while meteorite and magicstorm
						// need one.
						Entity target = TargetHelp.getTargetEntityV2(p.field_70170_p, p, 50);

						w.func_72956_a(p, ManaElements.getElementsSounds(element), 1.0F,
								w.field_73012_v.nextFloat() * 0.2F + 1.0F);

						// Example: a wand attack of 40 plus the 150 above gives 190, which is then
						// scaled by wandAttack for this stack and spell.
						int attackfinal = (int) ((attack + accessoriesAttack) * wandAttack(i, spell));

						if (spell == WandSpell.track) {

							// 追踪
							nbt.mana.addPower(-needmagic);

							// Track and penetrate pay their mana before spawning; penetrate passes
							// no target at all.
							EntityMagicBallNew ball = new EntityMagicBallNew(w, p, attackfinal, element, 0, target);
							ball.spelltype = this.getSpellType();
							ball.weapon = this.getWeaponType();
							w.func_72838_d(ball);
						}
						if (spell == WandSpell.penetrate) {

							// 穿透法术
							nbt.mana.addPower(-needmagic);

							EntityMagicBallNew ball = new EntityMagicBallNew(w, p, attackfinal, element, 2, null);
							ball.setSize(2.0F);
							ball.spelltype = this.getSpellType();
							ball.weapon = this.getWeaponType();
							w.func_72838_d(ball);
						}
						if (spell == WandSpell.meteorite && target != null) {

							// 陨石
							EntityMagicBallNew ball = new EntityMagicBallNew(w, p, attackfinal, element, 97, target);
							// Starts 60 blocks above its spawn point and sinks through blocks down
							// to 4 below the target.
							ball.field_70163_u += 60D;
							ball.particle = Particle.bigsmoke;
							ball.penetrateBlockYPos = true;
							ball.penetrateY = (int) (target.field_70163_u - 4);
							ball.setSize(2.5F);
							ball.spelltype = this.getSpellType();
							ball.weapon = this.getWeaponType();
							nbt.mana.addPower(-needmagic);
							w.func_72838_d(ball);
						}
						// Explode returns right after spawning, so none of the later spell checks
						// run for it.
						if (spell == WandSpell.explode) {

							// 爆炸
							EntityMagicBallNew ball = new EntityMagicBallNew(w, p, attackfinal, element, 9, null);
							ball.gravityVelocity = 0.05f;
							ball.setSize(1.5F);
							ball.spelltype = this.getSpellType();
							ball.weapon = this.getWeaponType();
							nbt.mana.addPower(-needmagic);
							if (!w.field_72995_K) {
								w.func_72838_d(ball);
							}
							return;
						}

						if (spell == WandSpell.dropstar) {
							// Mana is paid once even if no mob qualifies. Each hostile within 20
							// that can see the player gets a ball 16 blocks above it, falling at
							// 0.33.
							nbt.mana.addPower(-needmagic);
							int hitcount = 0;

							List<EntityLivingBase> list = MMM.findMobs(p, 20);

							for (EntityLivingBase m : list) {
								if (m instanceof IMob && m.func_70685_l(p)) {
									EntityMagicBallNew ball = new EntityMagicBallNew(w, p, attackfinal, element,
											96, m);
									ball.field_70163_u += 16d;
									ball.field_70159_w = 0D;
									ball.field_70181_x = -0.33F;
									ball.field_70179_y = 0D;
									ball.penetrateBlockYPos = true;
									ball.penetrateY = (int) (m.field_70163_u - 4);
									ball.spelltype = this.getSpellType();
									ball.weapon = this.getWeaponType();
									if(!w.field_72995_K) {
										w.func_72838_d(ball);
									}
									
									hitcount++;
									// The check follows the increment, so at most 9 balls spawn.
									if (hitcount > 8) // 限制连击
										break;
								}
							}
						}

						if (spell == WandSpell.magicstorm && target != null) {
							// A storm costs one MagicStone item; without one, nothing happens and
							// no mana is paid.
							if (MMM.removePlayerSpellItems(p, SpellItemType.MagicStone, 1, true)) {
								nbt.mana.addPower(-needmagic);

								// max is how many older storms of this player may survive: 1 when
								// getPassiveSpillLV2 is positive, otherwise 0.
								int max = EventSpell.getPassiveSpillLV2(nbt) > 0 ? 1 : 0;

								int countstorm = 0;
								List<Entity> list = MMM.findEntity(p, 64);
								for (Entity entity : list) {
									if (entity instanceof EntityMagicStorm) {
										EntityMagicStorm storm = (EntityMagicStorm) entity;
										if (storm.player == p) {
											countstorm++;

											// Storms in range owned by this player past the first
											// max found are killed. With max 0 all of them go;
											// with max 1 the first one found stays beside the new
											// one.
											if (countstorm > max) {
												storm.func_70106_y();
											}
										}
									}
								}

								// The new storm lasts 1200 and is placed at the target's position.
								EntityMagicStorm magicStorm = new EntityMagicStorm(w, element, 1200, attackfinal, p);
								magicStorm.func_70080_a(target.field_70165_t, target.field_70163_u, target.field_70161_v, 0,
										0);
								w.func_72838_d(magicStorm);
							}
						}
					}
				}

			}

		}
	}

	public void registers() {

		// Registers the item under the name returned by func_77658_a.
		GameRegistry.registerItem(this, this.func_77658_a());
	}

}
