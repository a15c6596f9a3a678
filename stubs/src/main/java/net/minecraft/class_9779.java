package net.minecraft;

/**
 * Stand-in for Minecraft's render tick counter: only passed to the mod's callbacks, so it holds nothing.
 */
public class class_9779 {
}
