// Stand-in for FML 1.7.10's Loader, written from this project's calls.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLInterModComms;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.FMLLaunchHandler;
import cpw.mods.fml.relauncher.Side;
import io.github.tox1cozz.mixinbooterlegacy.MixinBooterLegacy;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.common.MinecraftForge;

public class Loader {
    public static final Set<String> INSTALLED = Set.of("manametalmod", "Botania", "Thaumcraft", "alfheim", "tips", "ae2fc", "Mekanism", "ae2wct",
            "appliedenergistics2", "trivialthoughts", "salisarcana", "TaintedMagic", "CoFHCore", "ForgeMicroblock", "ForgottenRelics",
            "ThaumicTinkerer", "reccomplex", "NotEnoughItems", "Waila", "thaumicenergistics", "MineTweaker3");
    private static final Loader INSTANCE = new Loader();
    private static final String MOD_DESC = "Lcpw/mods/fml/common/Mod;";
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();
    private final List<FMLInterModComms.IMCMessage> delivered = new ArrayList<>();
    private String active;
    private boolean loaded;

    public static Loader instance() {
        return INSTANCE;
    }

    /**
     * Reports every id in the fixed INSTALLED set as loaded even when no such mod class was found,
     * unlike FML, which answers only for mods it actually loaded.
     */
    public static boolean isModLoaded(String modId) {
        return INSTALLED.contains(modId) || INSTANCE.mods.containsKey(modId);
    }

    public File getConfigDir() {
        File f = new File("config").getAbsoluteFile();
        f.mkdirs();
        return f;
    }

    public String activeModId() {
        return active == null ? "minecraft" : active;
    }

    public ModContainer containerFor(Object mod) {
        if (mod instanceof String s) return mods.get(s);
        for (ModContainer c : mods.values()) if (c.getMod() == mod) return c;
        return null;
    }

    public synchronized void loadMods() {
        if (loaded) return;
        loaded = true;
        ClassLoader cl = Loader.class.getClassLoader();
        try {
            List<Class<?>> classes = new ArrayList<>();
            // Finds mod classes through MixinBooterLegacy's annotation lookup instead of FML's
            // scan of the mod jars.
            for (String name : MixinBooterLegacy.findAnnotated(MOD_DESC)) classes.add(Class.forName(name, false, cl));
            for (Class<?> c : sortByDependencies(classes)) {
                Mod m = c.getAnnotation(Mod.class);
                active = m.modid();
                Class.forName(c.getName(), true, cl);
                Object mod = c.getDeclaredConstructor().newInstance();
                mods.put(m.modid(), new ModContainer(m.modid(), m.name().isEmpty() ? m.modid() : m.name(), m.version(), mod));
                active = null;
            }
            for (ModContainer mc : mods.values()) inject(mc, cl);
            for (ModContainer mc : mods.values()) fire(mc, new FMLPreInitializationEvent(mc.getModId()));
            for (ModContainer mc : mods.values()) fire(mc, new FMLInitializationEvent());
            deliverIMC();
            for (ModContainer mc : mods.values()) fire(mc, new FMLPostInitializationEvent());
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new RuntimeException("Mod loading failed", e);
        } finally {
            active = null;
        }
    }

    static List<Class<?>> sortByDependencies(List<Class<?>> in) {
        List<Class<?>> out = new ArrayList<>();
        List<Class<?>> left = new ArrayList<>(in);
        while (!left.isEmpty()) {
            Class<?> next = left.get(0);
            for (Class<?> c : left) {
                boolean ready = true;
                // Only after: entries (required-after: among them) set the order here, while FML's
                // sorter also honours before: entries. When no remaining class is ready, as in a
                // cycle, the first remaining class is taken instead of failing as FML does.
                for (String dep : c.getAnnotation(Mod.class).dependencies().split(";")) {
                    String d = dep.trim();
                    if (!d.contains("after:")) continue;
                    String id = d.substring(d.indexOf(':') + 1).split("@")[0];
                    for (Class<?> o : left) if (o != c && o.getAnnotation(Mod.class).modid().equals(id)) ready = false;
                }
                if (ready) {
                    next = c;
                    break;
                }
            }
            left.remove(next);
            out.add(next);
        }
        return out;
    }

    private void inject(ModContainer mc, ClassLoader cl) throws ReflectiveOperationException {
        for (Field f : mc.getMod().getClass().getDeclaredFields()) {
            f.setAccessible(true);
            Object target = Modifier.isStatic(f.getModifiers()) ? null : mc.getMod();
            Mod.Instance in = f.getAnnotation(Mod.Instance.class);
            if (in != null) {
                ModContainer owner = in.value().isEmpty() ? mc : mods.get(in.value());
                if (owner != null) f.set(target, owner.getMod());
            }
            SidedProxy sp = f.getAnnotation(SidedProxy.class);
            if (sp != null) {
                String cls = FMLLaunchHandler.side() == Side.CLIENT ? sp.clientSide() : sp.serverSide();
                active = mc.getModId();
                f.set(target, Class.forName(cls, true, cl).getDeclaredConstructor().newInstance());
                active = null;
            }
        }
    }

    private void fire(ModContainer mc, Object event) throws ReflectiveOperationException {
        for (Method m : mc.getMod().getClass().getDeclaredMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event)) {
                m.setAccessible(true);
                active = mc.getModId();
                try {
                    m.invoke(mc.getMod(), event);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    Throwable t = e.getCause();
                    if (t instanceof RuntimeException r) throw r;
                    if (t instanceof Error er) throw er;
                    throw new RuntimeException(t);
                } finally {
                    active = null;
                }
            }
        }
    }

    private void deliverIMC() throws ReflectiveOperationException {
        List<FMLInterModComms.IMCMessage> msgs = new ArrayList<>(FMLInterModComms.queue);
        FMLInterModComms.queue.clear();
        Map<String, List<FMLInterModComms.IMCMessage>> byReceiver = new LinkedHashMap<>();
        for (FMLInterModComms.IMCMessage m : msgs) byReceiver.computeIfAbsent(m.receiver, k -> new ArrayList<>()).add(m);
        for (Map.Entry<String, List<FMLInterModComms.IMCMessage>> e : byReceiver.entrySet()) {
            // Waila messages go straight to a static onIMC method rather than to an IMCEvent
            // handler, which is how FML delivers them.
            if ("Waila".equals(e.getKey())) {
                Method on = Class.forName("mcp.mobius.waila.Waila", true, Loader.class.getClassLoader()).getMethod("onIMC", FMLInterModComms.IMCMessage.class);
                for (FMLInterModComms.IMCMessage m : e.getValue()) on.invoke(null, m);
            } else if (mods.containsKey(e.getKey())) {
                fire(mods.get(e.getKey()), new FMLInterModComms.IMCEvent(e.getValue()));
            }
            delivered.addAll(e.getValue());
        }
    }

    public String report() {
        StringBuilder sb = new StringBuilder();
        sb.append("Mods: ").append(mods.keySet()).append('\n');
        List<String> items = new ArrayList<>(), blocks = new ArrayList<>();
        for (String n : Item.field_150901_e.func_148742_b()) if (!n.startsWith("minecraft:")) items.add(n);
        for (String n : Block.field_149771_c.func_148742_b()) if (!n.startsWith("minecraft:")) blocks.add(n);
        line(sb, "Items", items);
        line(sb, "Blocks", blocks);
        line(sb, "Tile entities", new ArrayList<>(GameRegistry.tileEntities));
        line(sb, "Entities", new ArrayList<>(EntityRegistry.entities.keySet()));
        List<String> recipes = new ArrayList<>();
        for (IRecipe r : CraftingManager.func_77594_a().func_77592_b()) {
            recipes.add(r.getClass().getSimpleName() + (r.func_77571_b() == null ? "" : "->" + r.func_77571_b()));
        }
        line(sb, "Recipes", recipes);
        List<String> imc = new ArrayList<>();
        for (FMLInterModComms.IMCMessage m : delivered) imc.add(m.toString());
        line(sb, "IMC messages delivered", imc);
        for (EventBus bus : new EventBus[]{FMLCommonHandler.instance().bus(), MinecraftForge.EVENT_BUS}) {
            List<String> hs = new ArrayList<>();
            for (EventBus.Handler h : bus.handlers()) hs.add(h.method().getDeclaringClass().getSimpleName() + "." + h.method().getName() + "(" + h.type().getSimpleName() + ")");
            line(sb, "Handlers on " + bus.name, hs);
        }
        return sb.toString();
    }

    private static void line(StringBuilder sb, String what, List<String> names) {
        sb.append(what).append(" (").append(names.size()).append("): ").append(String.join(", ", names)).append('\n');
    }
}
