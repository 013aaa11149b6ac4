// Stand-in for Minecraft 1.7.10's StringTranslate (reads every assets/<domain>/lang/en_US.lang on the classpath), written from this project's calls.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class StringTranslate {
    private static StringTranslate field_74817_a;
    private final Map<String, String> field_74816_c = new HashMap<>();

    public StringTranslate() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = StringTranslate.class.getClassLoader();
            // Unlike this loop, the real constructor loads only the minecraft domain's file.
            Enumeration<URL> roots = cl.getResources("assets");
            while (roots.hasMoreElements()) {
                URL u = roots.nextElement();
                if ("file".equals(u.getProtocol())) {
                    File[] domains = new File(u.toURI()).listFiles();
                    if (domains == null) continue;
                    for (File d : domains) {
                        File f = new File(d, "lang/en_US.lang");
                        if (f.isFile()) try (InputStream in = f.toURI().toURL().openStream()) {
                            func_135063_a(in);
                        }
                    }
                } else if ("jar".equals(u.getProtocol())) {
                    JarFile jar = ((JarURLConnection) u.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                        JarEntry e = en.nextElement();
                        if (e.getName().matches("assets/[^/]+/lang/en_US\\.lang")) try (InputStream in = jar.getInputStream(e)) {
                            func_135063_a(in);
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void func_135063_a(InputStream in) throws java.io.IOException {
        BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String line; (line = r.readLine()) != null; ) {
            if (line.isEmpty() || line.charAt(0) == '#') continue;
            int i = line.indexOf('=');
            // Values keep %d and %f as written, so with string arguments they reach the Format
            // error branch, while the real class rewrites numeric specifiers to %s on load.
            if (i > 0) field_74816_c.put(line.substring(0, i), line.substring(i + 1));
        }
    }

    public static synchronized StringTranslate func_74808_a() {
        if (field_74817_a == null) field_74817_a = new StringTranslate();
        return field_74817_a;
    }

    public static synchronized void reload() {
        field_74817_a = null;
    }

    public synchronized String func_74805_b(String key) {
        String v = field_74816_c.get(key);
        return v == null ? key : v;
    }

    public synchronized String func_74803_a(String key, Object... args) {
        String v = func_74805_b(key);
        try {
            return String.format(v, args);
        } catch (java.util.IllegalFormatException e) {
            return "Format error: " + v;
        }
    }

    public synchronized boolean func_94520_b(String key) {
        return field_74816_c.containsKey(key);
    }
}
