// Stand-in for Minecraft 1.7.10's EnumChatFormatting, written from this project's calls.
package net.minecraft.util;

public enum EnumChatFormatting {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), BLUE('9'),
    GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'), OBFUSCATED('k', true), BOLD('l', true), STRIKETHROUGH('m', true),
    UNDERLINE('n', true), ITALIC('o', true), RESET('r');

    private final char field_96329_z;
    private final boolean field_96303_A;
    private final String field_96304_B;

    EnumChatFormatting(char c) {
        this(c, false);
    }

    EnumChatFormatting(char c, boolean fancy) {
        field_96329_z = c;
        field_96303_A = fancy;
        field_96304_B = "\u00a7" + c;
    }

    public String toString() {
        return field_96304_B;
    }
}
