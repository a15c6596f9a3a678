/*
 * Item stack that holds only an item and a damage value; its count is fixed at one.
 */
package net.minecraft;

/**
 * Stand-in for Minecraft's item stack: an item, a count of 1 and a damage, which is its only
 * component.
 */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);

    private final class_1792 item;
    private int damage;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_7960() {
        return this.item == null;
    }

    /**
     * An empty stack gives null here, where the game gives air.
     */
    public class_1792 method_7909() {
        return this.item;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(this.item);
        copy.damage = this.damage;
        return copy;
    }

    public boolean method_7963() {
        return this.method_7936() > 0;
    }

    public void method_7974(int damage) {
        this.damage = damage;
    }

    /**
     * The same item with the same components.
     */
    public static boolean method_31577(class_1799 left, class_1799 right) {
        return left.item == right.item && left.damage == right.damage;
    }

    public int method_7947() {
        return this.method_7960() ? 0 : 1;
    }

    public int method_7936() {
        return this.item == null ? 0 : this.item.maxDamage();
    }

    public int method_7919() {
        return this.damage;
    }

    @Override
    public String toString() {
        if (this.method_7960()) {
            return "empty";
        }
        return this.item + (this.method_7963() ? " damage " + this.damage + "/" + this.method_7936() : "");
    }
}
