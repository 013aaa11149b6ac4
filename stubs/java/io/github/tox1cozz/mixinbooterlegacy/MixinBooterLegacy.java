// Stand-in for MixinBooterLegacy: finds the @LateMixin classes on the class path and adds each
// config they queue, after MixinExtras is set up.
package io.github.tox1cozz.mixinbooterlegacy;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixins;

public class MixinBooterLegacy {
    public static final List<String> queued = new ArrayList<>();

    public static void queueLateMixins() throws Exception {
        MixinExtrasBootstrap.init();
        for (String name : findAnnotated("L" + LateMixin.class.getName().replace('.', '/') + ";")) {
            ILateMixinLoader loader = (ILateMixinLoader) Class.forName(name).getConstructor().newInstance();
            for (String config : loader.getMixinConfigs()) {
                if (loader.shouldMixinConfigQueue(config)) {
                    Mixins.addConfiguration(config);
                    queued.add(config);
                }
            }
        }
    }

    /** Names of the classes in the class path's folders and jars that carry the annotation, read without loading them. */
    public static List<String> findAnnotated(String descriptor) throws IOException {
        List<String> found = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path path = Path.of(entry);
            if (Files.isDirectory(path)) {
                try (Stream<Path> files = Files.walk(path)) {
                    for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                        try (InputStream in = Files.newInputStream(file)) { check(in, descriptor, found); }
                    }
                }
            } else if (entry.endsWith(".jar") && !entry.contains(File.separator + "repository" + File.separator)) {
                // Only jars outside a repository folder are read, so loaders packed in such jars
                // are never found; MixinBooterLegacy takes them from FML's annotation data
                // instead.
                try (JarFile jar = new JarFile(entry)) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
                        JarEntry je = e.nextElement();
                        if (je.getName().endsWith(".class")) {
                            try (InputStream in = jar.getInputStream(je)) { check(in, descriptor, found); }
                        }
                    }
                }
            }
        }
        return found;
    }

    private static void check(InputStream in, String descriptor, List<String> found) throws IOException {
        ClassReader reader = new ClassReader(in);
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                if (desc.equals(descriptor)) found.add(reader.getClassName().replace('/', '.'));
                return null;
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
    }
}
