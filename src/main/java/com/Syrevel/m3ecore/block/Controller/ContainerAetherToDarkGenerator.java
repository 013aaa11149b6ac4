/*
 * Container for the generator screen that holds only the player's 36 inventory slots and mirrors
 * the tile's aether and dark energy to the client. Each int is split into a low and a high 16-bit
 * half, sent under ids 0 to 3. A new listener gets all four halves at once, and later calls send
 * only the halves that changed since the previous call. The client method rebuilds each int from
 * the half it receives plus the other half it already holds.
 */
package com.Syrevel.m3ecore.block.Controller;

import com.Syrevel.m3ecore.block.tileentity.TileEntityAetherToDarkGenerator;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerAetherToDarkGenerator extends Container {

    public TileEntityAetherToDarkGenerator te;

    /**
     * These are the halves last sent, as one set shared by all listeners. They start at 0, and a
     * listener added later still receives all four halves from func_75132_a regardless of these
     * fields.
     */
    private int lastAetherLow;
    private int lastAetherHigh;
    private int lastDarkLow;
    private int lastDarkHigh;

    public ContainerAetherToDarkGenerator(InventoryPlayer playerInv, TileEntityAetherToDarkGenerator te) {
        this.te = te;

        // Main inventory rows use player indices 9 to 35 and the hotbar uses 0 to 8, with slots 18
        // pixels apart. For example, row 1, column 2 is index 2 + 9 + 9 = 20, drawn at x 44, y
        // 102.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                this.func_75146_a(new Slot(playerInv, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        for (int i = 0; i < 9; i++) {
            this.func_75146_a(new Slot(playerInv, i, 8 + i * 18, 142));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        // The screen stays usable only while the world still holds this exact tile entity at its
        // coordinates and func_70092_e to the block centre (each coordinate plus 0.5) is at most
        // 64.
        return te.func_145831_w().func_147438_o(te.field_145851_c, te.field_145848_d, te.field_145849_e) == te
                && player.func_70092_e(te.field_145851_c + 0.5D, te.field_145848_d + 0.5D, te.field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return null;
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();

        int aether = te.aetherEnergy.getEnergy();
        int dark = te.darkEnergy.getEnergy();

        // Progress bar updates carry 16 bits, so each value is sent as two halves
        int aetherLow = aether & 0xFFFF;
        // For example, 70000 gives a low half of 70000 & 0xFFFF = 4464 and a high half of 1.
        // Masking after the shift keeps the high half within 16 bits even for negative values.
        int aetherHigh = (aether >> 16) & 0xFFFF;

        int darkLow = dark & 0xFFFF;
        int darkHigh = (dark >> 16) & 0xFFFF;

        for (int i = 0; i < this.field_75149_d.size(); i++) {
            ICrafting listener = (ICrafting) this.field_75149_d.get(i);

            // Every listener is compared against the same stored halves, which are updated only
            // after the loop, so all listeners receive the same changed halves in one call.
            if (lastAetherLow != aetherLow) listener.func_71112_a(this, 0, aetherLow);
            if (lastAetherHigh != aetherHigh) listener.func_71112_a(this, 1, aetherHigh);
            if (lastDarkLow != darkLow) listener.func_71112_a(this, 2, darkLow);
            if (lastDarkHigh != darkHigh) listener.func_71112_a(this, 3, darkHigh);
        }

        lastAetherLow = aetherLow;
        lastAetherHigh = aetherHigh;
        lastDarkLow = darkLow;
        lastDarkHigh = darkHigh;
    }

    @Override
    public void func_75132_a(ICrafting listener) {
        super.func_75132_a(listener);

        int aether = te.aetherEnergy.getEnergy();
        int dark = te.darkEnergy.getEnergy();

        listener.func_71112_a(this, 0, aether & 0xFFFF);
        listener.func_71112_a(this, 1, (aether >> 16) & 0xFFFF);
        listener.func_71112_a(this, 2, dark & 0xFFFF);
        listener.func_71112_a(this, 3, (dark >> 16) & 0xFFFF);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_75137_b(int id, int data) {
        if (id == 0) {
            // Each id replaces one half and keeps the other from the current value, so the halves
            // can arrive in either order. After id 0 brings 4464 and id 1 brings 1, the value is
            // (1 << 16) | 4464 = 70000.
            int old = te.aetherEnergy.getEnergy();
            int high = (old >> 16) & 0xFFFF;
            te.aetherEnergy.setEnergy((high << 16) | (data & 0xFFFF));
        } else if (id == 1) {
            int old = te.aetherEnergy.getEnergy();
            int low = old & 0xFFFF;
            te.aetherEnergy.setEnergy(((data & 0xFFFF) << 16) | low);
        } else if (id == 2) {
            int old = te.darkEnergy.getEnergy();
            int high = (old >> 16) & 0xFFFF;
            te.darkEnergy.setEnergy((high << 16) | (data & 0xFFFF));
        } else if (id == 3) {
            int old = te.darkEnergy.getEnergy();
            int low = old & 0xFFFF;
            te.darkEnergy.setEnergy(((data & 0xFFFF) << 16) | low);
        }
    }
}
