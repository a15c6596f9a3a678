/*
 * Checks how IcntConfigManager.load treats icnt.json in the loader's config folder. A missing or
 * unparsable file gives defaults and is rewritten, an empty file gives defaults but stays empty,
 * and readable values are repaired on load. Each case first saves a non-default config, so an
 * unchanged result would fail.
 */
package lol.hanyuu.icnt.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.Test;

class ConfigFileTest {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("icnt.json");
    private static final IcntConfig CUSTOM = IcntConfig.defaults().withEnabled(false);

    @Test
    void missingOrUnreadableFileGivesDefaultsAndIsRewritten() throws Exception {
        // The null entry means "delete the file", so one loop covers both the missing case and the
        // malformed case.
        for (String content : new String[]{null, "{ not json"}) {
            IcntConfigManager.save(CUSTOM);
            if (content == null) {
                Files.delete(FILE);
            } else {
                Files.writeString(FILE, content);
            }
            IcntConfigManager.load();

            assertEquals(IcntConfig.defaults(), IcntConfigManager.get());
            // The file is parsed again to prove that load wrote the defaults to disk and did not
            // only hold them in memory.
            assertEquals(IcntConfig.defaults(), new Gson().fromJson(Files.readString(FILE), IcntConfig.class));
        }
    }

    @Test
    void emptyFileGivesDefaultsAndIsLeftEmpty() throws Exception {
        IcntConfigManager.save(CUSTOM);
        assertEquals(IcntConfig.defaults(), load(""));
        assertEquals("", Files.readString(FILE));
    }

    @Test
    void sanitizeFillsLegacyZeroFieldsOrdersThresholdsAndClamps() throws Exception {
        // Expected repair: xOffset 999 becomes 300 and customY -20000 becomes -10000. Caution 40
        // is raised to warning 60. Volume 7 is capped at 1.0, and cooldown 20 is raised to 150.
        // The two sound toggles, absent from this JSON, come out false.
        IcntConfig loaded = load("{\"enabled\": true, \"xOffset\": 999, \"customY\": -20000, \"cautionThresholdPercent\": 40,"
                + " \"warningThresholdPercent\": 60, \"warningSoundVolume\": 7, \"warningSoundCooldownMs\": 20}");

        assertEquals(IcntConfig.defaults().withXOffset(300).withCustomY(-10000).withCautionThresholdPercent(60)
                .withWarningThresholdPercent(60).withCautionSoundEnabled(false).withWarningSoundEnabled(false)
                .withWarningSoundVolume(1.0F).withWarningSoundCooldownMs(150), loaded);
    }

    private static IcntConfig load(String json) throws Exception {
        Files.writeString(FILE, json);
        IcntConfigManager.load();
        return IcntConfigManager.get();
    }
}
