/*
 * Translatable text resolved from en_us files that are loaded once, on first use.
 */
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Stand-in for Minecraft's mutable text: a translatable text. Its style is dropped, since the
 * stand-in game draws nothing.
 */
public final class class_5250 implements class_2561 {
    private static Map<String, String> translations;

    private final String key;
    private final Object[] args;

    class_5250(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    /**
     * The formatting is ignored here, unlike the game, which adds it to the style.
     */
    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    @Override
    public String getString() {
        Object[] resolved = new Object[this.args.length];
        for (int i = 0; i < this.args.length; i++) {
            resolved[i] = this.args[i] instanceof class_2561 text ? text.getString() : String.valueOf(this.args[i]);
        }
        return String.format(Locale.ROOT, translations().getOrDefault(this.key, this.key), resolved);
    }

    /**
     * Only en_us is read, whatever class_315.field_1883 holds.
     */
    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            translations = new HashMap<>();
            try {
                for (String id : FabricLoader.getInstance().modIds()) {
                    for (URL url : Collections.list(class_5250.class.getClassLoader().getResources("assets/" + id + "/lang/en_us.json"))) {
                        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                            translations.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }));
                        }
                    }
                }
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
        }
        return translations;
    }
}
