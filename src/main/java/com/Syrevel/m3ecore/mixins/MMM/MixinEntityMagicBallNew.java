/*
 * Adds two bonuses to a magic ball's impact, both injected into onImpact just before
 * SpellData.getData calls. Before the second call (ordinal 1), a player holding an
 * ItemToolSickleM3E has two spell cooldown entries reduced by one and clamped at zero: index 3 of
 * the LV2 array and index 4 of the LV1 array. Before the first call (ordinal 0), a player holding
 * an ItemToolMagicBookM3E gives temporary HP to themselves and to each player MMM.findPlayers
 * returns for a radius of 8.0. Both handlers swallow any exception, so onImpact carries on.
 */
package com.Syrevel.m3ecore.mixins.MMM;

import com.Syrevel.m3ecore.item.Telum.ItemToolMagicBookM3E;
import com.Syrevel.m3ecore.item.Telum.ItemToolSickleM3E;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.core.TemporaryHP;
import project.studio.manametalmod.entity.nbt.ManaMetalModRoot;
import project.studio.manametalmod.mob.EntityMagicBallNew;

@Mixin(value = EntityMagicBallNew.class)
public abstract class MixinEntityMagicBallNew {
    /**
     * Decrements one entry in place and never goes below zero, so 5 becomes 4 and 0 stays 0. The
     * caller's stored array itself changes. An index past the array's end throws, and the caller's
     * catch absorbs it.
     */
    @Unique
    private void m3E_core$reduceSpellCD(int[] spellCD, int skillId) {
        spellCD[skillId] = Math.max(spellCD[skillId] - 1, 0);
    }

    @Inject(
        method = "onImpact",
        at = @At(
            value = "INVOKE",
            target = "Lproject/studio/manametalmod/spell/SpellData;getData(Lproject/studio/manametalmod/core/CareerCore;Lproject/studio/manametalmod/spell/SpellID;)Lproject/studio/manametalmod/spell/Spell;",
            ordinal = 1,
            remap = false
        )
    )
    private void summonSpell(MovingObjectPosition MOP, CallbackInfo ci) {
        try {
            if (MOP == null) return;
            // The (Object) cast lets the mixin instance be treated as the target type so its
            // inherited methods can be called.
            EntityLivingBase thrower = ((EntityMagicBallNew)(Object)this).func_85052_h();
            if (thrower instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer)thrower;
                // A null held item makes this line throw, and the catch ends the handler without
                // effect.
                if (thrower.func_70694_bm().func_77973_b() instanceof ItemToolSickleM3E) {
                    ManaMetalModRoot root = MMM.getEntityNBT(player);
                    // Each array is null-checked on its own, so a missing LV2 array does not skip
                    // the LV1 reduction.
                    if (root.carrer.getSpellCD_LV2() != null) {
                        m3E_core$reduceSpellCD(root.carrer.getSpellCD_LV2(), 3);
                    }
                    if (root.carrer.getSpellCD_LV1() != null) {
                        m3E_core$reduceSpellCD(root.carrer.getSpellCD_LV1(), 4);
                    }
                }
            }
        } catch (Exception e) {}
    }

    @Inject(
        method = "onImpact",
        at = @At(
            value = "INVOKE",
            target = "Lproject/studio/manametalmod/spell/SpellData;getData(Lproject/studio/manametalmod/core/CareerCore;Lproject/studio/manametalmod/spell/SpellID;)Lproject/studio/manametalmod/spell/Spell;",
            ordinal = 0,
            remap = false
        )
    )
    private void reduceSpell(MovingObjectPosition MOP, CallbackInfo ci) {
        try {
            if (MOP == null) return;
            EntityLivingBase thrower = ((EntityMagicBallNew)(Object)this).func_85052_h();
            if (!(thrower instanceof EntityPlayer)) return;
            EntityPlayer player = (EntityPlayer)thrower;
            // Any other held item returns before anyone gets temporary HP.
            if (!(thrower.func_70694_bm().func_77973_b() instanceof ItemToolMagicBookM3E)) return;
            List<EntityPlayer> players = MMM.findPlayers(player, 8.0);
            int i = 0;
            int size = players.size();
            ManaMetalModRoot root = MMM.getEntityNBT(player);
            // The caster is served before the loop, so an exception here also means no nearby
            // player is granted HP.
            root.carrer.addTemporaryHP(TemporaryHP.COMMAND, 3000, 10);
            for (; i < size; i++) {
                ManaMetalModRoot nearbyRoot = MMM.getEntityNBT((EntityLivingBase)players.get(i));
                // Nearby players without mod data are skipped instead of ending the loop.
                if (nearbyRoot != null) {
                    nearbyRoot.carrer.addTemporaryHP(TemporaryHP.COMMAND, 3000, 10);
                }
            }
        } catch (Exception e) {}
    }
}
