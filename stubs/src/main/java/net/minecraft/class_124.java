package net.minecraft;

/**
 * Stand-in for Minecraft's text formatting codes.
 */
public enum class_124 {
    /** Red. */
    field_1061
}
