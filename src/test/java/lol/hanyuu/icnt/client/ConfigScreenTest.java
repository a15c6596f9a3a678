/*
 * Opens the config screen through the modmenu entrypoint and drives it with simulated clicks and
 * typed text, then checks the saved config and the screen on display. Done saves the draft and
 * returns to the parent, and closing discards it. Apply clamps numbers into the draft, and the
 * position editor writes a custom position back into the screen that opened it. JUnit makes a new
 * instance per test, so each one starts from TestGame.start's saved defaults.
 */
package lol.hanyuu.icnt.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_437;
import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    private final class_310 client = TestGame.start();
    /**
     * An empty screen used only as the parent, so that assertSame can tell whether leaving went
     * back to it.
     */
    private final class_437 parent = new class_437(class_2561.method_43473()) { };

    /** Opens the config screen as Mod Menu does, from the modmenu entrypoint's factory. */
    private class_437 open() {
        // get(0) takes the first modmenu entrypoint in the order the loader lists them.
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        this.client.method_1507(modMenu.getModConfigScreenFactory().create(this.parent));
        return this.client.screen;
    }

    private static class_342 field(class_437 screen, String label) {
        return (class_342) TestGame.widget(screen, label);
    }

    @Test
    void doneSavesToggledAndCycledSettingsAndReturnsToTheParent() {
        class_437 screen = open();
        // ACTION_BAR is the last HudPosition, so next() wraps to TOP_LEFT. Clicking the Warning
        // tab makes the durability warning toggle visible, and that click turns showWarning off.
        TestGame.click(screen, "Position: Above the action bar");
        TestGame.click(screen, "Warning");
        TestGame.click(screen, "Durability warning: On");
        TestGame.click(screen, "Done");

        assertSame(this.parent, this.client.screen);
        assertEquals(IcntConfig.defaults().withPosition(HudPosition.TOP_LEFT).withShowWarning(false), IcntConfigManager.get());
    }

    @Test
    void closingReturnsWithoutSaving() {
        class_437 screen = open();
        TestGame.click(screen, "Enabled: On");
        // Closes the screen directly, so the Enabled toggle clicked just before must not reach the
        // saved config.
        screen.method_25419();

        assertSame(this.parent, this.client.screen);
        assertEquals(IcntConfig.defaults(), IcntConfigManager.get());
    }

    @Test
    void applyClampsAndKeepsWarningAtOrBelowCautionButABadFieldShowsTheErrorAndLeavesTheDraft() {
        class_437 screen = open();
        TestGame.click(screen, "Position");
        class_342 xOffset = field(screen, "X offset");
        // Apply is expected to clamp 500 to 300. It lowers warning 35 to caution 20, keeping
        // warning at or below caution.
        xOffset.method_1852("500");
        TestGame.click(screen, "Warning");
        field(screen, "Caution colour at").method_1852("20");
        field(screen, "Warning colour at").method_1852("35");
        TestGame.click(screen, "Apply");
        assertEquals("300", xOffset.method_1882());
        assertEquals("20", field(screen, "Warning colour at").method_1882());

        TestGame.click(screen, "Position");
        xOffset.method_1852("12");
        TestGame.click(screen, "Warning");
        // A non-number in one field makes Apply show the red error line and leave the draft as it
        // was.
        field(screen, "Sound cooldown").method_1852("abc");
        TestGame.click(screen, "Apply");
        assertTrue(TestGame.render(screen).contains("centred text at 213,174 #FFFF5555 \"Please enter valid numbers\""));
        // A window resize inits the screen again, which fills the fields from the unsaved draft.
        this.client.method_1507(screen);
        // After the re-init, the field shows 300 from the first Apply, not the 12 typed before the
        // failed Apply.
        TestGame.click(screen, "Position");
        assertEquals("300", field(screen, "X offset").method_1882());
    }

    @Test
    void hiddenTabsTakeNoClicksAndTheEditorNeedsTheModEnabled() {
        // X offset 5 is saved first, so the final Done shows it survived the press on the hidden
        // reset button.
        IcntConfigManager.save(IcntConfig.defaults().withXOffset(5));
        class_437 screen = open();
        TestGame.click(screen, "Position");
        class_339 reset = TestGame.widget(screen, "Reset offsets");
        TestGame.click(screen, "General");
        // Presses where Reset offsets lies while another tab is shown; the hidden button must not
        // react.
        screen.method_25402(reset.method_46426() + 1, reset.method_46427() + 1, 0);
        TestGame.click(screen, "Enabled: On");
        // With the mod now disabled, the editor button does nothing and the config screen stays
        // open.
        TestGame.click(screen, "Open position editor");

        assertSame(screen, this.client.screen);
        TestGame.click(screen, "Done");
        assertEquals(IcntConfig.defaults().withXOffset(5).withEnabled(false), IcntConfigManager.get());
    }

    @Test
    void editorCentreThenSaveStoresTheCustomPositionThatTheConfigScreenShows() {
        class_437 screen = open();
        TestGame.click(screen, "Position");
        TestGame.click(screen, "Open position editor");
        class_437 editor = this.client.screen;
        // Center puts the icon at 213,120 on the 427x240 client, which Save stores as the custom
        // position.
        TestGame.click(editor, "Center");
        TestGame.click(editor, "Save");

        assertSame(screen, this.client.screen);
        assertEquals(IcntConfig.defaults().withUseCustomPosition(true).withCustomX(213).withCustomY(120), IcntConfigManager.get());
        assertTrue(TestGame.render(screen).contains("text at -16,132 #FFDDDDDD \"Custom position: 213, 120 (drag the icon in the editor)\""));
    }

    @Test
    void draggingKeepsTheIconOnScreenAndCancelDiscardsIt() {
        class_437 screen = open();
        TestGame.click(screen, "Open position editor");
        class_437 editor = this.client.screen;
        // Presses at 154,192 and drags by 846,808 to 1000,1000. The shown coordinates stop at
        // 411,194, keeping the icon on the screen.
        editor.method_25402(154, 192, 0);
        editor.method_25403(1000, 1000, 0, 846, 808);
        editor.method_25406(1000, 1000, 0);

        assertTrue(TestGame.render(editor).contains("centred text at 213,44 #00AAAAAA \"X: 411  Y: 194\""));
        TestGame.click(editor, "Cancel");
        assertSame(screen, this.client.screen);
        // Finding this widget confirms the free position toggle still reads Off after Cancel.
        TestGame.widget(screen, "Free position: Off");
        assertEquals(IcntConfig.defaults(), IcntConfigManager.get());
    }
}
