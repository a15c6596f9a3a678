package lol.hanyuu.icnt.client;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;

/**
 * Loads the mod once per test run, as the loader does, and drives the stand-in game for the tests.
 */
final class TestGame {
    static final class_1792 PICKAXE = new class_1792("diamond_pickaxe", 1561);

    private static boolean loaded;

    private TestGame() {
    }

    /**
     * The client with a new local player holding nothing, and the default config saved.
     */
    static class_310 start() {
        if (!loaded) {
            Main.launch();
            loaded = true;
        }
        IcntConfigManager.save(IcntConfig.defaults());
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746();
        return client;
    }

    static class_1799 stack(class_1792 item, int damage) {
        class_1799 stack = new class_1799(item);
        stack.method_7974(damage);
        return stack;
    }
}
