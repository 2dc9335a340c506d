// Stand-in for Minecraft 1.20.1 (not the game): translation table, read from assets/*/lang/<code>.json on the classpath.
package net.minecraft.locale;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class Language {
    public static final String DEFAULT = "en_us";
    private static volatile Language instance;

    private final String code;
    private final Map<String, String> table;

    public Language(String code, Map<String, String> table) {
        this.code = code;
        this.table = Collections.unmodifiableMap(new HashMap<>(table));
    }

    /** getInstance: loads en_us from the classpath the first time. */
    public static Language m_128107_() {
        Language l = instance;
        if (l == null) {
            synchronized (Language.class) {
                // Once set, this en_us table stays the instance for good, whereas the game lets
                // the client inject its selected language in its place.
                if (instance == null) instance = load(DEFAULT);
                l = instance;
            }
        }
        return l;
    }

    /**
     * Loads a language by code ("en_us", "zh_cn"): every assets/NAMESPACE/lang/en_us.json first, then
     * the chosen code's files on top, so keys missing from the chosen language fall back to English.
     */
    public static Language load(String code) {
        Map<String, String> table = new HashMap<>();
        // Reads en_us.json from every namespace under assets, while the game's built-in default
        // reads only assets/minecraft/lang/en_us.json.
        readAll(DEFAULT, table);
        if (!DEFAULT.equals(code)) readAll(code, table);
        return new Language(code, table);
    }

    public String code() { return code; }

    /** getOrDefault(key, fallback). */
    public String m_118919_(String key, String fallback) {
        return table.getOrDefault(key, fallback);
    }

    /** getOrDefault(key): the key itself when there is no entry. */
    public String m_6834_(String key) {
        return m_118919_(key, key);
    }

    /** Number of loaded entries. */
    public int size() { return table.size(); }

    private static void readAll(String code, Map<String, String> into) {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = Language.class.getClassLoader();
        String suffix = "/lang/" + code + ".json";
        for (String path : findLangFiles(cl, suffix)) {
            try (InputStream in = cl.getResourceAsStream(path)) {
                if (in != null) read(in, into);
            } catch (IOException | RuntimeException e) {
                System.err.println("[stand-in] could not read " + path + ": " + e);
            }
        }
    }

    /** Finds "assets/NAMESPACE/lang/CODE.json" resource names in directories and jars on the classpath. */
    private static List<String> findLangFiles(ClassLoader cl, String suffix) {
        List<String> found = new ArrayList<>();
        try {
            Enumeration<URL> roots = cl.getResources("assets");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File dir = new File(url.toURI());
                    File[] namespaces = dir.listFiles(File::isDirectory);
                    if (namespaces == null) continue;
                    for (File ns : namespaces) {
                        if (new File(ns, suffix.substring(1)).isFile()) {
                            add(found, "assets/" + ns.getName() + suffix);
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    URLConnection con = url.openConnection();
                    if (con instanceof JarURLConnection jc) {
                        jc.setUseCaches(false);
                        try (JarFile jar = jc.getJarFile()) {
                            Enumeration<JarEntry> entries = jar.entries();
                            while (entries.hasMoreElements()) {
                                String name = entries.nextElement().getName();
                                if (name.startsWith("assets/") && name.endsWith(suffix)
                                        && name.indexOf('/', "assets/".length()) == name.length() - suffix.length()) {
                                    add(found, name);
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            System.err.println("[stand-in] could not list language files: " + e);
        }
        return found;
    }

    private static void add(List<String> list, String s) {
        if (!list.contains(s)) list.add(s);
    }

    /** Reads one lang JSON object (string to string) into the table. */
    public static void read(InputStream in, Map<String, String> into) {
        Reader r = new InputStreamReader(in, StandardCharsets.UTF_8);
        JsonObject obj = JsonParser.parseReader(r).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
            // Values are kept exactly as written, while the game rewrites unsupported %d and %f
            // style placeholders to %s when it loads a language file.
            if (e.getValue().isJsonPrimitive()) into.put(e.getKey(), e.getValue().getAsString());
        }
    }
}
