package net.minecraft;

/**
 * Stand-in for Minecraft's world: only passed to the mod's callbacks, so it holds nothing.
 */
public class class_1937 {
}
