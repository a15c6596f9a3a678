package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's player: an inventory, the stacks in its hands, and the messages and
 * sounds it is given, recorded as text.
 */
public class class_1657 {
    private final class_1661 inventory = new class_1661();
    /** Host's part: the messages given to this player. */
    public final List<String> messages = new ArrayList<>();
    /** Host's part: the sounds played for this player. */
    public final List<String> sounds = new ArrayList<>();

    public class_1661 method_31548() {
        return this.inventory;
    }

    public class_1799 method_6047() {
        return this.inventory.method_5438(this.inventory.method_67532());
    }

    public class_1799 method_6079() {
        return this.inventory.method_5438(class_1661.OFF_HAND_SLOT);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.MAIN_HAND ? this.method_6047() : this.method_6079();
    }

    public void method_7353(class_2561 message, boolean actionBar) {
        this.messages.add((actionBar ? "action bar: " : "chat: ") + message.getString());
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        this.sounds.add(sound.id() + " volume " + volume + " pitch " + pitch);
    }
}
