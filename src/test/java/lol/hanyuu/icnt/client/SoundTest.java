/*
 * Checks the caution and warning sounds played while HUD frames are drawn as the held tool wears
 * down. frameAt holds TOOL at some number of points, draws one frame and returns the player's
 * sound log, which grows across a test. A sound follows a drop in level between frames, and both
 * levels share one cooldown.
 */
package lol.hanyuu.icnt.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class SoundTest {
    private static final String CAUTION = "field_15204 volume 0.35 pitch 1.1";
    private static final String WARNING = "field_14622 volume 0.35 pitch 1.45";

    private final class_746 player = TestGame.start().field_1724;

    /** Draws one HUD frame with TOOL at this many points and returns the sounds played so far. */
    private List<String> frameAt(int remaining) {
        TestGame.hold(this.player, remaining);
        Main.renderHud();
        return this.player.sounds;
    }

    @Test
    void cautionSoundWhenTheLevelDrops() {
        // The frame at 80 sets the starting level; the drop to 75 crosses into caution.
        frameAt(80);

        assertEquals(List.of(CAUTION), frameAt(75));
    }

    @Test
    void switchingToAWornToolIsSilentThenWarningRepeatsEveryTenPoints() {
        frameAt(100);
        // Showing a tool already at 70 for one frame and then switching back is expected to play
        // nothing. After that, 30 and 21 stay quiet and only 20 plays the warning.
        this.player.method_31548().method_5447(1, TestGame.stack(TestGame.TOOL, 70));
        this.player.method_31548().setSelectedSlot(1);
        Main.renderHud();
        this.player.method_31548().setSelectedSlot(0);

        assertEquals(List.of(), frameAt(30));
        assertEquals(List.of(), frameAt(21));
        assertEquals(List.of(WARNING), frameAt(20));
    }

    @Test
    void cautionAndWarningShareOneCooldownWhichAnEmptyHandResets() {
        frameAt(80);
        frameAt(75);
        // The drop from 75 to 50 falls inside the cooldown started by the caution sound, so no
        // warning is added.
        assertEquals(List.of(CAUTION), frameAt(50));

        // An empty-hand frame clears the tracking. The frame at 75 then only sets a new level, and
        // the drop to 50 plays the warning.
        this.player.method_31548().method_5447(0, class_1799.field_8037);
        Main.renderHud();
        frameAt(75);
        assertEquals(List.of(CAUTION, WARNING), frameAt(50));
    }

    @Test
    void silentWithWarningsOffOrThatLevelsSoundOff() {
        // With showWarning off, the drop to caution is silent. With only the caution sound off,
        // caution is silent but warning still plays.
        IcntConfigManager.save(IcntConfig.defaults().withShowWarning(false));
        frameAt(80);
        assertEquals(List.of(), frameAt(75));

        IcntConfigManager.save(IcntConfig.defaults().withCautionSoundEnabled(false));
        frameAt(80);
        assertEquals(List.of(), frameAt(75));
        assertEquals(List.of(WARNING), frameAt(50));
    }
}
