/*
 * Text field that only stores and draws its text; it takes no typing.
 */
package net.minecraft;

/**
 * Stand-in for Minecraft's text field: holds a line of text and renders it.
 */
public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
    }

    public void method_1852(String text) {
        this.text = text;
    }

    public String method_1882() {
        return this.text;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25303(this.textRenderer, this.text, this.method_46426() + 4, this.method_46427() + 6, 0xFFE0E0E0);
    }
}
