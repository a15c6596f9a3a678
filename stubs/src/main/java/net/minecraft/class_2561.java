package net.minecraft;

/**
 * Stand-in for Minecraft's text: a translation key with arguments, resolved against the en_us
 * language files of the loaded mods and the game.
 */
public interface class_2561 {
    /**
     * The translation with its arguments filled in, or the key itself when no translation exists.
     */
    String getString();

    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(key, args);
    }

    static class_5250 method_43473() {
        return new class_5250("");
    }
}
