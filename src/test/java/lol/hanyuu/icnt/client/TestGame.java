package lol.hanyuu.icnt.client;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;

/**
 * Loads the mod once per test run, as the loader does, and drives the stand-in game for the tests.
 */
final class TestGame {
    static final class_1792 PICKAXE = new class_1792("diamond_pickaxe", 1561);
    /** A tool whose remaining points are its durability percentage. */
    static final class_1792 TOOL = new class_1792("tool", 100);
    static final class_1792 STONE = new class_1792("stone", 0);

    private static boolean loaded;

    private TestGame() {
    }

    /**
     * The client at 427x240 with a new local player holding nothing, the default config saved, and
     * one HUD frame drawn with the empty hand, which resets the sound tracking.
     */
    static class_310 start() {
        if (!loaded) {
            Main.launch();
            loaded = true;
        }
        IcntConfigManager.save(IcntConfig.defaults());
        class_310 client = class_310.method_1551();
        client.method_22683().setScaledSize(427, 240);
        client.field_1690.field_1842 = false;
        client.field_1724 = new class_746();
        Main.renderHud();
        return client;
    }

    static class_1799 stack(class_1792 item, int damage) {
        class_1799 stack = new class_1799(item);
        stack.method_7974(damage);
        return stack;
    }

    /** Puts TOOL with this many points left in the selected hotbar slot. */
    static void hold(class_746 player, int remaining) {
        player.method_31548().method_5447(0, stack(TOOL, 100 - remaining));
    }

    static class_339 widget(class_437 screen, String label) {
        return screen.method_25396().stream()
                .filter(widget -> widget.field_22764 && widget.getMessage().getString().equals(label))
                .findFirst()
                .orElseThrow(() -> new AssertionError("no visible widget " + label + " in " + render(screen)));
    }

    /** A left click at the middle of the widget (every one here is 20 high), as the game passes it to the screen. */
    static void click(class_437 screen, String label) {
        class_339 widget = widget(screen, label);
        int x = widget.method_46426() + widget.method_25368() / 2;
        screen.method_25402(x, widget.method_46427() + 10, 0);
        screen.method_25406(x, widget.method_46427() + 10, 0);
    }

    static List<String> render(class_437 screen) {
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0.0F);
        return context.lines();
    }
}
