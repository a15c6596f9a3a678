package net.minecraft;

/**
 * Stand-in for Minecraft's client-side player: the local player of class_310.
 */
public class class_746 extends class_1657 {
}
