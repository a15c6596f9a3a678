package net.minecraft;

/**
 * Stand-in for Minecraft's direction: only passed to the mod's callbacks, so it holds nothing.
 */
public class class_2350 {
}
