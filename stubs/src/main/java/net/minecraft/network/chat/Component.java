// Stand-in for Minecraft 1.20.1 (not the game): a piece of chat text (contents, style, siblings).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
    /** getStyle. */
    Style m_7383_();

    /** getContents. */
    ComponentContents m_214077_();

    /** getSiblings. */
    List<Component> m_7360_();

    /** The text in the current language: this part, then each sibling. */
    default String getString() {
        return getString(Language.m_128107_());
    }

    /** The text in the given language. */
    default String getString(Language language) {
        StringBuilder sb = new StringBuilder(m_214077_().resolve(language));
        for (Component c : m_7360_()) sb.append(c.getString(language));
        return sb.toString();
    }

    /** literal. */
    static MutableComponent m_237113_(String text) {
        return MutableComponent.m_237204_(new LiteralContents(text));
    }

    /** translatable(key). */
    static MutableComponent m_237115_(String key) {
        return MutableComponent.m_237204_(new TranslatableContents(key, null, new Object[0]));
    }

    /** translatable(key, args). */
    static MutableComponent m_237110_(String key, Object... args) {
        return MutableComponent.m_237204_(new TranslatableContents(key, null, args));
    }

    /** empty. */
    static MutableComponent m_237119_() {
        return MutableComponent.m_237204_(ComponentContents.f_237124_);
    }

    /** JSON form of components, as used in book pages and packets. */
    class Serializer {
        private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

        private Serializer() {
        }

        /** toJson. */
        public static String m_130703_(Component c) {
            return GSON.toJson(m_130716_(c));
        }

        /** toJsonTree. */
        public static JsonElement m_130716_(Component c) {
            // Content keys are written first, then style and extra, while the game writes style
            // and extra before text or translate, so JSON strings can differ in key order.
            JsonObject o = new JsonObject();
            ComponentContents contents = c.m_214077_();
            if (contents instanceof TranslatableContents t) {
                o.addProperty("translate", t.m_237508_());
                if (t.m_264577_() != null) o.addProperty("fallback", t.m_264577_());
                if (t.m_237523_().length > 0) {
                    JsonArray with = new JsonArray();
                    for (Object a : t.m_237523_()) {
                        // Number and boolean arguments stay JSON numbers and booleans here, while
                        // the game writes every non-component argument as a string.
                        if (a instanceof Component ac) with.add(m_130716_(ac));
                        else if (a instanceof Number n) with.add(new JsonPrimitive(n));
                        else if (a instanceof Boolean b) with.add(new JsonPrimitive(b));
                        else with.add(new JsonPrimitive(String.valueOf(a)));
                    }
                    o.add("with", with);
                }
            } else if (contents instanceof LiteralContents l) {
                o.addProperty("text", l.text());
            } else {
                o.addProperty("text", "");
            }
            Style s = c.m_7383_();
            if (s.color != null) o.addProperty("color", s.color.m_131274_());
            if (s.bold != null) o.addProperty("bold", s.bold);
            if (s.italic != null) o.addProperty("italic", s.italic);
            if (s.underlined != null) o.addProperty("underlined", s.underlined);
            if (s.strikethrough != null) o.addProperty("strikethrough", s.strikethrough);
            if (s.obfuscated != null) o.addProperty("obfuscated", s.obfuscated);
            if (!c.m_7360_().isEmpty()) {
                JsonArray extra = new JsonArray();
                for (Component sib : c.m_7360_()) extra.add(m_130716_(sib));
                o.add("extra", extra);
            }
            return o;
        }

        /** fromJson. */
        public static MutableComponent m_130701_(String json) {
            return fromJsonTree(JsonParser.parseString(json));
        }

        private static MutableComponent fromJsonTree(JsonElement e) {
            if (e.isJsonPrimitive()) return Component.m_237113_(e.getAsString());
            if (e.isJsonArray()) {
                MutableComponent first = null;
                for (JsonElement x : e.getAsJsonArray()) {
                    MutableComponent c = fromJsonTree(x);
                    if (first == null) first = c; else first.m_7220_(c);
                }
                return first == null ? Component.m_237119_() : first;
            }
            JsonObject o = e.getAsJsonObject();
            MutableComponent c;
            if (o.has("translate")) {
                List<Object> args = new ArrayList<>();
                if (o.has("with")) {
                    for (JsonElement a : o.getAsJsonArray("with")) {
                        // Number and boolean arguments keep their Java types here, while the game
                        // turns plain arguments into text.
                        if (a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber()) args.add(a.getAsNumber());
                        else if (a.isJsonPrimitive() && a.getAsJsonPrimitive().isBoolean()) args.add(a.getAsBoolean());
                        else if (a.isJsonPrimitive()) args.add(a.getAsString());
                        else args.add(fromJsonTree(a));
                    }
                }
                String fallback = o.has("fallback") ? o.get("fallback").getAsString() : null;
                c = MutableComponent.m_237204_(new TranslatableContents(o.get("translate").getAsString(), fallback, args.toArray()));
            } else {
                // An object with neither translate nor text, such as keybind, score, selector or
                // nbt content, becomes empty text here, while the game builds those contents and
                // rejects objects it cannot place.
                c = Component.m_237113_(o.has("text") ? o.get("text").getAsString() : "");
            }
            Style s = Style.f_131099_;
            for (Map.Entry<String, JsonElement> p : o.entrySet()) {
                switch (p.getKey()) {
                    case "color" -> s = s.m_131148_(TextColor.m_131268_(p.getValue().getAsString()));
                    case "bold" -> s = s.m_131136_(p.getValue().getAsBoolean());
                    case "italic" -> s = s.m_131155_(p.getValue().getAsBoolean());
                    case "underlined" -> s = s.m_131162_(p.getValue().getAsBoolean());
                    case "strikethrough" -> s = s.m_178522_(p.getValue().getAsBoolean());
                    case "obfuscated" -> s = s.m_178524_(p.getValue().getAsBoolean());
                    // Only color and the five formatting flags are read, so insertion, clickEvent,
                    // hoverEvent and font are dropped here, though the game keeps them.
                    default -> { }
                }
            }
            c.m_6270_(s);
            if (o.has("extra")) {
                for (JsonElement x : o.getAsJsonArray("extra")) c.m_7220_(fromJsonTree(x));
            }
            return c;
        }
    }
}
