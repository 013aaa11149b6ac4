/*
 * Adds extra damage when this throwable hits a living entity while its thrower is a player holding
 * an ItemToolHammerM3E. The handler runs inside onImpact right after the second write to the
 * target's sound field. It reads the shadowed elements, spelltype, weapon and attack fields of the
 * projectile. It passes AttackType.getDamage's result and attack to the hit entity's func_70097_a,
 * then adds an AttackType.dotAttack effect. Any exception inside is swallowed, so the original
 * onImpact continues either way.
 */
package com.Syrevel.m3ecore.mixins.MMM;

import com.Syrevel.m3ecore.item.Telum.ItemToolHammerM3E;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import project.studio.manametalmod.battle.AttackType;
import project.studio.manametalmod.battle.WeaponType;
import project.studio.manametalmod.magic.ManaElements;
import project.studio.manametalmod.mob.Entity3DThrowable;
import project.studio.manametalmod.spell.SpellType;

@Mixin(value = Entity3DThrowable.class)
public abstract class MixinEntity3DThrowable extends EntityThrowable {
    /**
     * Shadowed fields bind without remapping to the target's fields of the same name, so the
     * handler sees the projectile's own element, spell type, weapon type and attack values.
     */
    @Shadow(remap = false) public ManaElements elements;
    @Shadow(remap = false) public SpellType spelltype;
    @Shadow(remap = false) public WeaponType weapon;
    @Shadow(remap = false) public int attack;
    public MixinEntity3DThrowable(World p_i1774_1_) {
        super(p_i1774_1_);
    }

    /**
     * PUTFIELD with ordinal 1 and Shift.AFTER places the call just after the second assignment to
     * sound in onImpact; changing the ordinal moves where the bonus lands within onImpact.
     */
    @Inject(
        method = "onImpact",
        at = @At(
            value = "FIELD",
            target = "Lproject/studio/manametalmod/mob/Entity3DThrowable;sound:Z",
            ordinal = 1,
            opcode = Opcodes.PUTFIELD,
            shift = At.Shift.AFTER,
            remap = false
        )
    )
    private void onAfterBossCheck(MovingObjectPosition targethit, CallbackInfo ci) {
        // Any exception, including one raised when thrower is null, is caught and dropped so
        // onImpact proceeds.
        try {
            EntityLivingBase thrower = func_85052_h();
            // An empty hand ends the handler before the hit type is even checked.
            if(thrower.func_70694_bm()==null){
                return;
            }
            // Only entity hits continue; block hits return here.
            if (targethit.field_72313_a != MovingObjectPosition.MovingObjectType.ENTITY) {
                return;
            }
            ItemStack heldItem = thrower.func_70694_bm();
            // The target must be an EntityLivingBase, because dotAttack below casts it to one.
            if (!(targethit.field_72308_g instanceof EntityLivingBase)) {
                return;
            }
            if (thrower instanceof EntityPlayer) {
                // instanceof means subclasses of ItemToolHammerM3E trigger the bonus too.
                if (heldItem.func_77973_b() instanceof ItemToolHammerM3E) {
                    targethit.field_72308_g.func_70097_a(
                        AttackType.getDamage(
                            func_85052_h(), 
                            elements, 
                            spelltype, 
                            weapon, 
                            true, 
                            true
                        ),
                        attack
                    );
                    // The cast to EntityPlayer rests on the enclosing check; Wind, Hacking,
                    // PhysicalMelee and the numeric arguments are fixed and ignore the
                    // projectile's own element and spell type.
                    AttackType.dotAttack(
                        (EntityLivingBase)targethit.field_72308_g,
                        (EntityPlayer)func_85052_h(),
                        999,
                        20,
                        ManaElements.Wind,
                        SpellType.Hacking,
                        WeaponType.PhysicalMelee
                    );
                }
            }
        } catch (Exception e) {
        }
    }
}
