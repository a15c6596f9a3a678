/*
 * Widget reduced to a fixed box with a label.
 */
package net.minecraft;

/**
 * Stand-in for Minecraft's widget: a labelled box that takes a left press while active and visible.
 */
public abstract class class_339 {
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** Host's part: the label. */
    public class_2561 getMessage() {
        return this.message;
    }

    public int method_46426() {
        return this.x;
    }

    public int method_46427() {
        return this.y;
    }

    public int method_25368() {
        return this.width;
    }

    public abstract void method_25394(class_332 context, int mouseX, int mouseY, float delta);

    /**
     * No click sound plays here, unlike the game, which plays one before onClick.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!this.field_22763 || !this.field_22764 || button != 0 || !this.contains(mouseX, mouseY)) {
            return false;
        }
        this.onClick();
        return true;
    }

    /**
     * Release and drag do nothing here and always return false.
     */
    public boolean method_25406(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return false;
    }

    protected void onClick() {
    }

    boolean contains(double mouseX, double mouseY) {
        return mouseX >= this.x && mouseX < this.x + this.width && mouseY >= this.y && mouseY < this.y + this.height;
    }
}
