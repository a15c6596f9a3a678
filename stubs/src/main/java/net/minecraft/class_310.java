package net.minecraft;

/**
 * Stand-in for Minecraft's game client (one per game): the local player, options, text renderer,
 * window and the open screen. It draws nothing.
 */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /** The local player, null outside a world. */
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041(427, 240);
    /** Host's part: the open screen, null when none is. */
    public class_437 screen;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return this.window;
    }

    /**
     * Opens the screen at the window's scaled size and runs its init; null closes the open one.
     */
    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) {
            screen.field_22787 = this;
            screen.field_22793 = this.field_1772;
            screen.field_22789 = this.window.method_4486();
            screen.field_22790 = this.window.method_4502();
            screen.method_25396().clear();
            screen.method_25426();
        }
    }
}
