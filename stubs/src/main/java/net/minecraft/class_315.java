package net.minecraft;

/**
 * Stand-in for Minecraft's game options.
 */
public class class_315 {
    /** The HUD is hidden (F1). */
    public boolean field_1842;
    /** The language code. */
    public String field_1883 = "en_us";
}
