/*
 * Lets the player drag a preview of the HUD icon and its count text to a new screen position.
 * Setup reads the current position from HudLayout. Drags move iconX/iconY within the screen and
 * update a draft config, and rendering draws the preview at those coordinates each frame. Save
 * turns on custom placement, stores the position through IcntConfigManager, hands the result to
 * onSave and returns to the parent screen. Cancel returns without doing either.
 */
package lol.hanyuu.icnt.client;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class IcntPositionEditorScreen extends class_437 {
    /**
     * Side length in pixels used both for the hit test in isInsideIcon and for the drag bounds, so
     * the grab area and the clamping match the drawn item.
     */
    private static final int ICON_SIZE = 16;

    private final class_437 parent;
    private final Consumer<IcntConfig> onSave;

    /**
     * Working copy of the config. Each drag step replaces it, and it is only written out when Save
     * is pressed, so Cancel leaves the stored config untouched.
     */
    private IcntConfig draftConfig;
    private int iconX;
    private int iconY;
    private boolean dragging;
    /**
     * Cursor position relative to the icon's top-left corner at press time, kept so the icon does
     * not jump under the cursor while dragging.
     */
    private int dragOffsetX;
    private int dragOffsetY;

    public IcntPositionEditorScreen(class_437 parent, IcntConfig currentConfig, Consumer<IcntConfig> onSave) {
        super(class_2561.method_43471("screen.icnt.position_editor.title"));
        this.parent = parent;
        this.onSave = onSave;
        this.draftConfig = currentConfig;
    }

    @Override
    protected void method_25426() {
        class_310 client = class_310.method_1551();
        // HudLayout.resolve returns {x, y}. Starting from it means the editor opens with the icon
        // where the HUD currently draws it.
        int[] resolved = HudLayout.resolve(client, this.draftConfig);
        this.iconX = resolved[0];
        this.iconY = resolved[1];

        // The three 96-wide buttons sit 28 px above the bottom edge at centre offsets -150, -48
        // and +54, which leaves 6 px gaps between them.
        int buttonY = this.field_22790 - 28;
        this.method_37063(class_4185.method_46430(class_2561.method_43471("screen.icnt.position_editor.save"), button -> {
            // Save takes iconX/iconY directly rather than relying on the draft alone, so a
            // position set by Center is also stored.
            IcntConfig updated = this.draftConfig
                    .withUseCustomPosition(true)
                    .withCustomX(this.iconX)
                    .withCustomY(this.iconY);
            IcntConfigManager.save(updated);
            onSave.accept(updated);
            this.method_25419();
        }).method_46434(this.field_22789 / 2 - 150, buttonY, 96, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("screen.icnt.position_editor.center"), button -> {
            // This places the icon's top-left corner, not its middle, at the screen centre. It is
            // unclamped and only reaches the config on Save.
            this.iconX = this.field_22789 / 2;
            this.iconY = this.field_22790 / 2;
        }).method_46434(this.field_22789 / 2 - 48, buttonY, 96, 20).method_46431());

        this.method_37063(class_4185.method_46430(
                class_2561.method_43471("gui.cancel"),
                button -> this.method_25419()
        ).method_46434(this.field_22789 / 2 + 54, buttonY, 96, 20).method_46431());
    }

    @Override
    public void method_25419() {
        // Without a client reference there is nothing to switch to, and the screen stays open.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.parent);
        }
    }

    @Override
    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
        super.method_25394(drawContext, mouseX, mouseY, delta);

        drawContext.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 14, 0xFFFFFF);
        drawContext.method_27534(this.field_22793, class_2561.method_43471("screen.icnt.position_editor.hint"), this.field_22789 / 2, 30, 0xDDDDDD);
        drawContext.method_27534(this.field_22793, class_2561.method_43469("screen.icnt.position_editor.coords", this.iconX, this.iconY), this.field_22789 / 2, 44, 0xAAAAAA);

        class_1799 previewStack = this.getPreviewStack();
        drawContext.method_51427(previewStack, this.iconX, this.iconY);
        drawContext.method_51431(this.field_22793, previewStack, this.iconX, this.iconY);
        // Uses a fixed count of 64 at the same +20/+4 offset that renderHud uses, so the preview
        // text lines up with the live HUD.
        drawContext.method_27535(this.field_22793, class_2561.method_43469("hud.icnt.item_info", 64), this.iconX + 20, this.iconY + 4, 0xFFFFFF55);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only a left press inside the icon starts a drag. Any other press falls through to the
        // default handling, which includes the buttons.
        if (button == 0 && this.isInsideIcon(mouseX, mouseY)) {
            this.dragging = true;
            this.dragOffsetX = (int) mouseX - this.iconX;
            this.dragOffsetY = (int) mouseY - this.iconY;
            return true;
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        if (button == 0) {
            // Any left release ends dragging, wherever the cursor is.
            this.dragging = false;
        }

        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (this.dragging && button == 0) {
            // Keep the icon on screen and clear of the button row at the bottom
            this.iconX = HudLayout.clamp((int) mouseX - this.dragOffsetX, 0, Math.max(this.field_22789 - ICON_SIZE, 0));
            // For a 320x240 screen, x is clamped to 0..304 and y to 0..194, so the icon's bottom
            // edge (210) stays above the button row at 212.
            this.iconY = HudLayout.clamp((int) mouseY - this.dragOffsetY, 0, Math.max(this.field_22790 - ICON_SIZE - 30, 0));
            // Each drag step only updates the editor's draft. Save persists it and Cancel drops it.
            this.draftConfig = this.draftConfig.withUseCustomPosition(true).withCustomX(this.iconX).withCustomY(this.iconY);
            return true;
        }

        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    private boolean isInsideIcon(double mouseX, double mouseY) {
        // Both edges are inclusive, so the hit area spans 17 pixels per axis; for example, iconX
        // 100 gives x 100..116.
        return mouseX >= this.iconX && mouseX <= this.iconX + ICON_SIZE && mouseY >= this.iconY && mouseY <= this.iconY + ICON_SIZE;
    }

    private class_1799 getPreviewStack() {
        // Previews the main-hand stack when a player exists and that stack is not empty. Otherwise
        // it falls back to a fixed item, so there is always something to drag.
        if (this.field_22787 != null && this.field_22787.field_1724 != null && !this.field_22787.field_1724.method_6047().method_7960()) {
            return this.field_22787.field_1724.method_6047();
        }

        return new class_1799(class_1802.field_8377);
    }
}
