// Stand-in for Minecraft 1.7.10's ChatStyle, written from this project's calls.
package net.minecraft.util;

/**
 * Unset fields here never inherit from a parent style, as they do in the real ChatStyle.
 */
public class ChatStyle {
    public EnumChatFormatting color;
    public Boolean bold, italic, underlined, strikethrough, obfuscated;
    public Object clickEvent, hoverEvent;

    public String func_150218_j() {
        StringBuilder sb = new StringBuilder();
        if (color != null) sb.append(color);
        if (Boolean.TRUE.equals(bold)) sb.append(EnumChatFormatting.BOLD);
        if (Boolean.TRUE.equals(italic)) sb.append(EnumChatFormatting.ITALIC);
        if (Boolean.TRUE.equals(underlined)) sb.append(EnumChatFormatting.UNDERLINE);
        if (Boolean.TRUE.equals(obfuscated)) sb.append(EnumChatFormatting.OBFUSCATED);
        if (Boolean.TRUE.equals(strikethrough)) sb.append(EnumChatFormatting.STRIKETHROUGH);
        return sb.toString();
    }
}
