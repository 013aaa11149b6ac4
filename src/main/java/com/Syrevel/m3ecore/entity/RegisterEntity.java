/*
 * Registers three boss entity types and defines them as thin subclasses of BossBase that differ by
 * skin name. Register walks the Boss array and gives each class the next network ID through
 * EntityRegistry. Ephemeral_12 adds a timed taiji skill: every 200 ticks, nearby players get a
 * black or white sword marker and take magic damage unless they stand in a small square beside the
 * boss. Its death sequence is also replaced: a shrinking black-and-white ring of particles appears
 * first, then a burst of area damage, and then the base death sequence runs. Particles go through
 * one helper that packs colours into reddust.
 */
package com.Syrevel.m3ecore.entity;

import com.Syrevel.m3ecore.M3ECore;

import cpw.mods.fml.common.registry.EntityRegistry;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class RegisterEntity {

    /**
     * IDs come from the array order, so moving or inserting an entry changes the ID of every class
     * after it.
     */
    public static final Class<?>[] Boss = new Class[]{
            ohxihh.class,
            ximen114.class,
            Ephemeral_12.class
    };
    /**
     * The next mod entity ID; it starts at 0 and goes up by one for each registration.
     */
    private static int id = 0;

    public static void Register() {
        for (Class<?> entityClass : Boss) registerEntities((Class<? extends Entity>) entityClass);

    }

    public static void registerEntities(Class<? extends Entity> entityClass) {
        // The simple class name becomes the entity name, with a tracking range of 64 blocks,
        // updates every 3 ticks, and velocity updates sent.
        EntityRegistry.registerModEntity(entityClass, entityClass.getSimpleName(), id++, M3ECore.instance, 64, 3, true);

    }

    /**
     * The constructor argument selects the skin name reported by getSkinName.
     */
    public static class ohxihh extends BossBase {

        public ohxihh(World world) {
            super(world, "bossalpha");
        }
    }

    public static class ximen114 extends BossBase {

        public ximen114(World world) {
            super(world, "bossbeta");
        }
    }

    public static class Ephemeral_12 extends BossBase {

        public Ephemeral_12(World world) {
            super(world, "bossgamma");
        }

        @Override
        public void func_70636_d() {
            super.func_70636_d();
            // The skill fires when the tick count is a multiple of 200, and only while the boss
            // still has health.
            if (field_70173_aa % 200 == 0 && func_110143_aJ() > 0) {
                doTaijiSkill();
            }
        }


        @Override
        protected void func_70609_aI() {
            // Death ticks 1 to 19 show nothing, and the base beams only begin once the counter
            // passes 80.
            field_70729_aU++;

            if (field_70729_aU >= 20 && field_70729_aU <= 80) {
                // Progress runs from 0 to 1 over ticks 20 to 80. Example: at tick 50, progress is
                // 0.5 and the radius is 4.
                float progress = ((field_70729_aU - 20) / 60.0f);
                float radius = 8.0f * (1 - progress);

                // The ring is drawn only on the client, so spawnColoredParticle takes its client
                // branch here.
                if (field_70170_p.field_72995_K) {
                    generateTaijiParticles(radius, progress);
                }
            }

            // Past 80 the base class runs as well and advances the same counter, so the counter is
            // stepped back first: each death tick counts once, and this method and the base class
            // both see 81, 82, ... 101 before the base class ends the death.
            if (field_70729_aU > 80) {
                handleFinalEffects();
                field_70729_aU--;
                super.func_70609_aI();
            }
        }

        private void generateTaijiParticles(float radius, float progress) {
            int points = 100;
            // World time modulo 360 is used in degrees, so the ring turns one degree per tick.
            float rotation = (field_70170_p.func_82737_E() % 360L);

            for (int i = 0; i < points; i++) {
                float angle = (float) Math.toRadians((i * 360.0f / points + rotation));
                float x = (float) (radius * Math.cos(angle));
                float z = (float) (radius * Math.sin(angle));

                // Each of the 100 points around the circle is black on one side of the dividing
                // line and white on the other.
                boolean isBlack = isInBlackZone(x, z, radius);
                int color = isBlack ? 0x000000 : 0xFFFFFF;

                float eyeRadius = radius * 0.2f;
                float blackEyeX = radius * 0.5f;
                float whiteEyeX = -radius * 0.5f;

                // Two small squares at plus and minus half the radius on X get the opposite
                // colour, which gives the two eyes.
                if ((x > blackEyeX - eyeRadius && x < blackEyeX + eyeRadius &&
                        z > -eyeRadius && z < eyeRadius)) {
                    color = 0xFFFFFF;
                }
                if ((x > whiteEyeX - eyeRadius && x < whiteEyeX + eyeRadius &&
                        z > -eyeRadius && z < eyeRadius)) {
                    color = 0x000000;
                }

                // Points are also pulled inward as progress grows, on top of the radius already
                // shrinking.
                spawnColoredParticle(
                        field_70165_t + x * (1 - progress * 0.5f),
                        field_70163_u + 0.5,
                        field_70161_v + z * (1 - progress * 0.5f),
                        color
                );
            }
        }

        private boolean isInBlackZone(float x, float z, float r) {
            // The sine of atan2 plus pi/2 equals x divided by the point's distance, so for a point
            // on the circle of radius r the test reduces to z > x. Example: x 0, z 4 and r 4 give
            // a check value of about 0, so the point is black.
            double theta = Math.atan2(z, x) + Math.PI / 2;
            double checkValue = r * Math.sin(theta);
            return z > checkValue;
        }

        private void doTaijiSkill() {
            if (!field_70170_p.field_72995_K) {
                // Only players within 32 blocks on X and Z and within 10 blocks vertically are
                // affected.
                List<EntityPlayer> players = field_70170_p.func_72872_a(EntityPlayer.class,
                        AxisAlignedBB.func_72330_a(
                                field_70165_t - 32, field_70163_u - 10, field_70161_v - 32,
                                field_70165_t + 32, field_70163_u + 10, field_70161_v + 32
                        )
                );

                for (EntityPlayer player : players) {
                    double dx = player.field_70165_t - field_70165_t;
                    double dz = player.field_70161_v - field_70161_v;
                    // Each player's required colour is taken from where they stand, tested against
                    // a radius of 32.
                    boolean shouldStandBlack = isInBlackZone((float) dx, (float) dz, 32);

                    spawnSwordParticles(player, shouldStandBlack);

                    if (!checkSafePosition(player, shouldStandBlack)) {
                        // Players outside their safe square take 5 magic damage.
                        player.func_70097_a(DamageSource.field_76376_m, 5.0f);
                    }
                }
            }
        }

        private void spawnColoredParticle(double x, double y, double z, int color) {
            // Unpacks the 0xRRGGBB colour into 0..1 floats, passed in the slots where reddust
            // reads its colour. Reddust reads a red of 0 as full red, so black passes a red just
            // above 0.
            float r = Math.max(((color >> 16) & 0xFF) / 255f, 1.0E-4F);
            float g = ((color >> 8) & 0xFF) / 255f;
            float b = (color & 0xFF) / 255f;
            double px = x + (field_70170_p.field_73012_v.nextDouble() - 0.5) * 0.2;
            double pz = z + (field_70170_p.field_73012_v.nextDouble() - 0.5) * 0.2;

            // The server sends its particles to the players nearby; a count of 0 keeps the colour.
            if (field_70170_p instanceof WorldServer) {
                ((WorldServer) field_70170_p).func_147487_a("reddust", px, y, pz, 0, r, g, b, 1.0D);
            } else {
                field_70170_p.func_72869_a("reddust", px, y, pz, r, g, b);
            }
        }

        private void spawnSwordParticles(EntityPlayer player, boolean isBlack) {
            // The marker is a vertical line of five particles starting 2.5 blocks above the
            // player, plus a three-particle crossbar 0.8 higher.
            double y = player.field_70163_u + 2.5;
            int color = isBlack ? 0x000000 : 0xFFFFFF;

            for (int i = 0; i < 5; i++) {
                spawnColoredParticle(
                        player.field_70165_t,
                        y + i * 0.2,
                        player.field_70161_v,
                        color
                );
            }

            for (int i = -1; i <= 1; i++) {
                spawnColoredParticle(
                        player.field_70165_t + i * 0.2,
                        y + 0.8,
                        player.field_70161_v,
                        color
                );
            }
        }

        private boolean checkSafePosition(EntityPlayer player, boolean shouldStandBlack) {
            double dx = player.field_70165_t - field_70165_t;
            double dz = player.field_70161_v - field_70161_v;

            double eyeRadius = 2.0;
            double targetX = shouldStandBlack ? 16.0 : -16.0;

            // The safe area is a 4 by 4 square centred 16 blocks east of the boss for black and 16
            // blocks west for white. Example: black with dx 15 and dz 1 passes.
            return Math.abs(dx - targetX) < eyeRadius && Math.abs(dz) < eyeRadius;
        }

        private void handleFinalEffects() {
            // This runs once, on the server, at death tick 101, before the base sequence sends its
            // own effects.
            if (field_70729_aU == 101 && !field_70170_p.field_72995_K) {
                AxisAlignedBB area = AxisAlignedBB.func_72330_a(
                        field_70165_t - 12, field_70163_u - 4, field_70161_v - 12,
                        field_70165_t + 12, field_70163_u + 8, field_70161_v + 12
                );

                List<EntityLivingBase> entities = field_70170_p.func_72872_a(EntityLivingBase.class, area);
                // Every living entity in the box is hit, including the boss itself, for 8 magic
                // damage.
                for (Entity entity : entities) {
                    entity.func_70097_a(DamageSource.field_76376_m, 8.0f);
                }
            }
        }
    }
}
