package net.minecraft;

/**
 * Stand-in for Minecraft's entity hit result: only passed to the mod's callbacks, so it holds nothing.
 */
public class class_3966 {
}
