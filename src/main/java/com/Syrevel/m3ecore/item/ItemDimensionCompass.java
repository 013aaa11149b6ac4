/*
 * Compass item that computes one X/Z target per supported dimension once, stores them in the
 * stack's NBT, and keeps a cached current target that the tooltip reads. In func_77663_a, when
 * world.field_72995_K is false, calculateCompassTargets runs whenever the entity's field_70173_aa
 * is a multiple of 20 and does nothing once the TargetsCalculated flag is set;
 * refreshCurrentTargetCache then copies the entry keyed by the world's dimension value into the
 * CurrentTargetX/Z/CurrentDimension tags. In the other branch only the cache is refreshed.
 * resetTargets clears the flag so the next pass recomputes every entry, and every position read
 * back gets Y 64.
 */
package com.Syrevel.m3ecore.item;

import alexsocol.asjlib.ASJUtilities;

import alfheim.common.block.BlockNiflheimPortal;
import alfheim.common.core.handler.AlfheimConfigHandler;
import alfheim.common.world.data.CustomWorldData;
import alfheim.common.world.dim.niflheim.ChunkProviderNiflheim;

import com.Syrevel.m3ecore.Render.texture.TextureCustomCompass;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Collection;
import java.util.List;
import java.util.Random;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class ItemDimensionCompass extends ItemBase {

    /**
     * This shared instance is built when the class loads; its name "dimensionCompass" is not in
     * ItemBase's list, so ItemBase.register does not register it and ItemBase.getItem does not
     * return it.
     */
    public static final Item dimensionCompass = new ItemDimensionCompass();

    private static final String TEX_PATH = "m3ecore:dimension_compass";
    /**
     * Tag layout: a TargetsCalculated boolean; a DimensionTargets compound keyed by the dimension
     * as a decimal string, each entry holding x and z ints; and CurrentTargetX, CurrentTargetZ and
     * CurrentDimension ints for the cached target.
     */
    private static final String TAG_TARGETS_CALCULATED = "TargetsCalculated";
    private static final String TAG_DIMENSION_TARGETS = "DimensionTargets";
    private static final String TAG_CURRENT_TARGET_X = "CurrentTargetX";
    private static final String TAG_CURRENT_TARGET_Z = "CurrentTargetZ";
    private static final String TAG_CURRENT_DIMENSION = "CurrentDimension";
    private static final String TAG_X = "x";
    private static final String TAG_Z = "z";
    /**
     * Only X and Z are stored, so every ChunkCoordinates returned here gets this Y.
     */
    private static final int DEFAULT_TARGET_Y = 64;
    /**
     * Interval on field_70173_aa for the calculation branch; 5 below is the interval for the
     * refresh-only branch.
     */
    private static final int SERVER_RECALC_INTERVAL = 20;
    private static final int CLIENT_REFRESH_INTERVAL = 5;

    public ItemDimensionCompass() {
        super("dimensionCompass");
        this.func_77625_d(1);
        this.func_111206_d(TEX_PATH);
    }

    /**
     * Returns null only for a null stack; otherwise it attaches an empty tag if none exists, so
     * this changes the stack.
     */
    private NBTTagCompound getOrCreateTag(ItemStack stack) {
        if (stack == null) {
            return null;
        }

        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }

        return stack.func_77978_p();
    }

    /**
     * Overwrites any entry for the same dimension, e.g. dimension -1 is stored under key "-1" as
     * {x, z}.
     */
    private void writeTarget(NBTTagCompound targetsTag, int dimension, int x, int z) {
        if (targetsTag == null) {
            return;
        }

        NBTTagCompound targetTag = new NBTTagCompound();
        targetTag.func_74768_a(TAG_X, x);
        targetTag.func_74768_a(TAG_Z, z);
        targetsTag.func_74782_a(String.valueOf(dimension), targetTag);
    }

    /**
     * Returns null when the dimension has no entry, so callers can tell "no target" apart from a
     * real position at 0, 0.
     */
    private ChunkCoordinates readTarget(NBTTagCompound targetsTag, int dimension) {
        if (targetsTag == null) {
            return null;
        }

        String key = String.valueOf(dimension);

        if (!targetsTag.func_74764_b(key)) {
            return null;
        }

        NBTTagCompound targetTag = targetsTag.func_74775_l(key);
        return new ChunkCoordinates(targetTag.func_74762_e(TAG_X), DEFAULT_TARGET_Y, targetTag.func_74762_e(TAG_Z));
    }

    /**
     * Removing the X and Z keys makes getDisplayedTarget return null, which sends the tooltip to
     * its fallback.
     */
    private void clearCurrentTarget(NBTTagCompound tag) {
        if (tag == null) {
            return;
        }

        tag.func_82580_o(TAG_CURRENT_TARGET_X);
        tag.func_82580_o(TAG_CURRENT_TARGET_Z);
        tag.func_82580_o(TAG_CURRENT_DIMENSION);
    }

    private void writeCurrentTarget(NBTTagCompound tag, int dimension, int x, int z) {
        if (tag == null) {
            return;
        }

        tag.func_74768_a(TAG_CURRENT_TARGET_X, x);
        tag.func_74768_a(TAG_CURRENT_TARGET_Z, z);
        tag.func_74768_a(TAG_CURRENT_DIMENSION, dimension);
    }

    /**
     * Reads the full per-dimension table, not the cache; it gives null when the stack has no tag,
     * targets were never stored, or the world's dimension has no entry.
     */
    public ChunkCoordinates getCurrentDimensionTarget(World world, ItemStack stack) {
        if (world == null || stack == null || !stack.func_77942_o()) {
            return null;
        }

        NBTTagCompound tag = stack.func_77978_p();

        if (!tag.func_74764_b(TAG_DIMENSION_TARGETS)) {
            return null;
        }

        NBTTagCompound targetsTag = tag.func_74775_l(TAG_DIMENSION_TARGETS);
        return readTarget(targetsTag, world.field_73011_w.field_76574_g);
    }

    /**
     * Reads only the cache and does not check CurrentDimension, so the position can belong to
     * another dimension; the tooltip notes that case.
     */
    public ChunkCoordinates getDisplayedTarget(ItemStack stack) {
        if (stack == null || !stack.func_77942_o()) {
            return null;
        }

        NBTTagCompound tag = stack.func_77978_p();

        if (!tag.func_74764_b(TAG_CURRENT_TARGET_X) || !tag.func_74764_b(TAG_CURRENT_TARGET_Z)) {
            return null;
        }

        return new ChunkCoordinates(tag.func_74762_e(TAG_CURRENT_TARGET_X), DEFAULT_TARGET_Y, tag.func_74762_e(TAG_CURRENT_TARGET_Z));
    }

    public void resetTargets(ItemStack stack) {
        if (stack == null) {
            return;
        }

        NBTTagCompound tag = getOrCreateTag(stack);

        if (tag == null) {
            return;
        }

        // Removing the table as well as clearing the flag makes lookups return null at once,
        // rather than showing old targets until the next calculation.
        tag.func_82580_o(TAG_DIMENSION_TARGETS);
        clearCurrentTarget(tag);
        tag.func_74757_a(TAG_TARGETS_CALCULATED, false);
    }

    private void calculateCompassTargets(ItemStack stack) {
        NBTTagCompound tag = getOrCreateTag(stack);

        if (tag == null) {
            return;
        }

        // Targets are computed once per stack; only resetTargets clears this flag.
        if (tag.func_74767_n(TAG_TARGETS_CALCULATED)) {
            return;
        }

        MinecraftServer server = MinecraftServer.func_71276_C();

        // With no server instance the flag stays false, so a later call tries again.
        if (server == null) {
            return;
        }

        // Each calculator writes its own entry, and the flag is set even if some add nothing; a
        // dimension skipped this way, such as one whose world is not available, stays empty until
        // resetTargets.
        NBTTagCompound targetsTag = new NBTTagCompound();

        calculateAlfheimTarget(server, targetsTag);
        calculateNiflheimTarget(server, targetsTag);
        calculateNetherTarget(server, targetsTag);
        calculateHelheimTarget(server, targetsTag);
        calculateOverworldTarget(server, targetsTag);

        tag.func_74782_a(TAG_DIMENSION_TARGETS, targetsTag);
        tag.func_74757_a(TAG_TARGETS_CALCULATED, true);
    }

    private void calculateAlfheimTarget(MinecraftServer server, NBTTagCompound targetsTag) {
        try {
            int dim = AlfheimConfigHandler.INSTANCE.getDimensionIDAlfheim();
            // A null world skips only this dimension.
            WorldServer world = server.func_71218_a(dim);

            if (world == null) {
                return;
            }

            // The Niflheim portal position in the Alfheim world becomes Alfheim's target.
            ChunkCoordinates portalPos = BlockNiflheimPortal.Companion.onlyPortalPosition(world);

            if (portalPos == null) {
                return;
            }

            writeTarget(targetsTag, dim, portalPos.field_71574_a, portalPos.field_71573_c);
        } catch (Throwable t) {
            // Any Throwable is caught and printed, so one dimension's failure does not stop the
            // later calculators.
            t.printStackTrace();
        }
    }

    private void calculateNiflheimTarget(MinecraftServer server, NBTTagCompound targetsTag) {
        try {
            int dim = AlfheimConfigHandler.INSTANCE.getDimensionIDNiflheim();
            WorldServer world = server.func_71218_a(dim);

            if (world == null) {
                return;
            }

            // Seeding with the world's func_72905_C value gives the same x for the same world on
            // every calculation; z is then derived from x and offset by 16.
            Random rand = new Random(world.func_72905_C());
            int x = ASJUtilities.randInBounds(-1000, 1000, rand);
            int z = ChunkProviderNiflheim.Companion.f(x) + 16;

            writeTarget(targetsTag, dim, x, z);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void calculateNetherTarget(MinecraftServer server, NBTTagCompound targetsTag) {
        try {
            WorldServer netherWorld = server.func_71218_a(-1);

            if (netherWorld == null) {
                return;
            }

            CustomWorldData data = CustomWorldData.Companion.getCustomData(netherWorld);

            if (data == null) {
                return;
            }

            // Only the first recorded "Surtr" structure is used; with none, the dimension -1 gets
            // no entry.
            Collection<Pair<Integer, Integer>> structures = data.getStructures().get("Surtr");
            Pair<Integer, Integer> surtrCoords = structures != null ? CollectionsKt.firstOrNull(structures) : null;

            if (surtrCoords == null) {
                return;
            }

            int x = surtrCoords.component1();
            int z = surtrCoords.component2();

            writeTarget(targetsTag, -1, x, z);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void calculateHelheimTarget(MinecraftServer server, NBTTagCompound targetsTag) {
        try {
            int dim = AlfheimConfigHandler.INSTANCE.getDimensionIDHelheim();
            WorldServer world = server.func_71218_a(dim);

            if (world == null) {
                return;
            }

            // Same seeding as Niflheim; x is drawn before z, so the order of the two draws decides
            // the result for a given seed.
            Random rand = new Random(world.func_72905_C());
            int x = ASJUtilities.randInBounds(-256, 256, rand);
            int z = ASJUtilities.randInBounds(-768, -256, rand);

            writeTarget(targetsTag, dim, x, z);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Writing nothing leaves dimension 0 without an entry, so there the cache is cleared and the
     * tooltip shows the no-target lines.
     */
    private void calculateOverworldTarget(MinecraftServer server, NBTTagCompound targetsTag) {
        // The overworld has no precomputed target
    }

    private void refreshCurrentTargetCache(World world, ItemStack stack) {
        if (world == null || stack == null) {
            return;
        }

        NBTTagCompound tag = getOrCreateTag(stack);

        if (tag == null) {
            return;
        }

        ChunkCoordinates target = getCurrentDimensionTarget(world, stack);

        // Clearing stops a position from another dimension from staying on display after the
        // holder changes dimension.
        if (target == null) {
            clearCurrentTarget(tag);
            return;
        }

        int dim = world.field_73011_w.field_76574_g;

        int oldX = tag.func_74762_e(TAG_CURRENT_TARGET_X);
        int oldZ = tag.func_74762_e(TAG_CURRENT_TARGET_Z);
        int oldDim = tag.func_74762_e(TAG_CURRENT_DIMENSION);

        // Writes only when X, Z or the dimension changed, so an unchanged target leaves the tag as
        // it was.
        if (oldX != target.field_71574_a || oldZ != target.field_71573_c || oldDim != dim) {
            writeCurrentTarget(tag, dim, target.field_71574_a, target.field_71573_c);
        }
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
        // Only player holders are handled; a stack held by any other entity is never updated.
        if (!(entity instanceof EntityPlayer) || world == null || stack == null) {
            return;
        }

        // In this branch the full calculation is throttled to every 20 counts but the cache
        // refresh runs on every call; the return keeps the lighter refresh below from running as
        // well.
        if (!world.field_72995_K) {
            if (entity.field_70173_aa % SERVER_RECALC_INTERVAL == 0) {
                calculateCompassTargets(stack);
            }

            refreshCurrentTargetCache(world, stack);
            return;
        }

        // This branch only refreshes the cache, every 5 counts or on every call while isHeld is
        // true.
        if (entity.field_70173_aa % CLIENT_REFRESH_INTERVAL == 0 || isHeld) {
            refreshCurrentTargetCache(world, stack);
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister register) {
        // A TextureMap gets a TextureCustomCompass registered under the item's texture path; any
        // other register falls back to the icon named "compass".
        if (register instanceof TextureMap) {
            TextureMap textureMap = (TextureMap) register;

            TextureCustomCompass customCompass = new TextureCustomCompass(TEX_PATH);
            textureMap.setTextureEntry(TEX_PATH, customCompass);

            this.field_77791_bV = customCompass;
        } else {
            this.field_77791_bV = register.func_94245_a("compass");
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> list, boolean advanced) {
        if (player == null || stack == null) {
            return;
        }

        // The cached target comes first, with a need_update line when its dimension differs from
        // the player's; without a cache the per-dimension table for the player's world is tried,
        // then the no-target hints.
        ChunkCoordinates displayTarget = getDisplayedTarget(stack);

        if (displayTarget != null) {
            // The label uses the player's current dimension, not the cached one, so a stale cache
            // shows the current dimension's name next to the old position.
            addTargetInfo(list, player, displayTarget.field_71574_a, displayTarget.field_71573_c, player.field_71093_bK);

            if (stack.func_77942_o()) {
                NBTTagCompound tag = stack.func_77978_p();

                if (tag.func_74764_b(TAG_CURRENT_DIMENSION) && tag.func_74762_e(TAG_CURRENT_DIMENSION) != player.field_71093_bK) {
                    list.add(I18n.func_135052_a("m3ecore.compass.need_update"));
                }
            }
        } else {
            ChunkCoordinates target = getCurrentDimensionTarget(player.field_70170_p, stack);

            if (target != null) {
                addTargetInfo(list, player, target.field_71574_a, target.field_71573_c, player.field_71093_bK);
            } else {
                list.add(I18n.func_135052_a("m3ecore.compass.no_target"));
                list.add(I18n.func_135052_a("m3ecore.compass.calculate_hint"));
            }
        }
    }

    @SideOnly(Side.CLIENT)
    private void addTargetInfo(List<String> list, EntityPlayer player, int targetX, int targetZ, int dimension) {
        String targetName = getTargetName(dimension);

        list.add(I18n.func_135052_a("m3ecore.compass.target", I18n.func_135052_a("m3ecore.target." + targetName)));

        // Horizontal distance only: a player at X 3, Z 4 and a target at 0, 0 gives 5.0.
        double dx = player.field_70165_t - targetX;
        double dz = player.field_70161_v - targetZ;
        double distance = Math.sqrt(dx * dx + dz * dz);

        list.add(I18n.func_135052_a("m3ecore.compass.distance", String.format("%.1f", distance)));
        list.add("X: " + targetX + " Z: " + targetZ);
    }

    /**
     * Maps each dimension to a label key naming what lies there, e.g. the Alfheim id gives
     * "niflheim", matching the portal targeted in that dimension; any unlisted dimension gives
     * "null", which reads the key "m3ecore.target.null".
     */
    private String getTargetName(int dimension) {
        int alfheimDim = AlfheimConfigHandler.INSTANCE.getDimensionIDAlfheim();
        int niflheimDim = AlfheimConfigHandler.INSTANCE.getDimensionIDNiflheim();
        int helheimDim = AlfheimConfigHandler.INSTANCE.getDimensionIDHelheim();

        if (dimension == alfheimDim) {
            return "niflheim";
        } else if (dimension == niflheimDim) {
            return "thrym";
        } else if (dimension == -1) {
            return "surtr";
        } else if (dimension == helheimDim) {
            return "vafthrudnir";
        } else if (dimension == 0) {
            return "overworld";
        }

        return "null";
    }
}
