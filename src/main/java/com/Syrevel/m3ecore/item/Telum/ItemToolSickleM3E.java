/*
 * Adapts the parent sickle and, while the player keeps using it on the server, spends mana at
 * intervals to fire a magic ball at a target. onUsingTick reads the player's mana and career data,
 * builds attack and heal values from spell helpers, sets up the ball, plays a sound and spawns it;
 * when there is too little mana, the use stops instead.
 */
package com.Syrevel.m3ecore.item.Telum;

import com.Syrevel.m3ecore.M3ECore;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.core.CareerCore;
import project.studio.manametalmod.core.TargetHelp;
import project.studio.manametalmod.entity.nbt.ManaMetalModRoot;
import project.studio.manametalmod.entity.nbt.NbtSpecialization;
import project.studio.manametalmod.items.ItemToolSickle;
import project.studio.manametalmod.magic.ManaElements;
import project.studio.manametalmod.mob.EntityMagicBallNew;
import project.studio.manametalmod.spell.EventSpell;
import project.studio.manametalmod.spell.Spell;
import project.studio.manametalmod.spell.SpellData;
import project.studio.manametalmod.spell.SpellID;

public class ItemToolSickleM3E extends ItemToolSickle {
	private final String name;
	public ItemToolSickleM3E(ToolMaterial ToolMaterial, float attack, String name, int level) {
		super(ToolMaterial,attack,name);
		this.name = name;
		setNeedLV(level);
		this.func_111206_d("m3ecore:summoner");
        this.func_77664_n();
        this.func_77637_a(M3ECore.CreativeTab);
    }


	 @Override
	 public void func_77624_a(ItemStack item, EntityPlayer player, List tooltip, boolean advanced) {
		 tooltip.add(MMM.getTranslateText("M3E.Telum"));
		 tooltip.add(MMM.getTranslateText("M3E.Telum." + this.name + ".introduce"));
		 tooltip.add(MMM.getTranslateText("M3E.Telum." + this.name + ".use"));
	 }

	 public void onUsingTick(ItemStack stack, EntityPlayer player, int count) {

	        if (!player.field_70170_p.field_72995_K) {


	        	// count is the remaining use time and drops each tick; only values at or below
	        	// 71990 fire, so if use starts at 72000 the first ten ticks do nothing.
	        	if (count <= 71990) {


	            // Fires on every count divisible by 15, such as 71985 and 71970, so at most one
	            // ball per 15 ticks.
	            if (count % 15 == 0) {


	                ManaMetalModRoot root = MMM.getEntityNBT(player);


	    			if(root != null) {
	    				int mana = root.mana.getMana();
	    				// Checking before spending keeps mana from going below zero; when short,
	    				// the use ends and nothing is fired.
	    				if (mana < getUseMana()) {
	                        player.func_71034_by();
	                        return;
	                    }

	        	        root.mana.addPower(-getUseMana());


	                    Spell spell = SpellData.getData(CareerCore.Summoner, SpellID.A105_FlameOfLife);

	        	        Entity target = TargetHelp.getTargetEntityV2(player.field_70170_p, player, 30);


	                    int attack = (int) EventSpell.getattack(getWeaponType(), root.carrer, 0.0F, player);
	                    // For a spell healPower of 10, a passive level of 2 and a pre_heal_power
	                    // of 3, the ball carries 10 + 2 * 3 = 16.
	                    int healPower = spell.healPower + EventSpell.getPassiveSpillLV1(root) * spell.pre_heal_power;

	                    // Any positive passive level switches the ball to type 26; otherwise type
	                    // 0 is used.
	                    int balltype = EventSpell.getPassiveSpillLV1(root) > 0?26:0;
	    				EntityMagicBallNew ball = new EntityMagicBallNew(player.field_70170_p, player,attack,ManaElements.Magic, balltype, target);
	    				ball.spelltype = getSpellType();
	    				ball.weapon = getWeaponType();
	    				ball.setSpaceTextureID(0);
	    				ball.data1 = healPower;

	    				if(root.specialization.getMainEffect(NbtSpecialization.MainSpecialization.upperLeft)) {
	    					ball.data2 = 1;
	    				}

	                    // Pitch is 1.0 plus 0.2 times the difference of two random floats, so it
	                    // falls between 0.8 and 1.2.
	                    player.field_70170_p.func_72956_a(player, ManaElements.getElementsSounds(ManaElements.Magic),
	                            1.0F,
	                            (player.field_70170_p.field_73012_v.nextFloat() - player.field_70170_p.field_73012_v.nextFloat())
	                                    * 0.2F + 1.0F);

	                    if (!player.field_70170_p.field_72995_K) {
	                    	player.field_70170_p.func_72838_d(ball);

	                        NBTTagCompound nbt = new NBTTagCompound();
	                        nbt.func_74757_a("ShouldListen", true);
	                        ball.getEntityData().func_74782_a("CustomData", nbt);
	                    }
	    			}

	            }

	        }
	        }

	    }



}
