// Stand-in for LaunchWrapper's LaunchClassLoader: the classes stay in the application class loader,
// and Launch's java agent passes every class loaded there through the registered transformers.
package net.minecraft.launchwrapper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.objectweb.asm.ClassReader;

public class LaunchClassLoader extends URLClassLoader implements ClassFileTransformer {
    private final List<URL> sources;
    private final List<IClassTransformer> transformers = new ArrayList<>();
    private final Map<String, Class<?>> cachedClasses = Collections.synchronizedMap(new HashMap<>());
    private final Set<String> invalidClasses = Collections.synchronizedSet(new HashSet<>());
    private final Set<String> classLoaderExceptions = Collections.synchronizedSet(new HashSet<>());
    private final Set<String> transformerExceptions = Collections.synchronizedSet(new HashSet<>());
    /** Names of the classes a transformer changed, and the failures it threw. */
    public final List<String> transformed = Collections.synchronizedList(new ArrayList<>());
    public final List<String> failures = Collections.synchronizedList(new ArrayList<>());

    public LaunchClassLoader(URL[] sources) {
        super(sources, ClassLoader.getSystemClassLoader());
        this.sources = new ArrayList<>(Arrays.asList(sources));
        for (String pkg : new String[] {"java.", "javax.", "jdk.", "sun.", "org.lwjgl.", "org.apache.logging.",
                "net.minecraft.launchwrapper.", "org.objectweb.asm.", "com.google.", "org.junit.", "kotlin."}) {
            addClassLoaderExclusion(pkg);
        }
    }

    public void registerTransformer(String transformerClassName) {
        try {
            // Minecraft's loader loads transformers through itself and logs failures; this stub
            // loads from the parent loader and throws.
            transformers.add((IClassTransformer) Class.forName(transformerClassName, true, getParent())
                    .getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot register transformer " + transformerClassName, e);
        }
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        return Class.forName(name, false, getParent());
    }

    public byte[] getClassBytes(String name) throws IOException {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        }
    }

    @Override
    public InputStream getResourceAsStream(String name) {
        return getParent().getResourceAsStream(name);
    }

    public List<URL> getSources() {
        return sources;
    }

    public List<IClassTransformer> getTransformers() {
        return Collections.unmodifiableList(transformers);
    }

    public void addClassLoaderExclusion(String toExclude) {
        classLoaderExceptions.add(toExclude);
    }

    public void addTransformerExclusion(String toExclude) {
        transformerExceptions.add(toExclude);
    }

    /**
     * Both kinds only skip transforming here; in Minecraft's loader a class-loader exclusion hands
     * the class to the parent loader, and a transformer exclusion loads it untransformed.
     */
    private boolean excluded(String name) {
        synchronized (classLoaderExceptions) {
            for (String prefix : classLoaderExceptions) if (name.startsWith(prefix)) return true;
        }
        synchronized (transformerExceptions) {
            for (String prefix : transformerExceptions) if (name.startsWith(prefix)) return true;
        }
        return false;
    }

    @Override
    public byte[] transform(ClassLoader loader, String internalName, Class<?> redefined, ProtectionDomain domain,
            byte[] bytes) {
        if (loader != getParent() || internalName == null || redefined != null) return null;
        String name = internalName.replace('/', '.');
        // A class that defineGenerated defines has already been through the transformers.
        if (cachedClasses.containsKey(name)) return null;
        cachedClasses.put(name, null);
        if (excluded(name)) return null;
        byte[] result;
        try {
            result = runTransformers(name, bytes);
        } catch (Throwable t) {
            failures.add(name + ": " + t);
            t.printStackTrace();
            return null;
        }
        if (result == bytes) return null;
        transformed.add(name);
        defineGenerated(result);
        return result;
    }

    private byte[] runTransformers(String name, byte[] bytes) {
        for (IClassTransformer transformer : new ArrayList<>(transformers)) {
            // Both names are passed unchanged, as this stub has no rename step; Minecraft's loader
            // gives the name mapped by its IClassNameTransformer as the second argument.
            bytes = transformer.transform(name, name, bytes);
        }
        return bytes;
    }

    /** Defines the inner classes that a transformer generated for a class and that it names (Mixin's copies of a mixin's anonymous classes). */
    private void defineGenerated(byte[] bytes) {
        Set<String> inner = new HashSet<>();
        ClassReader reader = new ClassReader(bytes);
        char[] buffer = new char[reader.getMaxStringLength()];
        for (int i = 1; i < reader.getItemCount(); i++) {
            int offset = reader.getItem(i);
            if (offset > 0 && bytes[offset - 1] == 7) {
                String name = reader.readUTF8(offset, buffer);
                if (name.startsWith(reader.getClassName() + "$")) inner.add(name.replace('/', '.'));
            }
        }
        for (String name : inner) {
            try {
                if (cachedClasses.containsKey(name) || getClassBytes(name) != null) continue;
                byte[] generated = runTransformers(name, null);
                if (generated == null) continue;
                cachedClasses.put(name, null);
                Method define = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
                define.setAccessible(true);
                define.invoke(getParent(), name, generated, 0, generated.length);
            } catch (IOException | ReflectiveOperationException e) {
                failures.add(name + ": " + e);
            }
        }
    }
}
