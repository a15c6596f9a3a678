package net.minecraft;

/**
 * Stand-in for Minecraft's item registry: the one item the project names, called by its field.
 */
public final class class_1802 {
    public static final class_1792 field_8377 = new class_1792("field_8377", 0);

    private class_1802() {
    }
}
