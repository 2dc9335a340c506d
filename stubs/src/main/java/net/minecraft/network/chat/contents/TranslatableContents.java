// Stand-in for Minecraft 1.20.1 (not the game): translation key plus arguments of a component.
package net.minecraft.network.chat.contents;

import java.util.Arrays;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

public class TranslatableContents implements ComponentContents {
    private final String key;
    @Nullable
    private final String fallback;
    private final Object[] args;

    public TranslatableContents(String key, @Nullable String fallback, Object[] args) {
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    /** getKey. */
    public String m_237508_() { return key; }
    /** getFallback. */
    @Nullable
    public String m_264577_() { return fallback; }
    /** getArgs. */
    public Object[] m_237523_() { return args; }

    /**
     * Looks the key up and fills in %s, %N$s and %% the way a format string does. Component arguments
     * are resolved in the same language; anything else is shown with String.valueOf. When the
     * pattern does not fit the arguments, the pattern is shown as it is.
     */
    @Override
    public String resolve(Language language) {
        String pattern = fallback != null ? language.m_118919_(key, fallback) : language.m_6834_(key);
        StringBuilder out = new StringBuilder();
        int next = 0;
        int i = 0;
        while (i < pattern.length()) {
            char c = pattern.charAt(i);
            if (c != '%' || i + 1 >= pattern.length()) {
                out.append(c);
                i++;
                continue;
            }
            char d = pattern.charAt(i + 1);
            if (d == '%') {
                out.append('%');
                i += 2;
            } else if (d == 's') {
                out.append(arg(language, next++));
                i += 2;
            } else {
                int j = i + 1;
                while (j < pattern.length() && Character.isDigit(pattern.charAt(j))) j++;
                if (j > i + 1 && j + 1 < pattern.length() && pattern.charAt(j) == '$' && pattern.charAt(j + 1) == 's') {
                    int index = Integer.parseInt(pattern.substring(i + 1, j)) - 1;
                    out.append(arg(language, index));
                    i = j + 2;
                } else {
                    out.append(c);
                    i++;
                }
            }
        }
        return out.toString();
    }

    private String arg(Language language, int index) {
        // An index outside the arguments gives an empty string here; the game instead treats the
        // whole pattern as broken and shows it unchanged.
        if (index < 0 || index >= args.length) return "";
        Object a = args[index];
        if (a instanceof Component c) return c.getString(language);
        return String.valueOf(a);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TranslatableContents t && t.key.equals(key) && Objects.equals(t.fallback, fallback) && Arrays.equals(t.args, args);
    }

    @Override
    public int hashCode() { return Objects.hash(key, fallback, Arrays.hashCode(args)); }

    @Override
    public String toString() { return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}"; }
}
