package lol.hanyuu.icnt.client;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * How much the HUD text shows: the count only, or the count with durability.
 */
@Environment(EnvType.CLIENT)
public enum DisplayStyle {
    COMPACT,
    DETAILED;

    /**
     * The next constant, wrapping to the first.
     */
    public DisplayStyle next() {
        return values()[(this.ordinal() + 1) % values().length];
    }

    public String translationKey() {
        return "screen.icnt.display_style." + this.name().toLowerCase(Locale.ROOT);
    }
}
