/*
 * Adds a client HUD line showing how many items matching the shown stack are in the player's
 * inventory, coloured by that stack's durability. It also blocks item use and attacks with a tool
 * at one durability. initialize loads the config before registering the guard callbacks and the
 * HUD renderer. Each frame the renderer picks a hand stack, counts matching stacks and calls
 * renderHud, which draws the text and feeds handleWarningSound. The sound logic keeps static
 * tracker fields across frames and shares one cooldown timestamp; an empty hand or disabled
 * warnings reset it.
 */
package lol.hanyuu.icnt.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

@Environment(EnvType.CLIENT)
public final class InventoryCountFeature {
    private static final int NORMAL_TEXT_COLOR = 0xFF55FF55;
    private static final int CAUTION_TEXT_COLOR = 0xFFFFFF55;
    private static final int WARNING_TEXT_COLOR = 0xFFFF5555;
    /**
     * Further remaining-durability points that must be lost while in WARNING before the warning
     * sound repeats; see the step check in handleWarningSound.
     */
    private static final int WARNING_SOUND_STEP = 10;
    private static final long BLOCK_MESSAGE_COOLDOWN_MS = 1_000L;

    /**
     * Static tracker shared across HUD frames: which item, hand mode and selected slot the sound
     * state refers to, plus the baseline durability, the last level and the last sound time.
     * resetWarningTracker restores all of it.
     */
    private static class_1792 trackedWarningItem;
    private static HandDisplayMode trackedWarningMode;
    private static int trackedWarningSlot = -1;
    private static int lastWarningSoundDurability = -1;
    private static DurabilityLevel lastDurabilityLevel = DurabilityLevel.NORMAL;
    private static long lastWarningSoundMillis = 0L;
    private static long lastBlockMessageMillis = 0L;

    private InventoryCountFeature() {
    }

    public static void initialize() {
        IcntConfigManager.load();
        registerDurabilityGuard();
        registerHudRenderer();
    }

    private static void registerHudRenderer() {
        HudRenderCallback.EVENT.register((drawContext, renderTickCounter) -> {
            class_310 client = class_310.method_1551();
            // Nothing is drawn without a player or while client.field_1690.field_1842 is set.
            if (client.field_1724 == null || client.field_1690.field_1842) {
                return;
            }

            IcntConfig config = IcntConfigManager.get();
            if (!config.enabled()) {
                return;
            }

            class_1799 heldStack = resolveDisplayStack(client.field_1724, config.handDisplayMode());
            if (heldStack.method_7960()) {
                // An empty hand clears the sound tracker, so the next item starts with a fresh
                // baseline.
                resetWarningTracker();
                return;
            }

            int totalCount = countMatchingItems(client.field_1724.method_31548(), heldStack);
            renderHud(drawContext, client, heldStack, totalCount, config);
        });
    }

    private static int countMatchingItems(class_1661 inventory, class_1799 heldStack) {
        int total = 0;

        // Sums counts over every slot the inventory reports, so the held stack itself is included;
        // a held 12 plus a stored 64 of the same variant gives 76.
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (!stack.method_7960() && isSameVariant(stack, heldStack)) {
                total += stack.method_7947();
            }
        }

        return total;
    }

    private static boolean isSameVariant(class_1799 left, class_1799 right) {
        // Different items never match, which skips the copying below.
        if (left.method_7909() != right.method_7909()) {
            return false;
        }

        // Compare copies with damage cleared so worn and fresh items count together
        class_1799 normalizedLeft = left.method_7972();
        class_1799 normalizedRight = right.method_7972();

        if (normalizedLeft.method_7963()) {
            normalizedLeft.method_7974(0);
        }

        if (normalizedRight.method_7963()) {
            normalizedRight.method_7974(0);
        }

        // The copies are compared after damage is cleared, and the original stacks are left
        // unchanged.
        return class_1799.method_31577(normalizedLeft, normalizedRight);
    }

    private static void renderHud(class_332 drawContext, class_310 client, class_1799 heldStack, int totalCount, IcntConfig config) {
        int[] position = HudLayout.resolve(client, config);
        int x = position[0];
        int y = position[1];

        // lowDurability uses minDurabilityPercent, which is separate from the caution and warning
        // thresholds that pick the text colour.
        boolean lowDurability = isLowDurability(heldStack, config.minDurabilityPercent());
        int durabilityPercent = getRemainingDurabilityPercent(heldStack);
        DurabilityLevel durabilityLevel = resolveDurabilityLevel(durabilityPercent, config);
        int infoColor = resolveInfoColor(durabilityLevel);

        // Sound handling runs on every rendered frame, before drawing, so the tracker state
        // advances once per frame.
        handleWarningSound(client, heldStack, durabilityLevel, config);

        drawContext.method_51427(heldStack, x, y);
        drawContext.method_51431(client.field_1772, heldStack, x, y);

        class_2561 infoText = buildInfoText(heldStack, totalCount, config.displayStyle());

        int textX = x + 20;
        int textY = y + 4;
        int textWidth = client.field_1772.method_27525(infoText);
        // Semi-transparent backdrop 2 px wider than the text on each side and 10 px tall, starting
        // 1 px above the text.
        drawContext.method_25294(textX - 2, textY - 1, textX + textWidth + 2, textY + 9, 0x90000000);
        drawContext.method_27535(client.field_1772, infoText, textX, textY, infoColor);

        // The extra warning line below the info text is shown only in DETAILED style.
        if (lowDurability && config.showWarning() && config.displayStyle() == DisplayStyle.DETAILED) {
            class_2561 warning = class_2561.method_43471("hud.icnt.warning_low_durability").method_27692(class_124.field_1061);
            int warningWidth = client.field_1772.method_27525(warning);
            drawContext.method_25294(textX - 2, textY + 10, textX + warningWidth + 2, textY + 20, 0x90000000);
            drawContext.method_27535(client.field_1772, warning, textX, textY + 11, WARNING_TEXT_COLOR);
        }
    }

    private static class_2561 buildInfoText(class_1799 heldStack, int totalCount, DisplayStyle displayStyle) {
        if (displayStyle == DisplayStyle.COMPACT) {
            return class_2561.method_43469("hud.icnt.item_info", totalCount);
        }

        // DETAILED style shows remaining and maximum durability for damageable stacks; a maximum
        // of 250 with 40 damage gives 210 of 250. Other stacks get the count-only text.
        if (heldStack.method_7963()) {
            int remainingDurability = heldStack.method_7936() - heldStack.method_7919();
            return class_2561.method_43469("hud.icnt.item_info_with_durability", totalCount, remainingDurability, heldStack.method_7936());
        }

        return class_2561.method_43469("hud.icnt.item_info", totalCount);
    }

    private static boolean isLowDurability(class_1799 heldStack, int minDurabilityPercent) {
        if (!heldStack.method_7963() || heldStack.method_7936() <= 0) {
            return false;
        }

        int remainingPercent = getRemainingDurabilityPercent(heldStack);
        // The comparison is inclusive: with a threshold of 10, exactly 10% counts as low.
        return remainingPercent <= minDurabilityPercent;
    }

    private static int getRemainingDurabilityPercent(class_1799 heldStack) {
        if (!heldStack.method_7963() || heldStack.method_7936() <= 0) {
            // Non-damageable stacks and a non-positive maximum are treated as full, so they never
            // reach caution or warning unless a threshold is 100 or more.
            return 100;
        }

        int remaining = heldStack.method_7936() - heldStack.method_7919();
        // Integer division rounds down: a maximum of 1561 with 1500 damage leaves 61, and 6100 /
        // 1561 gives 3, not 3.9.
        return remaining * 100 / heldStack.method_7936();
    }

    private static int resolveInfoColor(DurabilityLevel level) {
        if (level == DurabilityLevel.WARNING) {
            return WARNING_TEXT_COLOR;
        }

        if (level == DurabilityLevel.CAUTION) {
            return CAUTION_TEXT_COLOR;
        }

        return NORMAL_TEXT_COLOR;
    }

    private static void handleWarningSound(class_310 client, class_1799 heldStack, DurabilityLevel level, IcntConfig config) {
        if (!config.showWarning() || !heldStack.method_7963() || client.field_1724 == null) {
            resetWarningTracker();
            return;
        }

        // The inventory's selected slot is tracked whatever the hand mode, so changing it restarts
        // tracking even when the off hand is shown.
        int selectedSlot = client.field_1724.method_31548().method_67532();
        int remaining = heldStack.method_7936() - heldStack.method_7919();
        // A new item, slot or mode only records the baseline and level and stays silent, so
        // switching to an already worn tool does not play a sound.
        if (trackedWarningItem != heldStack.method_7909() || trackedWarningSlot != selectedSlot || trackedWarningMode != config.handDisplayMode()) {
            trackedWarningItem = heldStack.method_7909();
            trackedWarningSlot = selectedSlot;
            trackedWarningMode = config.handDisplayMode();
            lastWarningSoundDurability = remaining;
            lastDurabilityLevel = level;
            return;
        }

        // In NORMAL the baseline follows the current value, so step counting starts from the
        // durability at which the item left NORMAL.
        if (level == DurabilityLevel.NORMAL) {
            lastWarningSoundDurability = remaining;
            lastDurabilityLevel = level;
            return;
        }

        // A level change plays one sound for the new level. Moving back up from WARNING to CAUTION
        // also plays the caution sound if it is enabled.
        if (level != lastDurabilityLevel) {
            if (level == DurabilityLevel.CAUTION && config.cautionSoundEnabled()) {
                playSoundIfCooldown(client, class_3417.field_15204.comp_349(), config.warningSoundVolume(), 1.1f, config.warningSoundCooldownMs());
            } else if (level == DurabilityLevel.WARNING && config.warningSoundEnabled()) {
                playSoundIfCooldown(client, class_3417.field_14622.comp_349(), config.warningSoundVolume(), 1.45f, config.warningSoundCooldownMs());
            }

            lastDurabilityLevel = level;
        }

        // Guard for an unset baseline (-1): the baseline is taken from the current value without
        // playing a sound.
        if (lastWarningSoundDurability < 0) {
            lastWarningSoundDurability = remaining;
            return;
        }

        // In WARNING, every 10 further points lost replays the sound: a baseline of 40 triggers at
        // 30, then again at 20. The baseline moves even when the cooldown suppressed the sound.
        if (level == DurabilityLevel.WARNING && config.warningSoundEnabled() && remaining <= lastWarningSoundDurability - WARNING_SOUND_STEP) {
            playSoundIfCooldown(client, class_3417.field_14622.comp_349(), config.warningSoundVolume(), 1.45f, config.warningSoundCooldownMs());
            lastWarningSoundDurability = remaining;
        } else if (remaining > lastWarningSoundDurability) {
            lastWarningSoundDurability = remaining;
        }
    }

    private static void playSoundIfCooldown(class_310 client, class_3414 soundEvent, float volume, float pitch, int cooldownMs) {
        long now = System.currentTimeMillis();
        // One shared timestamp throttles the caution and warning sounds alike. With the timestamp
        // at 0 after a reset, the check passes at once.
        if (now - lastWarningSoundMillis < cooldownMs) {
            return;
        }

        // The timestamp moves only when a sound is actually played.
        if (client.field_1724 != null) {
            client.field_1724.method_5783(soundEvent, volume, pitch);
            lastWarningSoundMillis = now;
        }
    }

    private static void resetWarningTracker() {
        trackedWarningItem = null;
        trackedWarningMode = null;
        trackedWarningSlot = -1;
        lastWarningSoundDurability = -1;
        lastDurabilityLevel = DurabilityLevel.NORMAL;
        // Also clears the cooldown, so a sound can play straight after the hand was emptied.
        lastWarningSoundMillis = 0L;
    }

    private static void registerDurabilityGuard() {
        // The same check guards using an item, using an item on a block, attacking a block and
        // attacking an entity. When the check is false, each callback returns
        // class_1269.field_5811.
        UseItemCallback.EVENT.register((player, world, hand) -> shouldBlockAtOneDurability(player, hand) ? blockAction(player) : class_1269.field_5811);
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> shouldBlockAtOneDurability(player, hand) ? blockAction(player) : class_1269.field_5811);
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> shouldBlockAtOneDurability(player, hand) ? blockAction(player) : class_1269.field_5811);
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> shouldBlockAtOneDurability(player, hand) ? blockAction(player) : class_1269.field_5811);
    }

    private static boolean shouldBlockAtOneDurability(class_1657 player, class_1268 hand) {
        // The config is read on every call, so toggling the option takes effect immediately.
        IcntConfig config = IcntConfigManager.get();
        if (!config.blockAtOneDurability()) {
            return false;
        }

        class_1799 stack = player.method_5998(hand);
        if (stack.method_7960() || !stack.method_7963()) {
            return false;
        }

        int remaining = stack.method_7936() - stack.method_7919();
        // Blocks at 1 or fewer remaining points; for example, a maximum of 59 with 58 damage
        // leaves 1.
        return remaining <= 1;
    }

    private static class_1269 blockAction(class_1657 player) {
        class_310 client = class_310.method_1551();
        // For any player other than the client's own, the action is still blocked but no message
        // or sound is sent.
        if (client.field_1724 != player) {
            return class_1269.field_5814;
        }

        long now = System.currentTimeMillis();
        // The comparison is strictly greater than 1000 ms, so the message and sound repeat at most
        // about once a second while the action keeps being blocked.
        if (now - lastBlockMessageMillis > BLOCK_MESSAGE_COOLDOWN_MS) {
            player.method_7353(class_2561.method_43471("message.icnt.block_at_one_durability"), true);
            player.method_5783(class_3417.field_14624.comp_349(), 0.35f, 0.8f);
            lastBlockMessageMillis = now;
        }

        return class_1269.field_5814;
    }

    private static class_1799 resolveDisplayStack(class_1657 player, HandDisplayMode mode) {
        class_1799 main = player.method_6047();
        class_1799 off = player.method_6079();

        return switch (mode) {
            case MAIN_HAND -> main;
            case OFF_HAND -> off;
            case AUTO -> resolveAutoHand(main, off);
        };
    }

    /**
     * AUTO prefers whichever hand holds something. When both hands do, a damageable stack wins and
     * ties go to the main hand; a torch in the main hand and a shield in the off hand shows the
     * shield.
     */
    private static class_1799 resolveAutoHand(class_1799 main, class_1799 off) {
        if (main.method_7960()) {
            return off;
        }

        if (off.method_7960()) {
            return main;
        }

        boolean mainDamageable = main.method_7963();
        boolean offDamageable = off.method_7963();

        if (mainDamageable && !offDamageable) {
            return main;
        }

        if (offDamageable && !mainDamageable) {
            return off;
        }

        return main;
    }

    private static DurabilityLevel resolveDurabilityLevel(int durabilityPercent, IcntConfig config) {
        // WARNING is checked first, so if the warning threshold is at or above the caution
        // threshold, CAUTION is never chosen.
        if (durabilityPercent <= config.warningThresholdPercent()) {
            return DurabilityLevel.WARNING;
        }

        if (durabilityPercent <= config.cautionThresholdPercent()) {
            return DurabilityLevel.CAUTION;
        }

        return DurabilityLevel.NORMAL;
    }

    @Environment(EnvType.CLIENT)
    private enum DurabilityLevel {
        NORMAL,
        CAUTION,
        WARNING
    }
}
