package net.minecraft;

/**
 * Stand-in for Minecraft's item: an id and a max damage (0 for an item that can't be damaged).
 */
public class class_1792 {
    private final String id;
    private final int maxDamage;

    public class_1792(String id, int maxDamage) {
        this.id = id;
        this.maxDamage = maxDamage;
    }

    int maxDamage() {
        return this.maxDamage;
    }

    @Override
    public String toString() {
        return this.id;
    }
}
