// Stand-in for FML 1.7.10's FMLInterModComms, written from this project's calls.
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.Loader;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class FMLInterModComms {
    public static final List<IMCMessage> queue = new ArrayList<>();

    public static boolean sendMessage(String modId, String key, String value) {
        return enqueue(modId, new IMCMessage(key, value));
    }

    public static boolean sendMessage(String modId, String key, NBTTagCompound value) {
        return enqueue(modId, new IMCMessage(key, value));
    }

    public static boolean sendMessage(String modId, String key, ItemStack value) {
        return enqueue(modId, new IMCMessage(key, value));
    }

    /**
     * Every message lands in one shared list whatever its receiver, and the result only says
     * whether the receiver is loaded; FML also returns false when no mod is active or once loading
     * has reached post-initialization.
     */
    private static boolean enqueue(String modId, IMCMessage m) {
        m.sender = Loader.instance().activeModId();
        m.receiver = modId;
        queue.add(m);
        return Loader.isModLoaded(modId);
    }

    public static class IMCEvent extends FMLEvent {
        private final List<IMCMessage> messages;

        public IMCEvent(List<IMCMessage> messages) {
            this.messages = messages;
        }

        public List<IMCMessage> getMessages() {
            return messages;
        }
    }

    public static final class IMCMessage {
        public final String key;
        private final Object value;
        private String sender;
        public String receiver;

        private IMCMessage(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public String getSender() {
            return sender;
        }

        public boolean isStringMessage() {
            return value instanceof String;
        }

        public boolean isNBTMessage() {
            return value instanceof NBTTagCompound;
        }

        public boolean isItemStackMessage() {
            return value instanceof ItemStack;
        }

        public String getStringValue() {
            return (String) value;
        }

        public NBTTagCompound getNBTValue() {
            return (NBTTagCompound) value;
        }

        public ItemStack getItemStackValue() {
            return (ItemStack) value;
        }

        public String toString() {
            return sender + " -> " + receiver + " " + key + "=" + value;
        }
    }
}
