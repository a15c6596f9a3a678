/*
 * Builds a three-tab settings screen that edits a working IcntConfig, held in draftConfig, and
 * writes it out only from the done button. method_25426 lays out two columns and creates the
 * widgets of all three tabs at once, recording each in its tab's list. switchTab then sets
 * field_22764 and field_22763 on every list so only the active tab's widgets show and respond.
 * Toggle and cycle buttons replace draftConfig with the value a with-method returns, then call
 * refreshLabels. The seven class_342 fields are parsed only in applyFromFields, which bounds the
 * values and writes them back. The position editor gets the draft and returns an updated one
 * through a callback.
 */
package lol.hanyuu.icnt.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Configuration UI for ICNT with general, warning, and position tabs.
 */
@Environment(EnvType.CLIENT)
public class IcntConfigScreen extends class_437 {
    private static final int BUTTON_WIDTH = 225;
    private static final int BUTTON_HEIGHT = 20;
    private static final int GAP = 10;
    private static final int ROW_STEP = 24;
    /**
     * 34 pixels, which is 14 more than a field's height: drawFieldLabel draws each label 13 pixels
     * above its field's top, so this gap leaves room for the label between field rows.
     */
    private static final int FIELD_ROW_STEP = BUTTON_HEIGHT + 14;

    private final class_437 parent;
    /**
     * The config every control edits. It is null until the first method_25426 runs, and it is
     * saved through IcntConfigManager.save only by the done button.
     */
    private IcntConfig draftConfig;

    private class_4185 tabGeneralButton;
    private class_4185 tabWarningButton;
    private class_4185 tabPositionButton;
    private class_4185 enabledButton;
    private class_4185 anchorButton;
    private class_4185 handModeButton;
    private class_4185 styleButton;
    private class_4185 freeModeGeneralButton;
    private class_4185 freeModePositionButton;
    private class_4185 warningButton;
    private class_4185 cautionSoundButton;
    private class_4185 warningSoundButton;
    private class_4185 blockAtOneButton;
    private class_4185 openEditorGeneralButton;
    private class_4185 openEditorPositionButton;
    private class_4185 resetOffsetsButton;
    private class_4185 applyButton;
    private class_4185 doneButton;

    private class_342 xOffsetField;
    private class_342 yOffsetField;
    private class_342 minDurabilityField;
    private class_342 cautionThresholdField;
    private class_342 warningThresholdField;
    private class_342 soundVolumeField;
    private class_342 soundCooldownField;

    /**
     * Per-tab widget groups that switchTab shows or hides together. Tab buttons and footer buttons
     * are in none of them, so they stay visible on every tab.
     */
    private final List<class_339> generalWidgets = new ArrayList<>();
    private final List<class_339> warningWidgets = new ArrayList<>();
    private final List<class_339> positionWidgets = new ArrayList<>();
    /**
     * Empty text means the last parse succeeded or none has run yet. Non-empty text stops the done
     * button from saving and is drawn above the footer.
     */
    private class_2561 inputError = class_2561.method_43473();

    private int leftColumnX;
    private int rightColumnX;
    private int totalWidth;
    private Tab activeTab = Tab.GENERAL;

    /**
     * Creates the ICNT configuration screen.
     *
     * @param parent the screen to return to when closing
     */
    public IcntConfigScreen(class_437 parent) {
        super(class_2561.method_43471("screen.icnt.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Only the first init loads the draft from IcntConfigManager.get(), so draft edits not yet
        // saved survive a resize or a return from the editor. activeTab is a field and is not
        // reset, so the open tab survives re-init too. The old widgets are gone, so their lists
        // start empty.
        if (this.draftConfig == null) {
            this.draftConfig = IcntConfigManager.get();
        }
        this.generalWidgets.clear();
        this.warningWidgets.clear();
        this.positionWidgets.clear();
        // Two 225-pixel columns plus the gap give 460. On an 854-wide screen, leftColumnX = (854 -
        // 460) / 2 = 197 and rightColumnX = 197 + 235 = 432. A screen narrower than 460 gives a
        // negative left edge.
        this.totalWidth = BUTTON_WIDTH * 2 + GAP;
        this.leftColumnX = (this.field_22789 - this.totalWidth) / 2;
        this.rightColumnX = this.leftColumnX + BUTTON_WIDTH + GAP;
        int tabY = 34;
        // The two gaps between three tabs leave 440 pixels. Integer division gives 146 per tab, so
        // the tab row spans 458 pixels, 2 short of the columns.
        int tabWidth = (this.totalWidth - GAP * 2) / 3;
        int tabX0 = this.leftColumnX;
        int tabX1 = tabX0 + tabWidth + GAP;
        int tabX2 = tabX1 + tabWidth + GAP;

        this.tabGeneralButton = this.method_37063(class_4185.method_46430(class_2561.method_43471("screen.icnt.tab.general"), b -> this.switchTab(Tab.GENERAL))
                .method_46434(tabX0, tabY, tabWidth, BUTTON_HEIGHT)
                .method_46431());
        this.tabWarningButton = this.method_37063(class_4185.method_46430(class_2561.method_43471("screen.icnt.tab.warning"), b -> this.switchTab(Tab.WARNING))
                .method_46434(tabX1, tabY, tabWidth, BUTTON_HEIGHT)
                .method_46431());
        this.tabPositionButton = this.method_37063(class_4185.method_46430(class_2561.method_43471("screen.icnt.tab.position"), b -> this.switchTab(Tab.POSITION))
                .method_46434(tabX2, tabY, tabWidth, BUTTON_HEIGHT)
                .method_46431());

        // Every button must exist before refreshLabels runs, because it dereferences each of them.
        // switchTab goes last so widgets of the inactive tabs are hidden before the first frame.
        this.initGeneralWidgets();
        this.initWarningWidgets();
        this.initPositionWidgets();
        this.initFooterButtons();
        this.refreshLabels();
        this.switchTab(this.activeTab);
    }

    private void initGeneralWidgets() {
        int y = 62;
        this.enabledButton = this.addGeneralButton(class_4185.method_46430(this.getEnabledLabel(), b -> {
                    this.draftConfig = this.draftConfig.withEnabled(!this.draftConfig.enabled());
                    this.refreshLabels();
                })
                .method_46434(this.leftColumnX, y, BUTTON_WIDTH, BUTTON_HEIGHT)
                .method_46431());
        this.anchorButton = this.addGeneralButton(class_4185.method_46430(this.getAnchorLabel(), b -> {
                    // Cycles the anchor through position().next(); the new value's translationKey
                    // becomes the label on refresh.
                    this.draftConfig = this.draftConfig.withPosition(this.draftConfig.position().next());
                    this.refreshLabels();
                })
                .method_46434(this.rightColumnX, y, BUTTON_WIDTH, BUTTON_HEIGHT)
                .method_46431());
        y += ROW_STEP;
        this.handModeButton = this.addGeneralButton(class_4185.method_46430(this.getHandModeLabel(), b -> {
                    this.draftConfig = this.draftConfig.withHandDisplayMode(this.draftConfig.handDisplayMode().next());
                    this.refreshLabels();
                })
                .method_46434(this.leftColumnX, y, BUTTON_WIDTH, BUTTON_HEIGHT)
                .method_46431());
        this.styleButton = this.addGeneralButton(class_4185.method_46430(this.getStyleLabel(), b -> {
                    this.draftConfig = this.draftConfig.withDisplayStyle(this.draftConfig.displayStyle().next());
                    this.refreshLabels();
                })
                .method_46434(this.rightColumnX, y, BUTTON_WIDTH, BUTTON_HEIGHT)
                .method_46431());
        y += ROW_STEP;
        // This flag is also toggled by freeModePositionButton on the position tab. refreshLabels
        // rewrites both labels, so either button shows the current state.
        this.freeModeGeneralButton = this.addGeneralButton(class_4185.method_46430(this.getFreeModeLabel(), b -> {
                    this.draftConfig = this.draftConfig.withUseCustomPosition(!this.draftConfig.useCustomPosition());
                    this.refreshLabels();
                })
                .method_46434(this.leftColumnX, y, BUTTON_WIDTH, BUTTON_HEIGHT)
                .method_46431());
        this.openEditorGeneralButton = this.addGeneralButton(class_4185.method_46430(class_2561.method_43471("screen.icnt.open_editor"), b -> this.openPositionEditor())
                .method_46434(this.rightColumnX, y, BUTTON_WIDTH, BUTTON_HEIGHT)
                .method_46431());
    }

    private void initWarningWidgets() {
        int y = 62;
        this.warningButton = this.addWarningButton(class_4185.method_46430(this.getWarningLabel(), b -> {
                    this.draftConfig = this.draftConfig.withShowWarning(!this.draftConfig.showWarning());
                    this.refreshLabels();
                })
                .method_46434(this.leftColumnX, y, BUTTON_WIDTH, BUTTON_HEIGHT)
                .method_46431());
        this.blockAtOneButton = this.addWarningButton(class_4185.method_46430(this.getBlockAtOneLabel(), b -> {
                    this.draftConfig = this.draftConfig.withBlockAtOneDurability(!this.draftConfig.blockAtOneDurability());
                    this.refreshLabels();
                })
                .method_46434(this.rightColumnX, y, BUTTON_WIDTH, BUTTON_HEIGHT)
                .method_46431());
        y += ROW_STEP;
        this.cautionSoundButton = this.addWarningButton(class_4185.method_46430(this.getCautionSoundLabel(), b -> {
                    this.draftConfig = this.draftConfig.withCautionSoundEnabled(!this.draftConfig.cautionSoundEnabled());
                    this.refreshLabels();
                })
                .method_46434(this.leftColumnX, y, BUTTON_WIDTH, BUTTON_HEIGHT)
                .method_46431());
        this.warningSoundButton = this.addWarningButton(class_4185.method_46430(this.getWarningSoundLabel(), b -> {
                    this.draftConfig = this.draftConfig.withWarningSoundEnabled(!this.draftConfig.warningSoundEnabled());
                    this.refreshLabels();
                })
                .method_46434(this.rightColumnX, y, BUTTON_WIDTH, BUTTON_HEIGHT)
                .method_46431());
        // A 40-pixel step instead of ROW_STEP leaves room for the labels above the first field
        // row. Field tops land at 126, 160 and 194.
        y += 40;

        this.minDurabilityField = this.addWarningField(new class_342(this.field_22793, this.leftColumnX, y, BUTTON_WIDTH, BUTTON_HEIGHT, class_2561.method_43471("screen.icnt.min_durability")));
        // The fields are filled from the draft only here and in applyFromFields. Typing alone does
        // not change draftConfig until apply or done parses the text.
        this.minDurabilityField.method_1852(Integer.toString(this.draftConfig.minDurabilityPercent()));
        this.cautionThresholdField = this.addWarningField(new class_342(this.field_22793, this.rightColumnX, y, BUTTON_WIDTH, BUTTON_HEIGHT, class_2561.method_43471("screen.icnt.caution_threshold")));
        this.cautionThresholdField.method_1852(Integer.toString(this.draftConfig.cautionThresholdPercent()));
        y += FIELD_ROW_STEP;
        this.warningThresholdField = this.addWarningField(new class_342(this.field_22793, this.leftColumnX, y, BUTTON_WIDTH, BUTTON_HEIGHT, class_2561.method_43471("screen.icnt.warning_threshold")));
        this.warningThresholdField.method_1852(Integer.toString(this.draftConfig.warningThresholdPercent()));
        this.soundVolumeField = this.addWarningField(new class_342(this.field_22793, this.rightColumnX, y, BUTTON_WIDTH, BUTTON_HEIGHT, class_2561.method_43471("screen.icnt.sound_volume")));
        // Locale.ROOT forces a dot as the decimal mark, e.g. "0.50", which matches what
        // Float.parseFloat accepts in applyFromFields whatever the player's locale is.
        this.soundVolumeField.method_1852(String.format(Locale.ROOT, "%.2f", this.draftConfig.warningSoundVolume()));
        y += FIELD_ROW_STEP;
        this.soundCooldownField = this.addWarningField(new class_342(this.field_22793, this.leftColumnX, y, BUTTON_WIDTH, BUTTON_HEIGHT, class_2561.method_43471("screen.icnt.sound_cooldown")));
        this.soundCooldownField.method_1852(Integer.toString(this.draftConfig.warningSoundCooldownMs()));
    }

    private void initPositionWidgets() {
        int y = 62;
        this.freeModePositionButton = this.addPositionButton(class_4185.method_46430(this.getFreeModeLabel(), b -> {
                    this.draftConfig = this.draftConfig.withUseCustomPosition(!this.draftConfig.useCustomPosition());
                    this.refreshLabels();
                })
                .method_46434(this.leftColumnX, y, BUTTON_WIDTH, BUTTON_HEIGHT)
                .method_46431());
        this.openEditorPositionButton = this.addPositionButton(class_4185.method_46430(class_2561.method_43471("screen.icnt.open_editor"), b -> this.openPositionEditor())
                .method_46434(this.rightColumnX, y, BUTTON_WIDTH, BUTTON_HEIGHT)
                .method_46431());
        // With fields at y 102, the reset button sits one FIELD_ROW_STEP lower, at 136, and spans
        // both columns.
        y += 40;

        this.xOffsetField = this.addPositionField(new class_342(this.field_22793, this.leftColumnX, y, BUTTON_WIDTH, BUTTON_HEIGHT, class_2561.method_43471("screen.icnt.x_offset")));
        this.yOffsetField = this.addPositionField(new class_342(this.field_22793, this.rightColumnX, y, BUTTON_WIDTH, BUTTON_HEIGHT, class_2561.method_43471("screen.icnt.y_offset")));
        // Called after both offset fields exist, because it writes into both of them.
        this.applyOffsetFields();
        y += FIELD_ROW_STEP;
        this.resetOffsetsButton = this.addPositionButton(class_4185.method_46430(class_2561.method_43471("screen.icnt.reset_offsets"), b -> {
                    // Clears only the two offsets. The text of the other fields and the
                    // customX/customY values are left as they are.
                    this.draftConfig = this.draftConfig.withXOffset(0).withYOffset(0);
                    this.applyOffsetFields();
                    this.refreshLabels();
                })
                .method_46434(this.leftColumnX, y, this.totalWidth, BUTTON_HEIGHT)
                .method_46431());
    }

    private void initFooterButtons() {
        // The apply button sits at height - 54 and done at height - 28. The error line is drawn 12
        // pixels above apply.
        int y = this.field_22790 - 54;
        // Parses all seven fields, not only the offsets, and keeps the screen open. On a parse
        // failure the draft is left as it was and only the error text changes.
        this.applyButton = this.method_37063(class_4185.method_46430(class_2561.method_43471("screen.icnt.apply_offsets"), b -> {
                    this.applyFromFields();
                    this.refreshLabels();
                })
                .method_46434(this.leftColumnX, y, this.totalWidth, BUTTON_HEIGHT)
                .method_46431());
        this.doneButton = this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), b -> {
                    // If any field fails to parse, nothing is saved and the screen stays open
                    // with the error text.
                    this.applyFromFields();
                    if (!this.inputError.getString().isEmpty()) {
                        return;
                    }
                    // Saved only after a clean parse, and before method_25419 switches back to the
                    // parent screen.
                    IcntConfigManager.save(this.draftConfig);
                    this.method_25419();
                })
                .method_46434(this.leftColumnX, y + 26, this.totalWidth, BUTTON_HEIGHT)
                .method_46431());
    }

    /**
     * Each add helper registers the widget through method_37063 and also records it in its tab's
     * list, so switchTab can toggle it.
     */
    private class_4185 addGeneralButton(class_4185 button) {
        this.method_37063(button);
        this.generalWidgets.add(button);
        return button;
    }

    private class_4185 addWarningButton(class_4185 button) {
        this.method_37063(button);
        this.warningWidgets.add(button);
        return button;
    }

    private class_4185 addPositionButton(class_4185 button) {
        this.method_37063(button);
        this.positionWidgets.add(button);
        return button;
    }

    private class_342 addWarningField(class_342 field) {
        this.method_37063(field);
        this.warningWidgets.add(field);
        return field;
    }

    private class_342 addPositionField(class_342 field) {
        this.method_37063(field);
        this.positionWidgets.add(field);
        return field;
    }

    /**
     * For example, switchTab(WARNING) shows only warningWidgets. It sets field_22763 false on the
     * warning tab button and true on the other two, so the current tab's button is the one that
     * cannot be pressed.
     */
    private void switchTab(Tab tab) {
        this.activeTab = tab;
        this.setGroupVisible(this.generalWidgets, tab == Tab.GENERAL);
        this.setGroupVisible(this.warningWidgets, tab == Tab.WARNING);
        this.setGroupVisible(this.positionWidgets, tab == Tab.POSITION);
        this.tabGeneralButton.field_22763 = tab != Tab.GENERAL;
        this.tabWarningButton.field_22763 = tab != Tab.WARNING;
        this.tabPositionButton.field_22763 = tab != Tab.POSITION;
        // Runs after setGroupVisible so that field_22763 on the two editor buttons ends up
        // following draftConfig.enabled() rather than the group's value.
        this.refreshLabels();
    }

    private void setGroupVisible(List<class_339> widgets, boolean visible) {
        for (class_339 widget : widgets) {
            // Both flags are set together, so hidden widgets also stop responding, not just stop
            // drawing.
            widget.field_22764 = visible;
            widget.field_22763 = visible;
        }
    }

    private void openPositionEditor() {
        if (this.field_22787 != null) {
            // This screen is passed as the parent so the editor can return here, and the existing
            // method_25426 comment covers why the draft survives that return. The callback
            // replaces the draft and overwrites both offset fields, which drops any offset text
            // typed but not yet applied.
            this.field_22787.method_1507(new IcntPositionEditorScreen(this, this.draftConfig, updated -> {
                this.draftConfig = updated;
                this.applyOffsetFields();
                this.refreshLabels();
            }));
        }
    }

    /**
     * Returns to the parent without saving. Any way out other than the done button discards the
     * draft.
     */
    @Override
    public void method_25419() {
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.parent);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 12, 0xFFFFFFFF);
        // When field_22787 is null, the argument falls back to "en_us". Otherwise it is the string
        // read from field_22787.field_1690.field_1883.
        context.method_27534(this.field_22793,
                class_2561.method_43469("screen.icnt.language_auto", this.field_22787 != null ? this.field_22787.field_1690.field_1883 : "en_us"),
                this.field_22789 / 2,
                22,
                0xFFAAAAAA);
        // The general tab has no fields, so it draws no extra text. The other two tabs draw labels
        // above their fields and unit tags inside them.
        if (this.activeTab == Tab.WARNING) {
            this.drawWarningFieldLabels(context);
            this.drawWarningUnits(context);
        } else if (this.activeTab == Tab.POSITION) {
            this.drawPositionFieldLabels(context);
            this.drawPositionUnits(context);
            // Shows the draft's customX and customY values at y 132, just below the offset fields
            // whose tops are at 102.
            context.method_27535(this.field_22793,
                    class_2561.method_43469("screen.icnt.editor_hint", this.draftConfig.customX(), this.draftConfig.customY()),
                    this.leftColumnX,
                    132,
                    0xFFDDDDDD);
        }
        if (!this.inputError.getString().isEmpty()) {
            context.method_27534(this.field_22793, this.inputError, this.field_22789 / 2, this.field_22790 - 66, 0xFFFF5555);
        }
    }

    private void drawWarningFieldLabels(class_332 context) {
        int color = 0xFFDDDDDD;
        this.drawFieldLabel(context, this.minDurabilityField, class_2561.method_43471("screen.icnt.min_durability"), color);
        this.drawFieldLabel(context, this.cautionThresholdField, class_2561.method_43471("screen.icnt.caution_threshold"), color);
        this.drawFieldLabel(context, this.warningThresholdField, class_2561.method_43471("screen.icnt.warning_threshold"), color);
        this.drawFieldLabel(context, this.soundVolumeField, class_2561.method_43471("screen.icnt.sound_volume"), color);
        this.drawFieldLabel(context, this.soundCooldownField, class_2561.method_43471("screen.icnt.sound_cooldown"), color);
    }

    private void drawPositionFieldLabels(class_332 context) {
        int color = 0xFFDDDDDD;
        this.drawFieldLabel(context, this.xOffsetField, class_2561.method_43471("screen.icnt.x_offset"), color);
        this.drawFieldLabel(context, this.yOffsetField, class_2561.method_43471("screen.icnt.y_offset"), color);
    }

    private void drawFieldLabel(class_332 context, class_342 field, class_2561 label, int color) {
        // Label top is the field's top minus 13. For example, a field at y 126 gets its label at
        // 113, clear of the button row above, which ends at 106.
        int labelTop = field.method_46427() - 13;
        int labelX = field.method_46426() + 2;
        context.method_27535(this.field_22793, label, labelX, labelTop, color);
    }

    private void drawWarningUnits(class_332 context) {
        this.drawUnitTag(context, this.minDurabilityField, "%");
        this.drawUnitTag(context, this.cautionThresholdField, "%");
        this.drawUnitTag(context, this.warningThresholdField, "%");
        this.drawUnitTag(context, this.soundCooldownField, "ms");
    }

    private void drawPositionUnits(class_332 context) {
        this.drawUnitTag(context, this.xOffsetField, "px");
        this.drawUnitTag(context, this.yOffsetField, "px");
    }

    private void drawUnitTag(class_332 context, class_342 field, String unit) {
        int unitWidth = this.field_22793.method_1727(unit);
        // Right-aligns the unit 6 pixels inside the field's right edge. For a field at x 197 with
        // width 225, a unit w pixels wide starts at 416 - w. The volume field gets no unit tag.
        int x = field.method_46426() + field.method_25368() - unitWidth - 6;
        int y = field.method_46427() + 6;
        context.method_25303(this.field_22793, unit, x, y, 0xFFAAAAAA);
    }

    /**
     * Overwrites the offset text from the draft, discarding unapplied edits in those two fields.
     */
    private void applyOffsetFields() {
        this.xOffsetField.method_1852(Integer.toString(this.draftConfig.xOffset()));
        this.yOffsetField.method_1852(Integer.toString(this.draftConfig.yOffset()));
    }

    /**
     * All seven values are parsed before draftConfig is touched. So a NumberFormatException from
     * any field, including empty text or a number too large for int, leaves the draft and every
     * field's text unchanged and only sets inputError.
     */
    private void applyFromFields() {
        try {
            // Offsets go through HudLayout.clamp with bounds -300 and 300. The percentages use 1
            // to 100 and the cooldown uses 150 to 5000.
            int x = HudLayout.clamp(Integer.parseInt(this.xOffsetField.method_1882().trim()), -300, 300);
            int y = HudLayout.clamp(Integer.parseInt(this.yOffsetField.method_1882().trim()), -300, 300);
            int minDurability = HudLayout.clamp(Integer.parseInt(this.minDurabilityField.method_1882().trim()), 1, 100);
            int cautionThreshold = HudLayout.clamp(Integer.parseInt(this.cautionThresholdField.method_1882().trim()), 1, 100);
            int warningThreshold = HudLayout.clamp(Integer.parseInt(this.warningThresholdField.method_1882().trim()), 1, 100);
            float volume = Float.parseFloat(this.soundVolumeField.method_1882().trim());
            int cooldown = HudLayout.clamp(Integer.parseInt(this.soundCooldownField.method_1882().trim()), 150, 5000);

            // Keeps the warning threshold at or below the caution threshold. For example, caution
            // 20 and warning 40 become warning 20, and then caution is max(20, 20) = 20.
            warningThreshold = Math.min(warningThreshold, cautionThreshold);
            cautionThreshold = Math.max(cautionThreshold, warningThreshold);

            this.draftConfig = this.draftConfig
                    .withXOffset(x)
                    .withYOffset(y)
                    .withMinDurabilityPercent(minDurability)
                    .withCautionThresholdPercent(cautionThreshold)
                    .withWarningThresholdPercent(warningThreshold)
                    .withWarningSoundVolume(Math.max(0.05f, Math.min(1.0f, volume)))
                    .withWarningSoundCooldownMs(cooldown);
            // Writes the stored values back, so each field shows what was actually kept after
            // bounding and the threshold rule. For example, a typed volume of "1.7" reads "1.00"
            // afterwards.
            this.applyOffsetFields();
            this.minDurabilityField.method_1852(Integer.toString(this.draftConfig.minDurabilityPercent()));
            this.cautionThresholdField.method_1852(Integer.toString(this.draftConfig.cautionThresholdPercent()));
            this.warningThresholdField.method_1852(Integer.toString(this.draftConfig.warningThresholdPercent()));
            this.soundVolumeField.method_1852(String.format(Locale.ROOT, "%.2f", this.draftConfig.warningSoundVolume()));
            this.soundCooldownField.method_1852(Integer.toString(this.draftConfig.warningSoundCooldownMs()));
            // The error is cleared only on a successful parse, so a failed apply keeps blocking
            // done until the fields are corrected and applied again.
            this.inputError = class_2561.method_43473();
        } catch (NumberFormatException exception) {
            this.inputError = class_2561.method_43471("screen.icnt.input_error");
        }
    }

    /**
     * Called after every draft change. It assumes all buttons have been created by the init
     * methods, since it calls each one without a null check.
     */
    private void refreshLabels() {
        this.enabledButton.method_25355(this.getEnabledLabel());
        this.anchorButton.method_25355(this.getAnchorLabel());
        this.handModeButton.method_25355(this.getHandModeLabel());
        this.styleButton.method_25355(this.getStyleLabel());
        this.freeModeGeneralButton.method_25355(this.getFreeModeLabel());
        this.freeModePositionButton.method_25355(this.getFreeModeLabel());
        this.warningButton.method_25355(this.getWarningLabel());
        this.cautionSoundButton.method_25355(this.getCautionSoundLabel());
        this.warningSoundButton.method_25355(this.getWarningSoundLabel());
        this.blockAtOneButton.method_25355(this.getBlockAtOneLabel());
        // The two editor buttons get field_22763 from draftConfig.enabled(), so turning the
        // enabled toggle off makes them unpressable.
        this.openEditorGeneralButton.field_22763 = this.draftConfig.enabled();
        this.openEditorPositionButton.field_22763 = this.draftConfig.enabled();
    }

    private class_2561 getEnabledLabel() {
        // Each on/off getter formats its own key with a nested state.on or state.off text chosen
        // by the matching draft flag.
        return class_2561.method_43469("screen.icnt.enabled", class_2561.method_43471(this.draftConfig.enabled()
                ? "screen.icnt.state.on"
                : "screen.icnt.state.off"));
    }

    private class_2561 getAnchorLabel() {
        // The cycle-button labels take their value text from the current enum value's
        // translationKey.
        return class_2561.method_43469("screen.icnt.position", class_2561.method_43471(this.draftConfig.position().translationKey()));
    }

    private class_2561 getHandModeLabel() {
        return class_2561.method_43469("screen.icnt.hand_mode", class_2561.method_43471(this.draftConfig.handDisplayMode().translationKey()));
    }

    private class_2561 getStyleLabel() {
        return class_2561.method_43469("screen.icnt.display_style", class_2561.method_43471(this.draftConfig.displayStyle().translationKey()));
    }

    private class_2561 getFreeModeLabel() {
        return class_2561.method_43469("screen.icnt.free_mode", class_2561.method_43471(this.draftConfig.useCustomPosition()
                ? "screen.icnt.state.on"
                : "screen.icnt.state.off"));
    }

    private class_2561 getWarningLabel() {
        return class_2561.method_43469("screen.icnt.show_warning", class_2561.method_43471(this.draftConfig.showWarning()
                ? "screen.icnt.state.on"
                : "screen.icnt.state.off"));
    }

    private class_2561 getCautionSoundLabel() {
        return class_2561.method_43469("screen.icnt.caution_sound", class_2561.method_43471(this.draftConfig.cautionSoundEnabled()
                ? "screen.icnt.state.on"
                : "screen.icnt.state.off"));
    }

    private class_2561 getWarningSoundLabel() {
        return class_2561.method_43469("screen.icnt.warning_sound", class_2561.method_43471(this.draftConfig.warningSoundEnabled()
                ? "screen.icnt.state.on"
                : "screen.icnt.state.off"));
    }

    private class_2561 getBlockAtOneLabel() {
        return class_2561.method_43469("screen.icnt.block_at_one", class_2561.method_43471(this.draftConfig.blockAtOneDurability()
                ? "screen.icnt.state.on"
                : "screen.icnt.state.off"));
    }

    /**
     * Chooses which widget group is shown and which extra text method_25394 draws. It is kept only
     * in activeTab, so it lasts only as long as this screen object.
     */
    @Environment(EnvType.CLIENT)
    private enum Tab {
        GENERAL,
        WARNING,
        POSITION
    }
}
