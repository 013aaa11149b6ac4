/*
 * Turns chat into mana. When onPlayerChat is called with a non-blank message from a player within
 * 10 blocks of the flower centre, it adds 266 mana up to a 4000 cap and starts a 20-update
 * cooldown that onUpdate counts down. The cooldown is written and read under one key in the packet
 * NBT.
 */
package com.Syrevel.m3ecore.block.botania.subtile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;

import vazkii.botania.api.subtile.RadiusDescriptor;
import vazkii.botania.api.subtile.SubTileGenerating;

public class SubTileChatterlus extends SubTileGenerating {

    private static final String TAG_COOLDOWN = "cooldown";
    private static final int COOLDOWN = 20; // 1秒冷却
    private static final int MANA_PER_MESSAGE = 266; // 每次说话给的魔力点数
    
    /**
     * Decremented on every update whatever field_72995_K is, while onPlayerChat acts only where
     * field_72995_K is false.
     */
    private int cooldown = 0;

    @Override
    public void onUpdate() {
        super.onUpdate();

        if (cooldown > 0) {
            cooldown--;
        }
    }

    // 当玩家在聊天时调用这个方法
    public void onPlayerChat(EntityPlayer player, String message) {
        // Each guard returns with no effect; a null message would throw at trim.
        if (supertile.func_145831_w().field_72995_K) return;

        if (cooldown > 0) return;
        
        // 检查消息是否有效（不是空消息）
        if (message.trim().isEmpty()) return;

        // 检查玩家是否在范围内（10格距离）
        if (isPlayerInRange(player)) {
            // With the 4000 cap, 16 messages fill an empty flower: 15 give 3990 and the 16th adds
            // only 10.
            mana = Math.min(getMaxMana(), mana + MANA_PER_MESSAGE);
            cooldown = COOLDOWN;
            
            // 火花效果
            spawnChatParticles();
            
            sync();
        }
    }
    
    /**
     * Straight-line distance from the block centre, inclusive at 10, so the reach is a sphere
     * while getRadius reports a square of side radius 10.
     */
    private boolean isPlayerInRange(EntityPlayer player) {
        double dx = player.field_70165_t - (supertile.field_145851_c + 0.5);
        double dy = player.field_70163_u - (supertile.field_145848_d + 0.5);
        double dz = player.field_70161_v - (supertile.field_145849_e + 0.5);
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        return distance <= 10.0;
    }

    /**
     * Five particles within a quarter block of centre horizontally and up to half a block above
     * it; the cast expects a WorldServer.
     */
    private void spawnChatParticles() {
		// 从花朵顶部位置喷发出火花粒子
        for (int i = 0; i < 5; i++) { 
            double x = supertile.field_145851_c + 0.5 + (Math.random() - 0.5) * 0.5;
            double y = supertile.field_145848_d + 0.5 + Math.random() * 0.5;
            double z = supertile.field_145849_e + 0.5 + (Math.random() - 0.5) * 0.5;
            
            // 使用音符粒子作为火花效果
            ((WorldServer) supertile.func_145831_w()).func_147487_a("note", x, y, z, 0,
                (Math.random() - 0.5) * 0.1, // x方向速度
                0.1, // y方向速度
                (Math.random() - 0.5) * 0.1, 1.0D); // z方向速度
        }
    }

    @Override
    public RadiusDescriptor getRadius() {
        return new RadiusDescriptor.Square(toChunkCoordinates(), 10);
    }

    @Override
    public int getMaxMana() {
        // 最大魔力存储量
        return 4000;
    }

    @Override
    public int getColor() {
        // 绿色
        return 0x00FF00;
    }

    @Override
    public void writeToPacketNBT(NBTTagCompound cmp) {
        super.writeToPacketNBT(cmp);
        cmp.func_74768_a(TAG_COOLDOWN, cooldown);
    }

    @Override
    public void readFromPacketNBT(NBTTagCompound cmp) {
        super.readFromPacketNBT(cmp);
        cooldown = cmp.func_74762_e(TAG_COOLDOWN);
    }
}
