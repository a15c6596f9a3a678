package net.minecraft;

/**
 * Stand-in for Minecraft's text renderer: widths only, a fixed 6 scaled pixels a character.
 */
public class class_327 {
    private static final int CHARACTER_WIDTH = 6;

    public int method_27525(class_2561 text) {
        return this.method_1727(text.getString());
    }

    public int method_1727(String text) {
        return text.length() * CHARACTER_WIDTH;
    }
}
