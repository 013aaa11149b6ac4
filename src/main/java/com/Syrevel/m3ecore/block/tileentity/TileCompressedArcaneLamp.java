/*
 * Answers whether a hostile mob (any IMob) near the lamp should be kept from spawning, and
 * registers the lamp with ArcaneLampController while it is active. Each update where field_72995_K
 * is false stores the func_72864_z result at its position in isActive; on a change it marks and
 * refreshes the block, then registers or unregisters to match. func_145843_s and onChunkUnload
 * also unregister it. isActive and showingRange go through NBT and the update packet, so the other
 * side's flags follow.
 */
package com.Syrevel.m3ecore.block.tileentity;

import com.Syrevel.m3ecore.block.Controller.ArcaneLampController;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.IMob;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

public class TileCompressedArcaneLamp extends TileEntity {

    // 独立范围设置
    private final int rangeX = 71;   // X轴范围
    private final int rangeY = 127;  // Y轴范围  
    private final int rangeZ = 71;   // Z轴范围
    
    /**
     * Starts true, but the first update replaces it with the func_72864_z result.
     */
    private boolean isActive = true;
    private boolean showingRange = false;
    /**
     * Makes each register and unregister happen once per transition. It is not saved, so a loaded
     * lamp starts unregistered and registers on its first active update.
     */
    private boolean isRegistered = false;
    /**
     * Built lazily and stays null until func_145829_t, the first update, an NBT read, or
     * getEffectBounds.
     */
    private AxisAlignedBB effectBounds;
    
    // 检查是否为敌对生物
    public static boolean isHostileMob(EntityLiving entity) {
        return entity instanceof IMob;
    }
    
    @Override
    public void func_145829_t() {
        super.func_145829_t();
        calculateEffectBounds();
    }
    
    @Override
    public void func_145845_h() {
        if (field_145850_b == null) return;
        
        if (effectBounds == null) {
            calculateEffectBounds();
        }
        
        if (!field_145850_b.field_72995_K) {
            boolean newActive = field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e);
            
            // Only a change calls func_70296_d and func_147471_g, so a steady state costs nothing
            // extra.
            if (newActive != isActive) {
                isActive = newActive;
                func_70296_d();
                field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
            }
            
            // Runs every update but does nothing unless isActive and isRegistered disagree.
            syncRegistration();
        }
    }
    
    private void syncRegistration() {
        if (isActive) {
            if (!isRegistered) {
                ArcaneLampController.registerLamp(this);
                isRegistered = true;
            }
        } else {
            if (isRegistered) {
                ArcaneLampController.unregisterLamp(this);
                isRegistered = false;
            }
        }
    }
    
    private void calculateEffectBounds() {
        double minX = field_145851_c - rangeX;
        // Only Y is clamped, to 0 through 256; for a lamp at y 64 the box runs from 0 to 192.
        double minY = Math.max(0, field_145848_d - rangeY);
        double minZ = field_145849_e - rangeZ;
        double maxX = field_145851_c + rangeX + 1;
        double maxY = Math.min(256, field_145848_d + rangeY + 1);
        double maxZ = field_145849_e + rangeZ + 1;
        
        effectBounds = AxisAlignedBB.func_72330_a(minX, minY, minZ, maxX, maxY, maxZ);
    }
    
    /**
     * The world check lets this run before the tile has a world, when only the flag and
     * func_70296_d apply.
     */
    public void toggleRangeDisplay() {
        showingRange = !showingRange;
        func_70296_d();
        if (field_145850_b != null) {
            field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
        }
    }
    
    // 检查是否阻止刷怪
    public boolean shouldPreventSpawning(EntityLiving entity) {
        // Inactive lamps and null entities return false before any distance work.
        if (!isActive) return false;
        if (entity == null) return false;
        if (!isEntityInRange(entity)) return false;
        
        return isHostileMob(entity);
    }
    
    private boolean isEntityInRange(EntityLiving entity) {
        // Inclusive bounds measured from the block centre reach half a block less on each side
        // than effectBounds, and Y is not clamped here.
        double dx = entity.field_70165_t - (field_145851_c + 0.5);
        double dy = entity.field_70163_u - (field_145848_d + 0.5);
        double dz = entity.field_70161_v - (field_145849_e + 0.5);
        
        return Math.abs(dx) <= rangeX && Math.abs(dy) <= rangeY && Math.abs(dz) <= rangeZ;
    }
    
    // Getter方法
    public boolean isActive() {
        return isActive;
    }
    
    public boolean isShowingRange() {
        return showingRange;
    }
    
    public AxisAlignedBB getEffectBounds() {
        if (effectBounds == null) {
            calculateEffectBounds();
        }
        return effectBounds;
    }
    
    public int getRangeX() {
        return rangeX;
    }
    
    public int getRangeY() {
        return rangeY;
    }
    
    public int getRangeZ() {
        return rangeZ;
    }
    
    @Override
    public void func_145843_s() {
        // Both func_145843_s and onChunkUnload route through unregisterFromController, which does
        // nothing when the lamp is not registered.
        unregisterFromController();
        super.func_145843_s();
    }

    @Override
    public void onChunkUnload() {
        unregisterFromController();
        super.onChunkUnload();
    }
    
    private void unregisterFromController() {
        if (isRegistered) {
            ArcaneLampController.unregisterLamp(this);
            isRegistered = false;
        }
    }
    
    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        nbt.func_74757_a("IsActive", isActive);
        nbt.func_74757_a("ShowingRange", showingRange);
    }
    
    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        isActive = nbt.func_74767_n("IsActive");
        showingRange = nbt.func_74767_n("ShowingRange");
        // Rebuilt after the base read; isRegistered is left as it was.
        calculateEffectBounds();
    }
    
    @Override
    public Packet func_145844_m() {
        // Carries the same NBT as saving, so the receiver gets isActive and showingRange.
        NBTTagCompound nbt = new NBTTagCompound();
        func_145841_b(nbt);
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, nbt);
    }
    
    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
        // Applies the packet through the normal NBT read, then calls func_147458_c over this
        // single block.
        func_145839_a(pkt.func_148857_g());
        if (field_145850_b != null) {
            field_145850_b.func_147458_c(field_145851_c, field_145848_d, field_145849_e, 
                                        field_145851_c, field_145848_d, field_145849_e);
        }
    }
}
