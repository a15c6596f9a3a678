/*
 * Draws HUD frames through Main.renderHud on a 427x240 client and checks the returned draw lines.
 * The checks cover which hand's stack is shown, the count and durability text, its colour, the low
 * durability line, and where HudLayout places the HUD. Slot 0 is the selected hotbar slot and slot
 * 40 the off hand.
 */
package lol.hanyuu.icnt.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class HudTest {
    private final class_310 client = TestGame.start();
    private final class_746 player = this.client.field_1724;
    private final class_1661 inventory = this.player.method_31548();

    @Test
    void showsTotalOfWornAndFreshCopiesWithDurability() {
        // Two pickaxes, one at damage 1000 and one fresh, count as x2; the stone in slot 21 is not
        // counted. The text shows the held pickaxe's 561/1561, about 36 percent, in the warning
        // red.
        this.inventory.method_5447(0, TestGame.stack(TestGame.PICKAXE, 1000));
        this.inventory.method_5447(20, TestGame.stack(TestGame.PICKAXE, 0));
        this.inventory.method_5447(21, TestGame.stack(TestGame.STONE, 0));

        List<String> frame = Main.renderHud();

        // The second argument prints the whole frame when the assertion fails.
        assertTrue(frame.contains("item overlay diamond_pickaxe damage 1000/1561 at 153,191"), String.join("\n", frame));
        assertTrue(frame.contains("text at 173,195 #FFFF5555 \"x2  561/1561\""), String.join("\n", frame));
    }

    @Test
    void drawsNothingWithEmptyHandDisabledHudHiddenOrNoPlayer() {
        // Each step removes one condition in turn: an empty hand, the mod disabled, the HUD hidden
        // through field_1842, and no player at all.
        assertEquals(List.of(), Main.renderHud());
        TestGame.hold(this.player, 100);
        IcntConfigManager.save(IcntConfig.defaults().withEnabled(false));
        assertEquals(List.of(), Main.renderHud());
        IcntConfigManager.save(IcntConfig.defaults());
        this.client.field_1690.field_1842 = true;
        assertEquals(List.of(), Main.renderHud());
        this.client.field_1690.field_1842 = false;
        this.client.field_1724 = null;
        assertEquals(List.of(), Main.renderHud());
    }

    @Test
    void autoPrefersTheDamageableHandElseMainAndOffHandModeShowsOffHand() {
        // In AUTO mode, stone in the main hand and TOOL in the off hand shows the tool. Once both
        // hands are damageable, the main-hand pickaxe is shown. OFF_HAND mode then shows the tool
        // anyway.
        this.inventory.method_5447(0, TestGame.stack(TestGame.STONE, 0));
        this.inventory.method_5447(40, TestGame.stack(TestGame.TOOL, 0));
        assertTrue(Main.renderHud().get(0).startsWith("item tool"));
        this.inventory.method_5447(0, TestGame.stack(TestGame.PICKAXE, 0));
        assertTrue(Main.renderHud().get(0).startsWith("item diamond_pickaxe"));
        IcntConfigManager.save(IcntConfig.defaults().withHandDisplayMode(HandDisplayMode.OFF_HAND));
        assertTrue(Main.renderHud().get(0).startsWith("item tool"));
    }

    @Test
    void presetAnchorWithOffsetPlacesTheHud() {
        TestGame.hold(this.player, 100);
        IcntConfigManager.save(IcntConfig.defaults().withPosition(HudPosition.BOTTOM_LEFT).withXOffset(5).withYOffset(-10));

        // BOTTOM_LEFT with offsets 5 and -10 lands at 13,206, so the unshifted anchor is 8,216.
        assertEquals("item tool damage 0/100 at 13,206", Main.renderHud().get(0));
    }

    @Test
    void layoutClampsOffsetsAndCustomPositionToTheScreen() {
        IcntConfig topRight = IcntConfig.defaults().withPosition(HudPosition.TOP_RIGHT).withXOffset(300).withYOffset(-300);
        // The y offset of -300 is held at 0. A custom position of 10000,-50 is clamped to 411,0.
        assertArrayEquals(new int[]{307, 0}, HudLayout.resolve(this.client, topRight));
        assertArrayEquals(new int[]{411, 0}, HudLayout.resolve(this.client, topRight.withUseCustomPosition(true).withCustomX(10000).withCustomY(-50)));
        this.client.method_22683().setScaledSize(100, 240);
        // After narrowing the scaled width to 100, TOP_LEFT with zero offsets resolves to 0,8.
        assertArrayEquals(new int[]{0, 8}, HudLayout.resolve(this.client, topRight.withPosition(HudPosition.TOP_LEFT).withXOffset(0).withYOffset(0)));
    }

    @Test
    void colourFollowsCautionAndWarningThresholdsInclusiveWithWarningWinning() {
        // TOOL has 100 points, so remaining equals percent. Both thresholds are inclusive: 76 is
        // green, 75 is caution yellow and 50 is warning red.
        int[][] remainingAndColour = {{76, 0xFF55FF55}, {75, 0xFFFFFF55}, {50, 0xFFFF5555}};
        for (int[] row : remainingAndColour) {
            TestGame.hold(this.player, row[0]);
            String expected = String.format("text at 173,195 #%08X \"x1  %d/100\"", row[1], row[0]);
            assertTrue(Main.renderHud().contains(expected), expected);
        }
    }

    @Test
    void lowDurabilityLineOnlyAtMinimumWithWarningsOnInDetailedStyle() {
        String line = "text at 173,206 #FFFF5555 \"Low durability!\"";
        // The line appears at 10 points but not at 11. Turning showWarning off hides it, and
        // COMPACT style drops the durability so only "x1" is drawn.
        TestGame.hold(this.player, 11);
        assertFalse(Main.renderHud().contains(line));
        TestGame.hold(this.player, 10);
        assertTrue(Main.renderHud().contains(line));
        IcntConfigManager.save(IcntConfig.defaults().withShowWarning(false));
        assertFalse(Main.renderHud().contains(line));
        IcntConfigManager.save(IcntConfig.defaults().withDisplayStyle(DisplayStyle.COMPACT));
        assertEquals(List.of("text at 173,195 #FFFF5555 \"x1\""), Main.renderHud().stream().filter(l -> l.startsWith("text")).toList());
    }
}
