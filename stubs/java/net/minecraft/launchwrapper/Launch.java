// Stand-in for LaunchWrapper's Launch: a java agent (premain) sets up the class loader, runs the
// Mixin tweaker and the tweakers it adds, then queues the late mixin configs; main is the start.
package net.minecraft.launchwrapper;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.FMLLaunchHandler;
import io.github.tox1cozz.mixinbooterlegacy.MixinBooterLegacy;

import java.io.File;
import java.lang.instrument.Instrumentation;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.spongepowered.asm.mixin.MixinEnvironment;

public class Launch {
    public static LaunchClassLoader classLoader;
    public static Map<String, Object> blackboard;

    public static void premain(String agentArgs, Instrumentation instrumentation) throws Exception {
        FMLLaunchHandler.server = "server".equals(agentArgs);
        List<URL> sources = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            sources.add(new File(entry).toURI().toURL());
        }
        classLoader = new LaunchClassLoader(sources.toArray(new URL[0]));
        instrumentation.addTransformer(classLoader);
        // Opens java.lang to the stand-in so it can define the classes Mixin generates.
        instrumentation.redefineModule(ClassLoader.class.getModule(), Set.of(), Map.of(),
                Map.of("java.lang", Set.of(Launch.class.getModule())), Set.of(), Map.of());
        blackboard = new HashMap<>();
        List<String> tweakClassNames = new ArrayList<>();
        tweakClassNames.add("org.spongepowered.asm.launch.MixinTweaker");
        List<ITweaker> allTweakers = new ArrayList<>();
        blackboard.put("TweakClasses", tweakClassNames);
        blackboard.put("Tweaks", allTweakers);
        File gameDir = new File(".");
        List<String> args = new ArrayList<>();
        while (!tweakClassNames.isEmpty()) {
            List<ITweaker> tweakers = new ArrayList<>();
            // Minecraft's Launch skips a name it already loaded and excludes the tweaker's package
            // from class loading first; this stub does neither.
            for (String name : new ArrayList<>(tweakClassNames)) {
                ITweaker tweaker = (ITweaker) Class.forName(name, true, classLoader).getConstructor().newInstance();
                tweakers.add(tweaker);
                allTweakers.add(tweaker);
            }
            tweakClassNames.clear();
            for (ITweaker tweaker : tweakers) {
                tweaker.acceptOptions(args, gameDir, gameDir, null);
                tweaker.injectIntoClassLoader(classLoader);
            }
        }
        // The arguments are discarded and nothing is started; Minecraft's Launch collects them and
        // passes them to the main method of the primary tweaker's launch target.
        for (ITweaker tweaker : allTweakers) tweaker.getLaunchArguments();
        MixinBooterLegacy.queueLateMixins();
    }

    /** The host's start, once per JVM: loads the mod, then makes Mixin apply every queued config. */
    public static synchronized void boot() {
        if (classLoader == null) throw new IllegalStateException("Start the JVM with -javaagent:stubs.jar");
        Loader.instance().loadMods();
        MixinEnvironment.getCurrentEnvironment().audit();
    }

    public static void main(String[] args) throws MalformedURLException {
        boot();
        System.out.println(Loader.instance().report());
        System.out.println("Mixin configs queued: " + MixinBooterLegacy.queued);
        System.out.println("Classes patched by mixins (" + classLoader.transformed.size() + "): " + classLoader.transformed);
        System.out.println("Mixin failures: " + classLoader.failures.size());
        classLoader.failures.forEach(System.out::println);
        System.exit(classLoader.failures.isEmpty() ? 0 : 1);
    }
}
