/*
 * Generates mana by hurting nearby living entities that are not players, and by letting a player
 * trade health for mana. When field_72995_K is false, onUpdate counts down two timers. Once the
 * drain timer reaches zero while the buffer is below its cap, it drains every non-player in the
 * box, rechecks the block rings below to set the tier, and restarts the timer. The tier is shared
 * state read by getEfficiencyMultiplier and getMaxMana, so it scales both mana per hit and
 * capacity. The tier and both timers travel in the packet NBT.
 */
package com.Syrevel.m3ecore.block.botania.subtile;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import vazkii.botania.api.subtile.RadiusDescriptor;
import vazkii.botania.api.subtile.SubTileGenerating;
import vazkii.botania.common.block.ModBlocks;

public class SubTileBloodPoppy extends SubTileGenerating {
    
    /**
     * Capacity at tier 1; getMaxMana multiplies it by the tier, giving 10000, 20000 or 30000.
     */
    private static final int BASE_MAX_MANA = 10000;
    /**
     * Half-width of the cube searched for drain targets, and the radius reported by getRadius.
     */
    private static final int RANGE = 4;
    /**
     * Counted in onUpdate calls; the drain and the tier check share this period.
     */
    private static final int DRAIN_INTERVAL = 100; // 5秒一次伤害
    private static final int SACRIFICE_COOLDOWN = 100; // 献祭后5秒冷却
    private static final Block LIVING_ROCK = ModBlocks.livingrock;
    private static final Block TERRASTEEL_BLOCK = ModBlocks.storage;
    
    /**
     * Counts down once per update where field_72995_K is false; performSacrifice acts only when it
     * is zero or below.
     */
    private int sacrificeCooldown = 0;
    /**
     * Starts at zero, so the first qualifying update drains at once.
     */
    private int drainTimer = 0;
    /**
     * Starts at 1 and is recomputed only when a drain runs, so a structure built while the buffer
     * is full takes effect only after mana drops below the cap.
     */
    private int tier = 1; // 1=基础, 2=活石, 3=泰拉钢
    
    @Override
    public void onUpdate() {
        super.onUpdate();
        
        World world = supertile.func_145831_w();
        if (!world.field_72995_K) {
            // 减少冷却时间
            if (sacrificeCooldown > 0) sacrificeCooldown--;
            if (drainTimer > 0) drainTimer--;
            
            // 定期吸血并检查等级
            if (drainTimer <= 0 && mana < getMaxMana()) {
                // The drain runs before the tier check, so mana from this pass uses the previous
                // tier's multiplier and cap.
                performLifeDrain();
                checkTierStructure();
                // Reset only when a drain ran; with a full buffer it stays at zero, and the drain
                // fires on the first update after mana falls below the cap.
                drainTimer = DRAIN_INTERVAL;
            }
        }
    }
    
    // 检查等级结构
    private void checkTierStructure() {
        // Tier 3 needs both rings: the radius-1 ring of livingrock with meta 0 one block down, and
        // the radius-2 ring of storage blocks with meta 1 two blocks down. A mismatch in the upper
        // ring drops straight to tier 1 without looking at the lower one.
        World world = supertile.func_145831_w();
        int x = supertile.field_145851_c;
        int y = supertile.field_145848_d;
        int z = supertile.field_145849_e;
        
        // 检查第二等级：下方一格活石
        boolean hasTier2Structure = checkRing(world, x, y-1, z, 1, LIVING_ROCK, 0);
        
        if (hasTier2Structure) {
            // 检查第三等级：下方两格泰拉钢
            boolean hasTier3Structure = checkRing(world, x, y-2, z, 2, TERRASTEEL_BLOCK, 1);
            tier = hasTier3Structure ? 3 : 2;
        } else {
            tier = 1;
        }
    }
    
    // 检查环形结构
    private boolean checkRing(World world, int centerX, int centerY, int centerZ, int radius, Block targetBlock, int targetMeta) {
            // Walks the (2r+1) by (2r+1) square but tests only cells with a coordinate at plus or
            // minus radius, so radius 1 checks 8 blocks, radius 2 checks 16, and the centre is
            // never tested; the first block or meta mismatch returns false.
            for (int i = -radius; i <= radius; i++) {
                for (int k = -radius; k <= radius; k++) {
                    if (Math.abs(i) == radius || Math.abs(k) == radius) { // 只检查边缘
                        Block block = world.func_147439_a(centerX + i, centerY, centerZ + k);
                        int meta = world.func_72805_g(centerX + i, centerY, centerZ + k);
                        if (block != targetBlock || targetMeta != meta) {
                            return false;
                        }
                    }
                }
            }
        return true;
    }
    
    // 吸血机制（被动）
    private void performLifeDrain() {
        // Each non-player hit takes 5% of its func_110138_aP value, at least 1 (20 gives 1.0, 100
        // gives 5.0), and adds 50 times the multiplier, for example 125 per entity at tier 3.
        World world = supertile.func_145831_w();
        List<EntityLivingBase> entities = world.func_72872_a(
            EntityLivingBase.class, getSearchBoundingBox());
        
        for (EntityLivingBase entity : entities) {
            // 跳过玩家
            if (!(entity instanceof EntityPlayer)) {
                // 造成伤害
                entity.func_70097_a(DamageSource.field_76376_m, (float)Math.max(entity.func_110138_aP() * 0.05, 1.0));
                
                // 获得魔力
                int manaGenerated = (int)(50 * getEfficiencyMultiplier());
                // Clamped per entity; once the cap is reached, the remaining entities are still
                // damaged but add nothing.
                mana = Math.min(getMaxMana(), mana + manaGenerated);
                
                // 吸血粒子效果
                spawnDrainParticles(entity);
                
                sync();
            }
        }
    }
	 // 献祭机制（主动）
    public boolean performSacrifice(EntityPlayer player) {
        // Health must be above 4, so removing 4 never takes it to zero, and the last sacrifice's
        // cooldown must have run out. Returns false without any effect otherwise.
        if (sacrificeCooldown <= 0 && player.func_110143_aJ() > 4.0f) {
            // 扣除玩家生命值
            player.func_70606_j(player.func_110143_aJ() - 4.0f);
            
            // 获得大量魔力
            int manaGenerated = (int)(400 * getEfficiencyMultiplier());
            // Gives 400, 600 or 1000 by tier, clamped to the cap; the cooldown is set even when
            // the clamp discards some or all of it.
            mana = Math.min(getMaxMana(), mana + manaGenerated);
            sacrificeCooldown = SACRIFICE_COOLDOWN;
            
            // 献祭粒子效果
            spawnSacrificeRitualParticles(player);
            
            sync();
            return true;
        }
        return false;
    }
	 // 生成献祭仪式粒子效果
    private void spawnSacrificeRitualParticles(EntityPlayer player) {
        // Both loops cast the world to WorldServer. The stream's progress runs from 0.1 to 0.868
        // (i = 24), so it stops short of both the player and the flower, starting one block above
        // the player's field_70163_u.
        World world = supertile.func_145831_w();
        double flowerX = supertile.field_145851_c + 0.5;
        double flowerY = supertile.field_145848_d + 0.5;
        double flowerZ = supertile.field_145849_e + 0.5;
        double playerX = player.field_70165_t;
        double playerY = player.field_70163_u + 1.0;
        double playerZ = player.field_70161_v;
        
        // 生成从玩家到花朵的血色粒子流
        for (int i = 0; i < 25; i++) {
            double progress = (double) i / 25 * 0.8 + 0.1;
            double x = playerX + (flowerX - playerX) * progress + (Math.random() - 0.5) * 0.5;
            double y = playerY + (flowerY - playerY) * progress + (Math.random() - 0.5) * 0.5;
            double z = playerZ + (flowerZ - playerZ) * progress + (Math.random() - 0.5) * 0.5;
            
            // 血色粒子
            float r = 0.8f + (float) Math.random() * 0.2f;
            float g = 0.0f;
            float b = 0.0f + (float) Math.random() * 0.2f;
            
            ((WorldServer) world).func_147487_a("reddust", x, y, z, 0, r, g, b, 1.0D);
        }
        
        // 在花朵周围生成血色环绕效果
        for (int i = 0; i < 30; i++) {
            // Thirty angles 12 degrees apart, each at a random radius from 1.2 to 2.0 and a random
            // height up to 1.8 above the flower centre.
            double angle = (double) i / 30 * 2 * Math.PI;
            double radius = 1.2 + Math.random() * 0.8;
            double x = flowerX + Math.cos(angle) * radius;
            double y = flowerY + Math.random() * 1.8;
            double z = flowerZ + Math.sin(angle) * radius;
            
            ((WorldServer) world).func_147487_a("reddust", x, y, z, 0, 0.9, 0.1, 0.2, 1.0D);
        }
    }
    // 获取效率倍率
    private float getEfficiencyMultiplier() {
        // Tier 1, or any other tier value such as 0, falls to 1.0.
        return switch (tier) {
            case 2 -> 1.5f;
            case 3 -> 2.5f;
            default -> 1.0f;
        };
    }
    
    // 吸血粒子效果
    private void spawnDrainParticles(EntityLivingBase target) {
        // Five points at progress 0, 0.2, 0.4, 0.6 and 0.8 from the target's mid-height toward the
        // flower centre, each jittered by up to 0.1 per axis.
        World world = supertile.func_145831_w();
        double sourceX = target.field_70165_t;
        double sourceY = target.field_70163_u + target.field_70131_O / 2.0F;
        double sourceZ = target.field_70161_v;
        double destX = supertile.field_145851_c + 0.5;
        double destY = supertile.field_145848_d + 0.5;
        double destZ = supertile.field_145849_e + 0.5;
        
        // 生成粒子流
        for(int i = 0; i < 5; i++) {
            double progress = (double) i / 5;
            double x = sourceX + (destX - sourceX) * progress + (Math.random() - 0.5) * 0.2;
            double y = sourceY + (destY - sourceY) * progress + (Math.random() - 0.5) * 0.2;
            double z = sourceZ + (destZ - sourceZ) * progress + (Math.random() - 0.5) * 0.2;
            
            ((WorldServer) world).func_147487_a("reddust", x, y, z, 0, 0.8, 0.1, 0.1, 1.0D);
        }
    }
    
    // 获取搜索边界框
    private AxisAlignedBB getSearchBoundingBox() {
        // Spans from position minus 4 to position plus 5 on each axis: a 9-block cube that
        // includes the flower's own block.
        return AxisAlignedBB.func_72330_a(
            supertile.field_145851_c - RANGE,
            supertile.field_145848_d - RANGE,
            supertile.field_145849_e - RANGE,
            supertile.field_145851_c + RANGE + 1,
            supertile.field_145848_d + RANGE + 1,
            supertile.field_145849_e + RANGE + 1
        );
    }
    
    @Override
    public RadiusDescriptor getRadius() {
        return new RadiusDescriptor.Square(toChunkCoordinates(), RANGE);
    }
    
    @Override
    public int getMaxMana() {
        // Lowering the tier lowers the cap, but nothing here trims mana already stored above it.
        return switch (tier) {
            case 2 -> BASE_MAX_MANA * 2;
            case 3 -> BASE_MAX_MANA * 3;
            default -> BASE_MAX_MANA;
        };
    }
    
    @Override
    public int getColor() {
        return 0x8B0000; // 血红色
    }
    
    @Override
    public void writeToPacketNBT(NBTTagCompound cmp) {
        super.writeToPacketNBT(cmp);
        // Keys must match those read back in readFromPacketNBT.
        cmp.func_74768_a("tier", tier);
        cmp.func_74768_a("sacrificeCooldown", sacrificeCooldown);
        cmp.func_74768_a("drainTimer", drainTimer);
    }
    
    @Override
    public void readFromPacketNBT(NBTTagCompound cmp) {
        super.readFromPacketNBT(cmp);
        // A tier read as 0 behaves like tier 1 in both switch methods.
        tier = cmp.func_74762_e("tier");
        sacrificeCooldown = cmp.func_74762_e("sacrificeCooldown");
        drainTimer = cmp.func_74762_e("drainTimer");
    }
    
    public int getCurrentTier() {
        return tier;
    }
}
