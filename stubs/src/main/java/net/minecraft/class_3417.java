package net.minecraft;

/**
 * Stand-in for Minecraft's sound registry: the sounds the project plays, each named by its field.
 */
public final class class_3417 {
    public static final class_6880<class_3414> field_15204 = sound("field_15204");
    public static final class_6880<class_3414> field_14622 = sound("field_14622");
    public static final class_6880<class_3414> field_14624 = sound("field_14624");

    private class_3417() {
    }

    private static class_6880<class_3414> sound(String id) {
        return new class_6880<>(new class_3414(id));
    }
}
