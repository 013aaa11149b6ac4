/*
 * Spawns particles for a two-tone ring effect and stores no state of its own. create emits a
 * one-off burst of two rings plus an explosion. update is called with a caller-kept age and draws
 * a shrinking, rotating pair of opposite particles each step, then a flame burst when age reaches
 * MAX_AGE.
 */
package com.Syrevel.m3ecore.entity;

import net.minecraft.world.World;

public class TaijiEffect {
    public static final int MAX_AGE = 100;
    public static final float BASE_RADIUS = 3.0F;
    public static final int PARTICLES_PER_SIDE = 24;

    // 创建太极特效
    public static void create(World world, double x, double y, double z) {
        // Nothing is spawned unless the world's field_72995_K flag is true.
        if (!world.field_72995_K) return;

        // 初始化太极粒子（黑/白各24个 + 爆炸效果）
        for (int i = 0; i < PARTICLES_PER_SIDE * 2; i++) {
            boolean isBlack = i < PARTICLES_PER_SIDE;
            // The angle wraps each 24 steps, so i = 6 and i = 30 both give π/2. The two halves
            // therefore form two radius-3 circles centred at x + 2.1 and x − 2.1.
            float angle = (float) (2 * Math.PI * i / PARTICLES_PER_SIDE);
            double offsetX = isBlack ? 3 * 0.7 : 3 * -0.7;
            double offsetZ = 0;

            world.func_72869_a("reddust",
                    x + offsetX + Math.cos(angle) * BASE_RADIUS,
                    y,
                    z + offsetZ + Math.sin(angle) * BASE_RADIUS,
                    isBlack ? 0 : 1, isBlack ? 0 : 1, isBlack ? 1 : 0);
        }
        world.func_72869_a("explode", x, y + 0.5, z, 0, 0.1, 0);
    }

    // 更新太极特效状态
    public static void update(World world, double centerX, double centerY, double centerZ, int age) {
        float progress = age / (float) MAX_AGE;
        // Radius falls linearly from 3 at age 0 to 0 at MAX_AGE, e.g. age 50 gives 1.5. The angle
        // below adds 0.2 radians per age step, so the ring turns as it shrinks.
        float currentRadius = BASE_RADIUS * (1 - progress);

        for (int i = 0; i < PARTICLES_PER_SIDE; i++) {
            float angle = (float) (2 * Math.PI * i / PARTICLES_PER_SIDE + age * 0.2);

            // 黑白太极粒子
            double blackX = Math.cos(angle) * currentRadius;
            double blackZ = Math.sin(angle) * currentRadius;
            // Adding π puts the second particle opposite the first, so the pair's midpoint used
            // for the centre particle is the centre itself.
            double whiteX = Math.cos(angle + Math.PI) * currentRadius;
            double whiteZ = Math.sin(angle + Math.PI) * currentRadius;

            world.func_72869_a("reddust", centerX + blackX, centerY + progress * 0.5, centerZ + blackZ, 0, 0, 0.8);
            world.func_72869_a("reddust", centerX + whiteX, centerY + progress * 0.5, centerZ + whiteZ, 1, 1, 0.2);

            // 中心能量光斑
            if (age % 5 == 0) {
                world.func_72869_a("spell",
                        centerX + (blackX + whiteX) * 0.5,
                        centerY + progress,
                        centerZ + (blackZ + whiteZ) * 0.5,
                        0.9, 0.9, 0.9);
            }
        }

        // 结束时火焰效果
        if (age == MAX_AGE) {
            for (int i = 0; i < 20; i++) {
                world.func_72869_a("flame", centerX, centerY, centerZ,
                        (Math.random() - 0.5) * 0.3, Math.random() * 0.2, (Math.random() - 0.5) * 0.3);
            }
        }
    }
}
