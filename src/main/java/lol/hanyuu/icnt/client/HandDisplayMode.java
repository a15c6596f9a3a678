package lol.hanyuu.icnt.client;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Which hand's stack the HUD shows.
 */
@Environment(EnvType.CLIENT)
public enum HandDisplayMode {
    MAIN_HAND,
    OFF_HAND,
    AUTO;

    /**
     * The next constant, wrapping to the first.
     */
    public HandDisplayMode next() {
        return values()[(this.ordinal() + 1) % values().length];
    }

    public String translationKey() {
        return "screen.icnt.hand_mode." + this.name().toLowerCase(Locale.ROOT);
    }
}
