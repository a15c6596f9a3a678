/*
 * Keeps the current IcntConfig in a static field and mirrors it to icnt.json in Fabric's config
 * directory as pretty-printed Gson JSON. load() reads the file, writing defaults when it is absent
 * or unreadable. get() returns the cached record, and save(IcntConfig) stores a sanitized copy and
 * rewrites the file. Every record read from the file or passed to save goes through sanitize,
 * which fills nulls and zeros with default values and clamps numbers to fixed ranges.
 */
package lol.hanyuu.icnt.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads and saves client settings to icnt.json in the config directory.
 */
@Environment(EnvType.CLIENT)
public final class IcntConfigManager {
    private static final Logger LOGGER = LoggerFactory.getLogger("icnt-config");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("icnt.json");

    /**
     * Starts as defaults, so get() returns a usable record even before load() runs.
     */
    private static IcntConfig config = IcntConfig.defaults();

    private IcntConfigManager() {
    }

    /**
     * A missing file is created with defaults at once. A null parse result also yields defaults,
     * but in that case the file is not rewritten.
     */
    public static void load() {
        if (Files.notExists(CONFIG_PATH)) {
            config = IcntConfig.defaults();
            save();
            return;
        }

        try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
            IcntConfig loaded = GSON.fromJson(reader, IcntConfig.class);
            config = loaded != null ? sanitize(loaded) : IcntConfig.defaults();
        } catch (IOException | JsonParseException exception) {
            // After a read or parse failure the file is overwritten with defaults, replacing its
            // previous contents.
            LOGGER.error("Failed to load config. Falling back to defaults. path={}", CONFIG_PATH, exception);
            config = IcntConfig.defaults();
            save();
        }
    }

    public static IcntConfig get() {
        return config;
    }

    /**
     * The sanitized copy becomes the cached config, not the argument itself, so get() can return
     * values that differ from what was passed.
     */
    public static void save(IcntConfig newConfig) {
        config = sanitize(newConfig);
        save();
    }

    /**
     * Creates the config directory if needed. Write failures are only logged, and the in-memory
     * config stays as set.
     */
    private static void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException exception) {
            LOGGER.error("Failed to save config. path={}", CONFIG_PATH, exception);
        }
    }

    private static IcntConfig sanitize(IcntConfig value) {
        HudPosition safePosition = value.position() != null ? value.position() : HudPosition.ACTION_BAR;
        HandDisplayMode safeHandMode = value.handDisplayMode() != null ? value.handDisplayMode() : HandDisplayMode.AUTO;
        DisplayStyle safeStyle = value.displayStyle() != null ? value.displayStyle() : DisplayStyle.DETAILED;
        int safeX = clamp(value.xOffset(), -300, 300);
        int safeY = clamp(value.yOffset(), -300, 300);
        int safeCustomX = clamp(value.customX(), -10000, 10000);
        int safeCustomY = clamp(value.customY(), -10000, 10000);
        // Missing fields deserialize as 0, so fall back to defaults for them.
        boolean legacyConfig = value.minDurabilityPercent() <= 0;
        // A minDurabilityPercent of zero or less is treated as a record without the durability
        // fields. In that case the three durability settings take their defaults instead of the
        // stored values.
        int safeMinDurability = legacyConfig ? 10 : clamp(value.minDurabilityPercent(), 1, 100);
        boolean safeShowWarning = legacyConfig ? true : value.showWarning();
        boolean safeBlockAtOne = legacyConfig ? true : value.blockAtOneDurability();
        int safeWarningThreshold = clamp(value.warningThresholdPercent() <= 0 ? 50 : value.warningThresholdPercent(), 1, 100);
        int safeCautionThresholdRaw = value.cautionThresholdPercent() <= 0 ? 75 : value.cautionThresholdPercent();
        // Caution is forced to be at least the warning threshold, so warning 60 with caution 40
        // gives caution 60.
        int safeCautionThreshold = clamp(Math.max(safeCautionThresholdRaw, safeWarningThreshold), safeWarningThreshold, 100);
        float safeVolume = clampFloat(value.warningSoundVolume() <= 0.0F ? 0.35F : value.warningSoundVolume(), 0.05F, 1.0F);
        int safeCooldown = clamp(value.warningSoundCooldownMs() <= 0 ? 800 : value.warningSoundCooldownMs(), 150, 5000);
        // Each sound flag falls back to true when its own threshold was missing, matching the
        // threshold defaults above.
        boolean safeCautionSound = value.cautionThresholdPercent() <= 0 ? true : value.cautionSoundEnabled();
        boolean safeWarningSound = value.warningThresholdPercent() <= 0 ? true : value.warningSoundEnabled();
        return new IcntConfig(
                value.enabled(),
                safePosition,
                safeX,
                safeY,
                safeHandMode,
                safeStyle,
                value.useCustomPosition(),
                safeCustomX,
                safeCustomY,
                safeShowWarning,
                safeMinDurability,
                safeCautionThreshold,
                safeWarningThreshold,
                safeCautionSound,
                safeWarningSound,
                safeVolume,
                safeCooldown,
                safeBlockAtOne
        );
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    private static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
