package net.minecraft;

import java.util.Arrays;

/**
 * Stand-in for Minecraft's player inventory: 36 main slots (0-8 the hotbar), 4 armour slots and the
 * off hand.
 */
public class class_1661 {
    static final int OFF_HAND_SLOT = 40;

    private final class_1799[] slots = new class_1799[OFF_HAND_SLOT + 1];
    private int selectedSlot;

    public class_1661() {
        Arrays.fill(this.slots, class_1799.field_8037);
    }

    public int method_5439() {
        return this.slots.length;
    }

    public class_1799 method_5438(int slot) {
        return this.slots[slot];
    }

    public int method_67532() {
        return this.selectedSlot;
    }

    /** Host's part: puts a stack in a slot. */
    public void method_5447(int slot, class_1799 stack) {
        this.slots[slot] = stack;
    }

    /** Host's part: selects a hotbar slot. */
    public void setSelectedSlot(int slot) {
        this.selectedSlot = slot;
    }
}
