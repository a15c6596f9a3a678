/*
 * Holds every HUD, durability-warning and sound setting in one immutable record, created by
 * defaults() or by Gson when IcntConfigManager reads the JSON file. Each with method builds a full
 * copy with one component swapped, so callers chain them to change several settings. No ranges or
 * nulls are checked in this record; IcntConfigManager's sanitize applies fallbacks and limits on
 * load and save. HudLayout reads the position fields from it to place the HUD.
 */
package lol.hanyuu.icnt.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Immutable user configuration for HUD behavior.
 */
@Environment(EnvType.CLIENT)
public record IcntConfig(
        boolean enabled,
        HudPosition position,
        int xOffset,
        int yOffset,
        HandDisplayMode handDisplayMode,
        DisplayStyle displayStyle,
        boolean useCustomPosition,
        int customX,
        int customY,
        boolean showWarning,
        int minDurabilityPercent,
        /** Durability percentage at/below which caution styling is shown. */
        int cautionThresholdPercent,
        /** Durability percentage at/below which warning styling is shown. */
        int warningThresholdPercent,
        /** Enables the caution sound. */
        boolean cautionSoundEnabled,
        /** Enables the warning sound. */
        boolean warningSoundEnabled,
        /** Warning sound volume multiplier in [0.05, 1.0]. */
        float warningSoundVolume,
        /** Minimum milliseconds between repeated warning sounds. */
        int warningSoundCooldownMs,
        boolean blockAtOneDurability
) {
    /**
     * Arguments follow the record header in order: enabled, ACTION_BAR, zero offsets, AUTO,
     * DETAILED, no custom position, showWarning on, minimum durability 10, caution 75, warning 50,
     * both sounds on, volume 0.35, cooldown 800 ms, blockAtOneDurability on. sanitize falls back
     * to the same numbers for zero or missing values, so a change here should be matched there.
     */
    public static IcntConfig defaults() {
        return new IcntConfig(
                true,
                HudPosition.ACTION_BAR,
                0,
                0,
                HandDisplayMode.AUTO,
                DisplayStyle.DETAILED,
                false,
                0,
                0,
                true,
                10,
                75,
                50,
                true,
                true,
                0.35F,
                800,
                true
        );
    }

    /**
     * Copies every component and replaces enabled, which sanitize passes through unchanged. Adding
     * or reordering record components means updating the argument list in this and every sibling
     * copy method, since each repeats the full header order.
     */
    public IcntConfig withEnabled(boolean value) {
        return new IcntConfig(
                value,
                this.position,
                this.xOffset,
                this.yOffset,
                this.handDisplayMode,
                this.displayStyle,
                this.useCustomPosition,
                this.customX,
                this.customY,
                this.showWarning,
                this.minDurabilityPercent,
                this.cautionThresholdPercent,
                this.warningThresholdPercent,
                this.cautionSoundEnabled,
                this.warningSoundEnabled,
                this.warningSoundVolume,
                this.warningSoundCooldownMs,
                this.blockAtOneDurability
        );
    }

    /**
     * A null value is accepted here, and sanitize turns it into ACTION_BAR on save. The position
     * matters only while useCustomPosition is false, because HudLayout returns the custom
     * coordinates before reading it.
     */
    public IcntConfig withPosition(HudPosition value) {
        return new IcntConfig(
                this.enabled,
                value,
                this.xOffset,
                this.yOffset,
                this.handDisplayMode,
                this.displayStyle,
                this.useCustomPosition,
                this.customX,
                this.customY,
                this.showWarning,
                this.minDurabilityPercent,
                this.cautionThresholdPercent,
                this.warningThresholdPercent,
                this.cautionSoundEnabled,
                this.warningSoundEnabled,
                this.warningSoundVolume,
                this.warningSoundCooldownMs,
                this.blockAtOneDurability
        );
    }

    /**
     * sanitize clamps this to [-300, 300]. HudLayout then adds it to the anchor and clamps the sum
     * to the screen, so BOTTOM_LEFT (baseX 8) with offset -20 ends at 0.
     */
    public IcntConfig withXOffset(int value) {
        return new IcntConfig(
                this.enabled,
                this.position,
                value,
                this.yOffset,
                this.handDisplayMode,
                this.displayStyle,
                this.useCustomPosition,
                this.customX,
                this.customY,
                this.showWarning,
                this.minDurabilityPercent,
                this.cautionThresholdPercent,
                this.warningThresholdPercent,
                this.cautionSoundEnabled,
                this.warningSoundEnabled,
                this.warningSoundVolume,
                this.warningSoundCooldownMs,
                this.blockAtOneDurability
        );
    }

    /**
     * Saved within the same [-300, 300] range as the x offset. HudLayout clamps baseY plus this
     * offset to [0, height - 20], so ACTION_BAR at height 240 (baseY 191) with offset 100 lands at
     * 220.
     */
    public IcntConfig withYOffset(int value) {
        return new IcntConfig(
                this.enabled,
                this.position,
                this.xOffset,
                value,
                this.handDisplayMode,
                this.displayStyle,
                this.useCustomPosition,
                this.customX,
                this.customY,
                this.showWarning,
                this.minDurabilityPercent,
                this.cautionThresholdPercent,
                this.warningThresholdPercent,
                this.cautionSoundEnabled,
                this.warningSoundEnabled,
                this.warningSoundVolume,
                this.warningSoundCooldownMs,
                this.blockAtOneDurability
        );
    }

    /**
     * A null value is kept here and becomes AUTO when sanitize runs on load or save.
     */
    public IcntConfig withHandDisplayMode(HandDisplayMode value) {
        return new IcntConfig(
                this.enabled,
                this.position,
                this.xOffset,
                this.yOffset,
                value,
                this.displayStyle,
                this.useCustomPosition,
                this.customX,
                this.customY,
                this.showWarning,
                this.minDurabilityPercent,
                this.cautionThresholdPercent,
                this.warningThresholdPercent,
                this.cautionSoundEnabled,
                this.warningSoundEnabled,
                this.warningSoundVolume,
                this.warningSoundCooldownMs,
                this.blockAtOneDurability
        );
    }

    /**
     * A null value is replaced by DETAILED in sanitize; any other value is stored as given.
     */
    public IcntConfig withDisplayStyle(DisplayStyle value) {
        return new IcntConfig(
                this.enabled,
                this.position,
                this.xOffset,
                this.yOffset,
                this.handDisplayMode,
                value,
                this.useCustomPosition,
                this.customX,
                this.customY,
                this.showWarning,
                this.minDurabilityPercent,
                this.cautionThresholdPercent,
                this.warningThresholdPercent,
                this.cautionSoundEnabled,
                this.warningSoundEnabled,
                this.warningSoundVolume,
                this.warningSoundCooldownMs,
                this.blockAtOneDurability
        );
    }

    /**
     * When true, HudLayout ignores position and both offsets and uses customX and customY, each
     * clamped to the screen size minus 16. sanitize passes the flag through unchanged.
     */
    public IcntConfig withUseCustomPosition(boolean value) {
        return new IcntConfig(
                this.enabled,
                this.position,
                this.xOffset,
                this.yOffset,
                this.handDisplayMode,
                this.displayStyle,
                value,
                this.customX,
                this.customY,
                this.showWarning,
                this.minDurabilityPercent,
                this.cautionThresholdPercent,
                this.warningThresholdPercent,
                this.cautionSoundEnabled,
                this.warningSoundEnabled,
                this.warningSoundVolume,
                this.warningSoundCooldownMs,
                this.blockAtOneDurability
        );
    }

    /**
     * sanitize bounds this to [-10000, 10000]. A negative value such as -50 survives saving, but
     * HudLayout draws it at 0.
     */
    public IcntConfig withCustomX(int value) {
        return new IcntConfig(
                this.enabled,
                this.position,
                this.xOffset,
                this.yOffset,
                this.handDisplayMode,
                this.displayStyle,
                this.useCustomPosition,
                value,
                this.customY,
                this.showWarning,
                this.minDurabilityPercent,
                this.cautionThresholdPercent,
                this.warningThresholdPercent,
                this.cautionSoundEnabled,
                this.warningSoundEnabled,
                this.warningSoundVolume,
                this.warningSoundCooldownMs,
                this.blockAtOneDurability
        );
    }

    /**
     * Saved within [-10000, 10000]. HudLayout clamps it to [0, height - 16], so 1000 on a screen
     * 240 high becomes 224.
     */
    public IcntConfig withCustomY(int value) {
        return new IcntConfig(
                this.enabled,
                this.position,
                this.xOffset,
                this.yOffset,
                this.handDisplayMode,
                this.displayStyle,
                this.useCustomPosition,
                this.customX,
                value,
                this.showWarning,
                this.minDurabilityPercent,
                this.cautionThresholdPercent,
                this.warningThresholdPercent,
                this.cautionSoundEnabled,
                this.warningSoundEnabled,
                this.warningSoundVolume,
                this.warningSoundCooldownMs,
                this.blockAtOneDurability
        );
    }

    /**
     * sanitize keeps this value only while minDurabilityPercent is above zero. Otherwise it forces
     * true, so a false value needs a positive minimum alongside it to persist.
     */
    public IcntConfig withShowWarning(boolean value) {
        return new IcntConfig(
                this.enabled,
                this.position,
                this.xOffset,
                this.yOffset,
                this.handDisplayMode,
                this.displayStyle,
                this.useCustomPosition,
                this.customX,
                this.customY,
                value,
                this.minDurabilityPercent,
                this.cautionThresholdPercent,
                this.warningThresholdPercent,
                this.cautionSoundEnabled,
                this.warningSoundEnabled,
                this.warningSoundVolume,
                this.warningSoundCooldownMs,
                this.blockAtOneDurability
        );
    }

    /**
     * On save, zero or less triggers the fallback path: this resets to 10, and showWarning and
     * blockAtOneDurability are forced to true. Positive values are clamped to [1, 100], so 150
     * becomes 100.
     */
    public IcntConfig withMinDurabilityPercent(int value) {
        return new IcntConfig(
                this.enabled,
                this.position,
                this.xOffset,
                this.yOffset,
                this.handDisplayMode,
                this.displayStyle,
                this.useCustomPosition,
                this.customX,
                this.customY,
                this.showWarning,
                value,
                this.cautionThresholdPercent,
                this.warningThresholdPercent,
                this.cautionSoundEnabled,
                this.warningSoundEnabled,
                this.warningSoundVolume,
                this.warningSoundCooldownMs,
                this.blockAtOneDurability
        );
    }

    /**
     * sanitize raises this to at least the warning threshold and caps it at 100, so with warning
     * 50 a caution of 30 is stored as 50. Zero or less means 75 and also forces the caution sound
     * on.
     */
    public IcntConfig withCautionThresholdPercent(int value) {
        return new IcntConfig(
                this.enabled,
                this.position,
                this.xOffset,
                this.yOffset,
                this.handDisplayMode,
                this.displayStyle,
                this.useCustomPosition,
                this.customX,
                this.customY,
                this.showWarning,
                this.minDurabilityPercent,
                value,
                this.warningThresholdPercent,
                this.cautionSoundEnabled,
                this.warningSoundEnabled,
                this.warningSoundVolume,
                this.warningSoundCooldownMs,
                this.blockAtOneDurability
        );
    }

    /**
     * Clamped to [1, 100] on save, with zero or less read as 50 and the warning sound forced on.
     * Caution is adjusted after this value, so raising warning above caution drags caution up with
     * it.
     */
    public IcntConfig withWarningThresholdPercent(int value) {
        return new IcntConfig(
                this.enabled,
                this.position,
                this.xOffset,
                this.yOffset,
                this.handDisplayMode,
                this.displayStyle,
                this.useCustomPosition,
                this.customX,
                this.customY,
                this.showWarning,
                this.minDurabilityPercent,
                this.cautionThresholdPercent,
                value,
                this.cautionSoundEnabled,
                this.warningSoundEnabled,
                this.warningSoundVolume,
                this.warningSoundCooldownMs,
                this.blockAtOneDurability
        );
    }

    /**
     * A false value survives sanitize only while cautionThresholdPercent is positive; a threshold
     * of zero or less turns it back to true.
     */
    public IcntConfig withCautionSoundEnabled(boolean value) {
        return new IcntConfig(
                this.enabled,
                this.position,
                this.xOffset,
                this.yOffset,
                this.handDisplayMode,
                this.displayStyle,
                this.useCustomPosition,
                this.customX,
                this.customY,
                this.showWarning,
                this.minDurabilityPercent,
                this.cautionThresholdPercent,
                this.warningThresholdPercent,
                value,
                this.warningSoundEnabled,
                this.warningSoundVolume,
                this.warningSoundCooldownMs,
                this.blockAtOneDurability
        );
    }

    /**
     * sanitize keeps this value only when warningThresholdPercent is positive; otherwise it is
     * forced to true.
     */
    public IcntConfig withWarningSoundEnabled(boolean value) {
        return new IcntConfig(
                this.enabled,
                this.position,
                this.xOffset,
                this.yOffset,
                this.handDisplayMode,
                this.displayStyle,
                this.useCustomPosition,
                this.customX,
                this.customY,
                this.showWarning,
                this.minDurabilityPercent,
                this.cautionThresholdPercent,
                this.warningThresholdPercent,
                this.cautionSoundEnabled,
                value,
                this.warningSoundVolume,
                this.warningSoundCooldownMs,
                this.blockAtOneDurability
        );
    }

    /**
     * Stored as given here. sanitize maps zero or negative values to 0.35 and clamps the rest, so
     * 0.01 becomes 0.05 and 2.0 becomes 1.0.
     */
    public IcntConfig withWarningSoundVolume(float value) {
        return new IcntConfig(
                this.enabled,
                this.position,
                this.xOffset,
                this.yOffset,
                this.handDisplayMode,
                this.displayStyle,
                this.useCustomPosition,
                this.customX,
                this.customY,
                this.showWarning,
                this.minDurabilityPercent,
                this.cautionThresholdPercent,
                this.warningThresholdPercent,
                this.cautionSoundEnabled,
                this.warningSoundEnabled,
                value,
                this.warningSoundCooldownMs,
                this.blockAtOneDurability
        );
    }

    /**
     * Zero or less becomes 800 on save, and other values are clamped to [150, 5000], so 100 is
     * saved as 150.
     */
    public IcntConfig withWarningSoundCooldownMs(int value) {
        return new IcntConfig(
                this.enabled,
                this.position,
                this.xOffset,
                this.yOffset,
                this.handDisplayMode,
                this.displayStyle,
                this.useCustomPosition,
                this.customX,
                this.customY,
                this.showWarning,
                this.minDurabilityPercent,
                this.cautionThresholdPercent,
                this.warningThresholdPercent,
                this.cautionSoundEnabled,
                this.warningSoundEnabled,
                this.warningSoundVolume,
                value,
                this.blockAtOneDurability
        );
    }

    /**
     * Like showWarning, sanitize forces this to true whenever minDurabilityPercent is zero or
     * less, whatever value is passed.
     */
    public IcntConfig withBlockAtOneDurability(boolean value) {
        return new IcntConfig(
                this.enabled,
                this.position,
                this.xOffset,
                this.yOffset,
                this.handDisplayMode,
                this.displayStyle,
                this.useCustomPosition,
                this.customX,
                this.customY,
                this.showWarning,
                this.minDurabilityPercent,
                this.cautionThresholdPercent,
                this.warningThresholdPercent,
                this.cautionSoundEnabled,
                this.warningSoundEnabled,
                this.warningSoundVolume,
                this.warningSoundCooldownMs,
                value
        );
    }
}
