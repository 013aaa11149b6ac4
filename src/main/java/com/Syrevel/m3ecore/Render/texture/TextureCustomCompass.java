package com.Syrevel.m3ecore.Render.texture;

import com.Syrevel.m3ecore.item.ItemDimensionCompass;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureCompass;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;

@SideOnly(Side.CLIENT)
public class TextureCustomCompass extends TextureCompass {

    public TextureCustomCompass(String textureName) {
        super(textureName);
    }

    /**
     * Rotates array of compass directions according to player yaw and direction provided in the array
     */
    @Override
    public void func_94241_a(World world, double playerX, double playerZ, double playerYaw, boolean noWorld, boolean noRotation) {
        // With no frames there is nothing to draw. Returning here also avoids a modulo by zero in
        // the frame calculation below.
        if (this.field_110976_a.isEmpty()) return;

        double RADIAN_CONVERT = 0.017453292519943295; // Пи/180 для преобразования градусов в радианы
        double MAX_ANGLE_DELTA = 1.0; // Максимальная скорость вращения
        double ANGLE_ADJUST_RATE = 0.1; // Скорость регулировки угла
        double DAMPING_FACTOR = 0.8; // Фактор затухания
        double PI_2 = Math.PI * 2; // 2 Пи

        double targetAngle = 0.0D; // Целевой угол

        // Если находимся в мире, вычисляем направление, куда должна указывать стрелка
        if (world != null && !noWorld && Minecraft.func_71410_x().field_71439_g != null) {
            ChunkCoordinates target;

            // Only the held item is checked. Any other held item, or a compass with no target,
            // points at spawn.
            ItemStack currentItem = Minecraft.func_71410_x().field_71439_g.func_70694_bm();
            if (currentItem != null && currentItem.func_77973_b() instanceof ItemDimensionCompass) {
                ItemDimensionCompass dimensionCompass = (ItemDimensionCompass) currentItem.func_77973_b();
                target = dimensionCompass.getCurrentDimensionTarget(world, currentItem);

                if (target == null) {
                    target = world.func_72861_E(); // Если цель отсутствует, используем точку спавна
                }
            } else {
                target = world.func_72861_E();
            }

            double deltaX = target.field_71574_a - playerX; // Разница по X
            double deltaZ = target.field_71573_c - playerZ; // Разница по Z
            playerYaw %= 360.0D; // Преобразуем угол игрока в пределах 360 градусов
            // Example: yaw 90 with the target straight along +X (deltaZ 0) gives -(0 - 0) = 0.
            targetAngle = -((playerYaw - 90.0D) * RADIAN_CONVERT - Math.atan2(deltaZ, deltaX)); // Целевое направление
        }

        if (noRotation) {
            this.field_94244_i = targetAngle; // Если вращение отключено, берем целевой угол
        } else {
            // Wraps the difference into [0, 2π) and then shifts values above π down. Example:
            // -3π/2 becomes π/2.
            double adjustedAngle = targetAngle - this.field_94244_i;

            // Приводим угол к диапазону (-Пи, Пи]
            adjustedAngle -= PI_2 * Math.floor(adjustedAngle / PI_2);

            if (adjustedAngle > Math.PI) {
                adjustedAngle -= PI_2;
            }

            if (adjustedAngle < -Math.PI) {
                adjustedAngle += PI_2;
            }

            // Ограничиваем максимальную скорость вращения
            if (adjustedAngle < -MAX_ANGLE_DELTA) {
                adjustedAngle = -MAX_ANGLE_DELTA;
            }

            if (adjustedAngle > MAX_ANGLE_DELTA) {
                adjustedAngle = MAX_ANGLE_DELTA;
            }

            // Spring with damping: field_94242_j is the angular velocity. Example: from rest with
            // a delta of 1, velocity becomes 0.1 × 0.8 = 0.08, and the angle moves 0.08 rad.
            this.field_94242_j += adjustedAngle * ANGLE_ADJUST_RATE; // Регулировка угла
            this.field_94242_j *= DAMPING_FACTOR; // Применяем затухание
            this.field_94244_i += this.field_94242_j; // Обновляем текущий угол
        }

        // Рассчитываем анимацию текстуры стрелки
        int frame = (int)((this.field_94244_i / PI_2 + 1) * this.field_110976_a.size()) % this.field_110976_a.size();

        // Отрицательный кадр переводим в допустимый диапазон
        if (frame < 0) {
            // Angles below -2π still give a negative remainder, so another size is added.
            frame = (frame + this.field_110976_a.size()) % this.field_110976_a.size();
        }

        // Если кадр изменился, обновляем текстуру
        if (frame != this.field_110973_g) {
            // The frame data is uploaded only when the frame changes, not every tick.
            this.field_110973_g = frame;
            TextureUtil.func_147955_a((int[][]) this.field_110976_a.get(this.field_110973_g), this.field_130223_c, this.field_130224_d, this.field_110975_c, this.field_110974_d, false, false);
        }
    }
}
