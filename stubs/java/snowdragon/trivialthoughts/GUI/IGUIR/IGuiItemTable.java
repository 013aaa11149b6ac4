// Stand-in for Trivial Thoughts' IGuiItemTable, written from this project's calls.
package snowdragon.trivialthoughts.GUI.IGUIR;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.StatCollector;

public class IGuiItemTable extends GuiContainer {
    public final IInventory table;
    public String info = "";

    public IGuiItemTable(Container container, IInventory table) {
        super(container);
        this.table = table;
    }

    protected void func_146979_b(int mouseX, int mouseY) {
        IInventory c = this.table;
        StringBuilder data = new StringBuilder();
        if (c.func_70301_a(0) != null) data.append(StatCollector.func_74838_a("UseTable." + c.func_70301_a(0).func_77977_a()));
        info = data.toString();
        if (this.field_146289_q != null) this.field_146289_q.func_78279_b(info, 8, 20, 160, 0x404040);
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
    }
}
