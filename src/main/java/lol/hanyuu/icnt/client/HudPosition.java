package lol.hanyuu.icnt.client;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Preset HUD anchors, cycled by the config screen.
 */
@Environment(EnvType.CLIENT)
public enum HudPosition {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    ACTION_BAR;

    /**
     * The next constant, wrapping to the first.
     */
    public HudPosition next() {
        return values()[(this.ordinal() + 1) % values().length];
    }

    public String translationKey() {
        return "screen.icnt.position." + this.name().toLowerCase(Locale.ROOT);
    }
}
