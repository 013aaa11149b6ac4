/*
 * Client screen for the infusion pattern assembly tile. It shows a page of six rows of nine
 * pattern slots above the player inventory, with slot positions taken from the container's
 * constants. Three buttons outside the panel's left edge page through patterns or return the
 * buffer. Their enabled state is recomputed from the tile's page values on setup and every tick,
 * and a click forwards the button id with the container's window id. Each frame the foreground
 * reads the tile's state flags, current page and pedestal centre.
 */
package com.Syrevel.m3ecore.gui;

import com.Syrevel.m3ecore.block.Controller.ContainerInfusionPatternAssembly;
import com.Syrevel.m3ecore.block.tileentity.TileInfusionPatternAssembly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

@SuppressWarnings("unchecked")
public class GuiInfusionPatternAssembly extends GuiContainer {
    private static final int GUI_WIDTH = 176;
    private static final int GUI_HEIGHT = 264;
    private static final String I18N_TITLE = "gui.m3ecore.infusion_pattern_assembly.title";
    private static final String I18N_PAGE = "gui.m3ecore.infusion_pattern_assembly.page";
    private static final String I18N_CORE = "gui.m3ecore.infusion_pattern_assembly.core";
    private static final String I18N_STATE = "gui.m3ecore.infusion_pattern_assembly.state";
    private static final String I18N_STATE_IDLE = "gui.m3ecore.infusion_pattern_assembly.state.idle";
    private static final String I18N_STATE_BUSY = "gui.m3ecore.infusion_pattern_assembly.state.busy";
    private static final String I18N_STATE_DISPATCH = "gui.m3ecore.infusion_pattern_assembly.state.dispatch";
    private static final String I18N_STATE_CRAFTING = "gui.m3ecore.infusion_pattern_assembly.state.crafting";
    private static final String I18N_BTN_PREV = "gui.m3ecore.infusion_pattern_assembly.button.prev";
    private static final String I18N_BTN_NEXT = "gui.m3ecore.infusion_pattern_assembly.button.next";
    private static final String I18N_BTN_RETURN_AE = "gui.m3ecore.infusion_pattern_assembly.button.return_ae";
    private static final String I18N_BTN_RETURN_AE_SHORT = "gui.m3ecore.infusion_pattern_assembly.button.return_ae.short";

    private final InventoryPlayer playerInventory;
    private final TileInfusionPatternAssembly tile;

    private GuiButton prevPageButton;
    private GuiButton nextPageButton;
    private GuiButton returnBufferButton;

    public GuiInfusionPatternAssembly(InventoryPlayer playerInventory, TileInfusionPatternAssembly tile) {
        super(new ContainerInfusionPatternAssembly(playerInventory, tile));
        this.playerInventory = playerInventory;
        this.tile = tile;
        this.field_146999_f = GUI_WIDTH;
        // The 264 px height fits the info band, the six-row pattern grid and the player inventory.
        // The background reads its slot offsets from the container built here.
        this.field_147000_g = GUI_HEIGHT;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        int left = this.field_147003_i;
        int top = this.field_147009_r;

        // The list is cleared first because setup runs again on resize or reopening, and without
        // this the buttons would stack as duplicates.
        this.field_146292_n.clear();
        // Negative x offsets place the buttons left of the panel; the ids are the container's BTN_
        // constants, which the click handler sends.
        this.prevPageButton = new GuiButton(ContainerInfusionPatternAssembly.BTN_PREV_PAGE, left - 20, top + 58, 18, 18, "<");
        this.nextPageButton = new GuiButton(ContainerInfusionPatternAssembly.BTN_NEXT_PAGE, left - 20, top + 80, 18, 18, ">");
        // Each button ends 2 px left of the panel (18 wide from left − 20, 40 wide from left −
        // 42). It carries the short label, and the full text appears as a hover hint.
        this.returnBufferButton = new GuiButton(ContainerInfusionPatternAssembly.BTN_RETURN_BUFFER_TO_AE, left - 42, top + 104, 40, 18, StatCollector.func_74838_a(I18N_BTN_RETURN_AE_SHORT));
        this.field_146292_n.add(this.prevPageButton);
        this.field_146292_n.add(this.nextPageButton);
        this.field_146292_n.add(this.returnBufferButton);
        // The states are set now so the first frame shows correct buttons before any tick runs.
        updateButtonStates();
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // Recomputed every tick because the tile's page values can change while the screen is
        // open.
        updateButtonStates();
    }

    private void updateButtonStates() {
        if (this.tile == null) {
            return;
        }
        int currentPage = this.tile.getPatternPage();
        int maxPage = this.tile.getMaxPatternPage();
        if (this.prevPageButton != null) {
            // Page is a zero-based index and the maximum is the last valid index. With a maximum
            // of 2, page 0 enables only next, page 2 only previous, and page 1 both.
            this.prevPageButton.field_146124_l = currentPage > 0;
        }
        if (this.nextPageButton != null) {
            this.nextPageButton.field_146124_l = currentPage < maxPage;
        }
        if (this.returnBufferButton != null) {
            this.returnBufferButton.field_146124_l = true;
        }
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // A disabled button sends nothing, so a step before the first page or past the last page
        // never leaves the client.
        if (button == null || !button.field_146124_l) {
            return;
        }
        // Sends the open container's window id and the clicked button's id, which is one of the
        // container's BTN_ constants assigned during setup.
        this.field_146297_k.field_71442_b.func_78756_a(this.field_147002_h.field_75152_c, button.field_146127_k);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        String title = StatCollector.func_74838_a(I18N_TITLE);
        this.field_146289_q.func_78276_b(title, 8, 6, 0x404040);

        String stateValue = getStateText();
        String stateText = StatCollector.func_74838_a(I18N_STATE) + ": " + stateValue;
        this.field_146289_q.func_78276_b(stateText, 8, 20, 0x404040);

        // Both numbers are shown one-based, so page 0 with a maximum of 2 reads 1/3.
        String pageText = StatCollector.func_74838_a(I18N_PAGE) + ": " + (this.tile.getPatternPage() + 1) + "/" + (this.tile.getMaxPatternPage() + 1);
        this.field_146289_q.func_78276_b(pageText, 8, 32, 0x404040);

        String coreText = StatCollector.func_74838_a(I18N_CORE) + ": " + this.tile.getPedestalCenterX() + ", " + this.tile.getPedestalCenterY() + ", " + this.tile.getPedestalCenterZ();
        this.field_146289_q.func_78276_b(coreText, 8, 44, 0x404040);

        String invText = StatCollector.func_74838_a("container.inventory");
        this.field_146289_q.func_78276_b(invText, 8, 172, 0x404040);
    }

    private String getStateText() {
        // The flags are checked in priority order and the first true one wins. Dispatch therefore
        // hides crafting and busy, and idle shows only when none of them hold.
        if (this.tile.isWaitingForDispatch()) {
            return StatCollector.func_74838_a(I18N_STATE_DISPATCH);
        }
        if (this.tile.isWaitingForCraftFinish()) {
            return StatCollector.func_74838_a(I18N_STATE_CRAFTING);
        }
        if (this.tile.isBusyState()) {
            return StatCollector.func_74838_a(I18N_STATE_BUSY);
        }
        return StatCollector.func_74838_a(I18N_STATE_IDLE);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        int left = this.field_147003_i;
        int top = this.field_147009_r;

        this.func_73733_a(left, top, left + this.field_146999_f, top + this.field_147000_g, 0xFFD4D4D4, 0xFFAEAEAE);
        this.func_73733_a(left + 4, top + 4, left + this.field_146999_f - 4, top + 14, 0xFFF0F0F0, 0xFFC6C6C6);

        // The info band spans y 16 to 52 behind the state, page and core lines written at 20, 32
        // and 44.
        this.func_73733_a(left + 6, top + 16, left + this.field_146999_f - 6, top + 52, 0xFFE0E0E0, 0xFFBBBBBB);
        // The pattern area spans y 56 to 166, and six 18 px rows fill 108 px of it.
        this.func_73733_a(left + 6, top + 56, left + 170, top + 166, 0xFF969696, 0xFF6D6D6D);
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 9; col++) {
                // The −1 places each 18 px frame one pixel up and left of the slot position the
                // container supplies, so the item sits inside the frame's lighter inner square.
                int x = left + ContainerInfusionPatternAssembly.PATTERN_START_X - 1 + col * 18;
                int y = top + ContainerInfusionPatternAssembly.PATTERN_START_Y - 1 + row * 18;
                drawSlotBackground(x, y);
            }
        }

        // The player inventory area begins below the inventory label drawn at y 172.
        this.func_73733_a(left + 6, top + 182, left + 170, top + 260, 0xFF969696, 0xFF6D6D6D);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                int x = left + ContainerInfusionPatternAssembly.PLAYER_INV_START_X - 1 + col * 18;
                int y = top + ContainerInfusionPatternAssembly.PLAYER_INV_START_Y - 1 + row * 18;
                drawSlotBackground(x, y);
            }
        }
        for (int col = 0; col < 9; col++) {
            int x = left + ContainerInfusionPatternAssembly.HOTBAR_START_X - 1 + col * 18;
            int y = top + ContainerInfusionPatternAssembly.HOTBAR_START_Y - 1;
            drawSlotBackground(x, y);
        }

        // Button hints are tested against the raw mouse position because the buttons are placed in
        // screen coordinates outside the panel.
        drawExternalButtonHints(mouseX, mouseY);
    }

    /**
     * The darker outer gradient leaves a one-pixel border around the lighter 16×16 inner gradient.
     */
    private void drawSlotBackground(int x, int y) {
        this.func_73733_a(x, y, x + 18, y + 18, 0xFF676767, 0xFF4B4B4B);
        this.func_73733_a(x + 1, y + 1, x + 17, y + 17, 0xFFA1A1A1, 0xFF7A7A7A);
    }

    private void drawExternalButtonHints(int mouseX, int mouseY) {
        // Each branch returns after a hit, so at most one hint is drawn per frame.
        if (isMouseOverButton(this.prevPageButton, mouseX, mouseY)) {
            List<String> list = new ArrayList<>();
            list.add(StatCollector.func_74838_a(I18N_BTN_PREV));
            this.drawHoveringText(list, mouseX, mouseY, this.field_146289_q);
            return;
        }
        if (isMouseOverButton(this.nextPageButton, mouseX, mouseY)) {
            List<String> list = new ArrayList<>();
            list.add(StatCollector.func_74838_a(I18N_BTN_NEXT));
            this.drawHoveringText(list, mouseX, mouseY, this.field_146289_q);
            return;
        }
        if (isMouseOverButton(this.returnBufferButton, mouseX, mouseY)) {
            List<String> list = new ArrayList<>();
            list.add(StatCollector.func_74838_a(I18N_BTN_RETURN_AE));
            this.drawHoveringText(list, mouseX, mouseY, this.field_146289_q);
        }
    }

    private boolean isMouseOverButton(GuiButton button, int mouseX, int mouseY) {
        // The left and top edges are inclusive and the right and bottom edges exclusive, so an
        // 18-wide button at x covers x through x + 17. A null button never matches.
        return button != null
                && mouseX >= button.field_146128_h
                && mouseY >= button.field_146129_i
                && mouseX < button.field_146128_h + button.field_146120_f
                && mouseY < button.field_146129_i + button.field_146121_g;
    }

    public InventoryPlayer getPlayerInventory() {
        return playerInventory;
    }
}
