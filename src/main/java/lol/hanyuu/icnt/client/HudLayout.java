/*
 * Computes where the HUD is drawn and returns it as a two-element {x, y} array, using the sizes
 * read through method_22683() and an IcntConfig. A custom position is only clamped to the screen.
 * Otherwise a corner or action-bar anchor is picked, the user offsets are added, and the result is
 * clamped to [0, width - 120] by [0, height - 20].
 */
package lol.hanyuu.icnt.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

/**
 * Pure layout calculator for HUD rendering.
 */
@Environment(EnvType.CLIENT)
public final class HudLayout {
    private static final int ACTION_BAR_Y_OFFSET = -49;

    private HudLayout() {
    }

    public static int[] resolve(class_310 client, IcntConfig config) {
        int width = client.method_22683().method_4486();
        int height = client.method_22683().method_4502();

        if (config.useCustomPosition()) {
            // Custom coordinates skip both offsets and keep a 16-pixel margin, so customX 500 on
            // width 400 gives 384. Math.max keeps the upper bound from going negative on very
            // small screens.
            int customX = clamp(config.customX(), 0, Math.max(width - 16, 0));
            int customY = clamp(config.customY(), 0, Math.max(height - 16, 0));
            return new int[]{customX, customY};
        }

        int baseX;
        int baseY;
        switch (config.position()) {
            case TOP_LEFT -> {
                baseX = 8;
                baseY = 8;
            }
            case TOP_RIGHT -> {
                baseX = width - 120;
                baseY = 8;
            }
            case BOTTOM_LEFT -> {
                baseX = 8;
                baseY = height - 24;
            }
            case BOTTOM_RIGHT -> {
                baseX = width - 120;
                baseY = height - 24;
            }
            // The anchor starts 60 pixels left of centre and 49 above the bottom, so width 400 and
            // height 240 give (140, 191).
            case ACTION_BAR -> {
                baseX = width / 2 - 60;
                baseY = height + ACTION_BAR_Y_OFFSET;
            }
            default -> {
                baseX = 8;
                baseY = 8;
            }
        }

        // Offsets can push past the edges and are pulled back here. For example, TOP_RIGHT on
        // width 400 has baseX 280, and xOffset 50 gives 330, which is clamped to 280.
        int finalX = clamp(baseX + config.xOffset(), 0, Math.max(width - 120, 0));
        int finalY = clamp(baseY + config.yOffset(), 0, Math.max(height - 20, 0));
        return new int[]{finalX, finalY};
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

}
