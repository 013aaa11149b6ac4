/*
 * Fashion item whose tag holds a comma-separated list of indices into COLORS. doSpecial recolors
 * text one character at a time by cycling through that list, and the item's tint comes from the
 * list's first index. Writers in this class store the order through setColorOrder, which keeps the
 * normalized form made by parseColorOrder, and readers fall back to "14" when the tag is absent.
 * Using the item while func_70093_af holds requests GUI id 1, and TextColorGuiHandler builds
 * ContainerTextColor or GuiTextColor around the held stack. The GUI edits a text buffer that is
 * normalized, written to the stack and sent on with M3EPacketUpdateItemMeta when applied.
 */
package com.Syrevel.m3ecore.item.fashion;

import com.Syrevel.m3ecore.M3ECore;
import com.Syrevel.m3ecore.network.M3EPacketUpdateItemMeta;
import com.Syrevel.m3ecore.proxy.CommonProxy;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

import project.studio.manametalmod.fashion.FashionType;
import project.studio.manametalmod.fashion.ItemFashionBase;

public class M3EItemTextColor extends ItemFashionBase {

    /**
     * Fifteen formatting codes addressed by index 0 to 14. Index 14, WHITE, is the fallback
     * whenever an order is missing, empty or out of range.
     */
    public static final EnumChatFormatting[] COLORS = { EnumChatFormatting.DARK_BLUE, EnumChatFormatting.DARK_GREEN,
            EnumChatFormatting.DARK_AQUA, EnumChatFormatting.DARK_RED, EnumChatFormatting.DARK_PURPLE,
            EnumChatFormatting.GOLD, EnumChatFormatting.GRAY, EnumChatFormatting.DARK_GRAY, EnumChatFormatting.BLUE,
            EnumChatFormatting.GREEN, EnumChatFormatting.AQUA, EnumChatFormatting.RED, EnumChatFormatting.LIGHT_PURPLE,
            EnumChatFormatting.YELLOW, EnumChatFormatting.WHITE };
    /**
     * Tint values for func_82790_a, matched to COLORS by position, so both arrays must keep the
     * same length and order.
     */
    public static final int[] INT_COLORS = { 1507435, 18689, 3498859, 5506048, 5310545, 14863360, 8421504,
            5329233, 3552964, 1158453, 6076092, 12195072, 13386160, 15389440, 16777215 };
    private static final String NBT_COLOR_ORDER = "ColorOrder";
    /**
     * String form of the fallback index 14, used when a stack has no stored order.
     */
    private static final String DEFAULT_COLOR_ORDER = "14";

    @SideOnly(Side.CLIENT)
    private IIcon icon;

    public M3EItemTextColor() {
        super("M3EItemTextColor");
        this.func_77655_b("M3EItemTextColor");
        this.func_77627_a(false);
    }

    public static String doSpecial(ItemStack item, String text) {
        return doSpecial(text, getColorOrder(item));
    }

    /**
     * Each character is prefixed with the code of colorOrder[i % length], so the list repeats
     * along the text; with order {9, 11}, "abc" becomes GREEN a, RED b, GREEN c. Null or empty
     * text gives "", and a null or empty order turns everything white.
     */
    public static String doSpecial(String text, int[] colorOrder) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        if (colorOrder == null || colorOrder.length == 0) {
            colorOrder = new int[] { 14 };
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            int colorId = colorOrder[i % colorOrder.length];
            // Arrays passed in directly need not come from parseColorOrder, so an id outside
            // COLORS is replaced by white instead of indexing past the array.
            if (colorId < 0 || colorId >= COLORS.length) {
                colorId = 14;
            }
            sb.append(COLORS[colorId]).append(text.charAt(i));
        }
        return sb.toString();
    }

    /**
     * A null stack gives {14}, and a stack without the tag parses the default "14", so the result
     * is never empty.
     */
    public static int[] getColorOrder(ItemStack stack) {
        if (stack == null) {
            return new int[] { 14 };
        }
        String order = DEFAULT_COLOR_ORDER;
        if (stack.func_77942_o() && stack.func_77978_p()
                .func_74764_b(NBT_COLOR_ORDER)) {
            order = stack.func_77978_p()
                    .func_74779_i(NBT_COLOR_ORDER);
        }
        return parseColorOrder(order);
    }

    /**
     * Splits on commas, trims each part and keeps only integers that index COLORS. For example "
     * 3, x,,20,5" keeps 3, skips "x" (not a number), the empty part and 20 (out of range), then
     * keeps 5, giving {3, 5}. If nothing survives, the result is {14}, so callers can read element
     * 0 without a length check.
     */
    public static int[] parseColorOrder(String order) {
        if (order == null || order.trim()
                .isEmpty()) {
            return new int[] { 14 };
        }
        String[] parts = order.split(",");
        List<Integer> result = new ArrayList<Integer>();
        for (String part : parts) {
            if (part == null) {
                continue;
            }
            part = part.trim();
            if (part.isEmpty()) {
                continue;
            }
            try {
                int colorId = Integer.parseInt(part);
                if (colorId >= 0 && colorId < COLORS.length) {
                    result.add(colorId);
                }
            } catch (NumberFormatException ignored) {}
        }
        if (result.isEmpty()) {
            result.add(14);
        }
        int[] arr = new int[result.size()];
        for (int i = 0; i < result.size(); i++) {
            arr[i] = result.get(i);
        }
        return arr;
    }

    /**
     * Rebuilds the parsed ids joined by plain commas, so " 3, x,,20,5" becomes "3,5" and blank
     * input becomes "14"; passing the result in again returns it unchanged.
     */
    public static String normalizeColorOrder(String order) {
        int[] parsed = parseColorOrder(order);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parsed.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(parsed[i]);
        }
        return sb.toString();
    }

    /**
     * Creates a tag compound when the stack has none, then stores the normalized string, so a
     * later getColorOrder sees only valid ids. A null stack is ignored.
     */
    public static void setColorOrder(ItemStack stack, String order) {
        if (stack == null) {
            return;
        }
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }
        stack.func_77978_p()
                .func_74778_a(NBT_COLOR_ORDER, normalizeColorOrder(order));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister register) {
        this.icon = register.func_94245_a("m3ecore:M3EItemTextColor");
    }

    /**
     * The creative listing offers a single stack with the default order already written.
     */
    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        ItemStack stack = new ItemStack(item, 1, 0);
        setColorOrder(stack, DEFAULT_COLOR_ORDER);
        list.add(stack);
    }

    /**
     * Writes the default order only when the tag or its key is missing, so an existing order is
     * kept.
     */
    @Override
    public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {
        if (stack == null) {
            return;
        }
        if (!stack.func_77942_o() || !stack.func_77978_p()
                .func_74764_b(NBT_COLOR_ORDER)) {
            setColorOrder(stack, DEFAULT_COLOR_ORDER);
        }
    }

    /**
     * When func_70093_af is true for the player, GUI id 1 is requested only where
     * world.field_72995_K is false, and the stack comes back unchanged; any other use goes to
     * ItemFashionBase.
     */
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (stack == null) {
            return stack;
        }
        if (player != null && player.func_70093_af()) {
            if (!world.field_72995_K) {
                player.openGui(M3ECore.instance, 1, world, 0, 0, 0);
            }
            return stack;
        }
        return super.func_77659_a(stack, world, player);
    }

    /**
     * All stacks share one unlocalized name, and func_77647_b maps every meta to 0, which matches
     * the func_77627_a(false) call in the constructor.
     */
    @Override
    public String func_77667_c(ItemStack stack) {
        return "item.M3EItemTextColor";
    }

    @Override
    public int func_77647_b(int meta) {
        return 0;
    }

    public FashionType getType() {
        return FashionType.TextColor;
    }

    public String getTexture(ItemStack item) {
        return "m3ecore:M3EItemTextColor";
    }

    public int getMinLV(ItemStack item, EntityPlayer player, World world) {
        return 1;
    }

    @Override
    public boolean canEquipment(ItemStack item, EntityPlayer player, World world) {
        return true;
    }

    public int TypeCount() {
        return 0;
    }

    /**
     * The tint follows the order's first id, so "9,11" tints with INT_COLORS[9]. White is returned
     * when no valid first id is found.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public int func_82790_a(ItemStack item, int pass) {
        int[] colorOrder = getColorOrder(item);
        if (colorOrder.length > 0) {
            int colorId = colorOrder[0];
            if (colorId >= 0 && colorId < INT_COLORS.length) {
                return INT_COLORS[colorId];
            }
        }
        return 0xFFFFFF;
    }

    /**
     * Both icon getters return the one icon loaded in func_94581_a, whatever the meta or stack.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int meta) {
        return this.icon;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77650_f(ItemStack stack) {
        return this.icon;
    }

    /**
     * Both sides answer only id 1, and only when the held item is an M3EItemTextColor; otherwise
     * they return null and nothing opens.
     */
    public static class TextColorGuiHandler implements IGuiHandler {

        @Override
        public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
            if (id == 1 && player != null) {
                ItemStack held = player.func_70694_bm();
                if (held != null && held.func_77973_b() instanceof M3EItemTextColor) {
                    return new ContainerTextColor(held);
                }
            }
            return null;
        }

        @Override
        public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
            if (id == 1 && player != null) {
                ItemStack held = player.func_70694_bm();
                if (held != null && held.func_77973_b() instanceof M3EItemTextColor) {
                    return new GuiTextColor(held);
                }
            }
            return null;
        }
    }

    /**
     * Wraps the held stack for the server element of GUI id 1. func_75145_c stays true as long as
     * the player and the stack are non-null.
     */
    public static class ContainerTextColor extends Container {

        private final ItemStack stack;

        public ContainerTextColor(ItemStack stack) {
            this.stack = stack;
        }

        @Override
        public boolean func_75145_c(EntityPlayer player) {
            return player != null && stack != null;
        }

        public ItemStack getStack() {
            return stack;
        }
    }

    /**
     * colorOrder is a free-text buffer shown in the input box. It starts as the normalized stored
     * order and reaches the stack only through applyColorOrder.
     */
    @SideOnly(Side.CLIENT)
    public static class GuiTextColor extends GuiScreen {

        private final ItemStack stack;
        private String colorOrder;
        private boolean editingColorOrder;

        private int inputX, inputY, inputW, inputH;
        private int buttonX, buttonY, buttonW, buttonH;

        public GuiTextColor(ItemStack stack) {
            this.stack = stack;
            this.colorOrder = M3EItemTextColor.normalizeColorOrder(readColorOrderFromStack(stack));
            this.editingColorOrder = false;
        }

        /**
         * Same fallback rules as getColorOrder, but returns the raw stored string, which the
         * constructor then normalizes.
         */
        private static String readColorOrderFromStack(ItemStack stack) {
            if (stack == null) {
                return DEFAULT_COLOR_ORDER;
            }
            if (stack.func_77942_o() && stack.func_77978_p()
                    .func_74764_b(NBT_COLOR_ORDER)) {
                return stack.func_77978_p()
                        .func_74779_i(NBT_COLOR_ORDER);
            }
            return DEFAULT_COLOR_ORDER;
        }

        /**
         * Lays out a 200×20 input at y 65 and a 100×20 button at y 180, both centred on
         * field_146294_l / 2. It turns on key repeat so a held backspace keeps deleting, and
         * func_146281_b turns repeat back off.
         */
        @Override
        public void func_73866_w_() {
            super.func_73866_w_();

            this.inputW = 200;
            this.inputH = 20;
            this.inputX = this.field_146294_l / 2 - this.inputW / 2;
            this.inputY = 65;

            this.buttonW = 100;
            this.buttonH = 20;
            this.buttonX = this.field_146294_l / 2 - this.buttonW / 2;
            this.buttonY = 180;

            this.editingColorOrder = false;
            this.field_146297_k.field_71474_y.field_82881_y = false;
            Keyboard.enableRepeatEvents(true);
        }

        @Override
        public void func_146281_b() {
            Keyboard.enableRepeatEvents(false);
            super.func_146281_b();
        }

        @Override
        public boolean func_73868_f() {
            return false;
        }

        @Override
        public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
            // The preview parses the unsaved buffer every frame, so it shows the colors being
            // typed before they are applied. The input box is drawn lighter while editing.
            this.func_146276_q_();

            String title = StatCollector.func_74838_a("gui.m3ecore.textcolor.title");
            this.func_73732_a(this.field_146289_q, title, this.field_146294_l / 2, 20, 0xFFFFFF);

            String configLabel = StatCollector.func_74838_a("gui.m3ecore.textcolor.config");
            this.func_73731_b(this.field_146289_q, configLabel, this.field_146294_l / 2 - 100, 50, 0xFFFFFF);

            int inputColor = editingColorOrder ? 0xFF888888 : 0xFF666666;
            this.func_73734_a(inputX, inputY, inputX + inputW, inputY + inputH, inputColor);
            this.func_73731_b(this.field_146289_q, colorOrder, inputX + 5, inputY + 6, 0xFFFFFF);

            String previewLabel = StatCollector.func_74838_a("gui.m3ecore.textcolor.preview");
            this.func_73731_b(this.field_146289_q, previewLabel, this.field_146294_l / 2 - 100, 100, 0xFFFFFF);
            String sampleText = StatCollector.func_74838_a("gui.m3ecore.textcolor.sample");
            String previewText = M3EItemTextColor.doSpecial(sampleText, M3EItemTextColor.parseColorOrder(colorOrder));
            this.func_73731_b(this.field_146289_q, previewText, this.field_146294_l / 2 - 100, 115, 0xFFFFFF);

            String helpText = StatCollector.func_74838_a("gui.m3ecore.textcolor.help");
            // Help text wraps at 200 pixels, with lines placed 10 apart starting at y 140.
            List<String> helpLines = this.field_146289_q.func_78271_c(helpText, 200);
            for (int i = 0; i < helpLines.size(); i++) {
                this.func_73731_b(
                        this.field_146289_q,
                        helpLines.get(i),
                        this.field_146294_l / 2 - 100,
                        140 + i * 10,
                        0xAAAAAA);
            }

            this.func_73734_a(buttonX, buttonY, buttonX + buttonW, buttonY + buttonH, 0xFF444444);
            String applyText = StatCollector.func_74838_a("gui.m3ecore.textcolor.apply");
            this.func_73732_a(this.field_146289_q, applyText, this.field_146294_l / 2, buttonY + 6, 0xFFFFFF);

            super.func_73863_a(mouseX, mouseY, partialTicks);
        }

        @Override
        protected void func_73869_a(char typedChar, int keyCode) {
            // Escape closes through field_71439_g.func_71053_j without applying, so typed changes
            // are dropped.
            if (keyCode == Keyboard.KEY_ESCAPE) {
                this.field_146297_k.field_71439_g.func_71053_j();
                return;
            }

            // While editing, Tab or Enter only leaves edit mode, Backspace removes one character,
            // and only digits, commas and whitespace are appended. Outside edit mode Enter applies
            // and closes, so Enter must be pressed twice to save from the input box.
            if (editingColorOrder) {
                if (keyCode == Keyboard.KEY_TAB || keyCode == Keyboard.KEY_RETURN
                        || keyCode == Keyboard.KEY_NUMPADENTER) {
                    editingColorOrder = false;
                    return;
                }
                if (keyCode == Keyboard.KEY_BACK) {
                    if (!colorOrder.isEmpty()) {
                        colorOrder = colorOrder.substring(0, colorOrder.length() - 1);
                    }
                    return;
                }
                if (Character.isDigit(typedChar) || typedChar == ',' || Character.isWhitespace(typedChar)) {
                    colorOrder = colorOrder + typedChar;
                }
                return;
            }

            if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) {
                applyColorOrder();
                this.field_146297_k.field_71439_g.func_71053_j();
            }
        }

        /**
         * A click in the input starts editing, a click on the drawn button applies and closes, and
         * any other click ends editing.
         */
        @Override
        protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
            super.func_73864_a(mouseX, mouseY, mouseButton);

            if (isPointInRegion(inputX, inputY, inputW, inputH, mouseX, mouseY)) {
                editingColorOrder = true;
                return;
            }
            if (isPointInRegion(buttonX, buttonY, buttonW, buttonH, mouseX, mouseY)) {
                applyColorOrder();
                this.field_146297_k.field_71439_g.func_71053_j();
                return;
            }
            editingColorOrder = false;
        }

        /**
         * Edges count as inside: a 200-wide box at x 10 accepts 10 through 210.
         */
        private boolean isPointInRegion(int x, int y, int w, int h, int pointX, int pointY) {
            return pointX >= x && pointX <= x + w && pointY >= y && pointY <= y + h;
        }

        /**
         * The buffer is normalized first, so the screen, the local stack and the packet all carry
         * the same string; for example "1, ,3" is sent as "1,3". The order is written to the local
         * stack as well as sent in the packet, and M3EPacketUpdateItemMeta decides what its 0 and
         * the string mean on arrival.
         */
        private void applyColorOrder() {
            String formattedOrder = M3EItemTextColor.normalizeColorOrder(colorOrder);
            this.colorOrder = formattedOrder;
            M3EItemTextColor.setColorOrder(stack, formattedOrder);
            CommonProxy.NETWORK.sendToServer(new M3EPacketUpdateItemMeta(0, formattedOrder));
        }

        public ItemStack getStack() {
            return stack;
        }
    }
}
