package net.minecraft;

/**
 * Stand-in for Minecraft's window: only its scaled size.
 */
public class class_1041 {
    private int scaledWidth;
    private int scaledHeight;

    public class_1041(int scaledWidth, int scaledHeight) {
        this.setScaledSize(scaledWidth, scaledHeight);
    }

    public int method_4486() {
        return this.scaledWidth;
    }

    public int method_4502() {
        return this.scaledHeight;
    }

    /** Host's part: resizes the window. */
    public void setScaledSize(int scaledWidth, int scaledHeight) {
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
    }
}
