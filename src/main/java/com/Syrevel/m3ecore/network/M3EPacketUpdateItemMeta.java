/*
 * Carries a meta int and a colour-order string from client to server, where the server sets the
 * string as the ColorOrder NBT on the held M3EItemTextColor stack. The wire format is meta, then a
 * byte length, then that many UTF-8 bytes. toBytes and fromBytes must keep the same order.
 */
package com.Syrevel.m3ecore.network;

import com.Syrevel.m3ecore.item.fashion.M3EItemTextColor;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class M3EPacketUpdateItemMeta implements IMessage {
	private static final byte[] EMPTY_BYTES = new byte[0];
	private int meta;
	private String colorOrder;

	public M3EPacketUpdateItemMeta() {
	}

	public M3EPacketUpdateItemMeta(int meta, String colorOrder) {
		this.meta = meta;
		// A null order is stored as "", so toBytes writes a length of 0 for it.
		this.colorOrder = colorOrder != null ? colorOrder : "";
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.meta = buf.readInt();

		int len = buf.readInt();
		// A length larger than what remains throws before reading. A length of zero or below
		// yields "".
		if (len > buf.readableBytes()) {
			throw new IndexOutOfBoundsException("colorOrder length " + len + " exceeds readable bytes " + buf.readableBytes());
		}
		if (len > 0) {
			byte[] strBytes = new byte[len];
			buf.readBytes(strBytes);
			this.colorOrder = new String(strBytes, StandardCharsets.UTF_8);
		} else {
			this.colorOrder = "";
		}
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.meta);

		byte[] strBytes = colorOrder != null ? colorOrder.getBytes(StandardCharsets.UTF_8) : EMPTY_BYTES;
		buf.writeInt(strBytes.length);
		if (strBytes.length > 0) {
			buf.writeBytes(strBytes);
		}
	}

	public static class Handler implements IMessageHandler<M3EPacketUpdateItemMeta, IMessage> {
		@Override
		public IMessage onMessage(M3EPacketUpdateItemMeta message, MessageContext ctx) {
			// Runs on the server and uses the sending player's held item.
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			ItemStack heldItem = player.func_70694_bm();

			// Any other held item is left unchanged.
			if (heldItem != null && heldItem.func_77973_b() instanceof M3EItemTextColor) {
				if (!heldItem.func_77942_o()) {
					heldItem.func_77982_d(new NBTTagCompound());
				}

				NBTTagCompound nbt = heldItem.func_77978_p();
				if (nbt != null) {
					nbt.func_74778_a("ColorOrder", message.colorOrder != null ? message.colorOrder : "14");
				}

				// Syncs the player's inventory container so the client receives the changed stack.
				player.field_71069_bz.func_75142_b();
			}
			return null;
		}
	}
}
