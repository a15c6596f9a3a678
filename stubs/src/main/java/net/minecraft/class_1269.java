package net.minecraft;

/**
 * Stand-in for Minecraft's action result.
 */
public enum class_1269 {
    /** Pass: the action goes on. */
    field_5811,
    /** Fail: the action is refused. */
    field_5814
}
