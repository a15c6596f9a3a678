package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's draw context: it draws nothing and records each call as one line of
 * text (what, where, colour and the resolved string).
 */
public class class_332 {
    private final List<String> lines = new ArrayList<>();

    /** Host's part: the recorded calls, in order. */
    public List<String> lines() {
        return this.lines;
    }

    public void method_51427(class_1799 stack, int x, int y) {
        this.lines.add("item " + stack + " at " + x + "," + y);
    }

    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        this.lines.add("item overlay " + stack + " at " + x + "," + y);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        this.lines.add("fill " + x1 + "," + y1 + " to " + x2 + "," + y2 + " " + hex(color));
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        this.method_25303(textRenderer, text.getString(), x, y, color);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        this.lines.add("centred text at " + centerX + "," + y + " " + hex(color) + " \"" + text.getString() + "\"");
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        this.lines.add("text at " + x + "," + y + " " + hex(color) + " \"" + text + "\"");
    }

    private static String hex(int color) {
        return String.format("#%08X", color);
    }
}
