/*
 * Checks the hooks on the four player action events that refuse an action when the acting hand's
 * item has one durability point left. A refusal returns field_5814 and a pass returns field_5811.
 * For the local player, four refusals in a row give one action bar message and one sound; another
 * player is refused with neither.
 */
package lol.hanyuu.icnt.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_746;
import org.junit.jupiter.api.Test;

class DurabilityGuardTest {
    private final class_746 player = TestGame.start().field_1724;

    private static class_1269 use(class_1657 player, class_1268 hand) {
        // Fires the item use event through its invoker, as the game does; the first listener
        // result other than pass wins.
        return UseItemCallback.EVENT.invoker().interact(player, new class_1937(), hand);
    }

    @Test
    void everyActionIsRefusedAtOnePointWithOneMessageAndSoundASecondAndSilentlyForAnotherPlayer() {
        class_746 other = new class_746();
        // Another player holding TOOL at one point is refused, but nothing is added to that
        // player's message or sound log.
        TestGame.hold(other, 1);
        assertEquals(class_1269.field_5814, use(other, class_1268.MAIN_HAND));
        assertEquals(List.of(), other.messages);
        assertEquals(List.of(), other.sounds);

        TestGame.hold(this.player, 1);
        class_1937 world = new class_1937();

        // Each of the four events is refused for the same worn tool: item use, use on block, block
        // attack and entity attack.
        assertEquals(List.of(class_1269.field_5814, class_1269.field_5814, class_1269.field_5814, class_1269.field_5814), List.of(
                use(this.player, class_1268.MAIN_HAND),
                UseBlockCallback.EVENT.invoker().interact(this.player, world, class_1268.MAIN_HAND, new class_3965()),
                AttackBlockCallback.EVENT.invoker().interact(this.player, world, class_1268.MAIN_HAND, new class_2338(), new class_2350()),
                AttackEntityCallback.EVENT.invoker().interact(this.player, world, class_1268.MAIN_HAND, new class_1297(), new class_3966())));
        assertEquals(List.of("action bar: Blocked: this tool has 1 durability left"), this.player.messages);
        assertEquals(List.of("field_14624 volume 0.35 pitch 0.8"), this.player.sounds);
    }

    @Test
    void passesAboveOnePointWithOptionOffOrUndamageableItemAndChecksTheActingHand() {
        // Another player than the local one, so that no refusal here holds back the local player's message.
        class_746 other = new class_746();
        // Two points left is above the limit, so the use passes.
        TestGame.hold(other, 2);
        assertEquals(class_1269.field_5811, use(other, class_1268.MAIN_HAND));
        // Slot 40 holds TOOL at damage 99, so one point is left in the off hand. Main-hand use
        // still passes and only off-hand use is refused, so only the acting hand is checked.
        other.method_31548().method_5447(40, TestGame.stack(TestGame.TOOL, 99));
        assertEquals(class_1269.field_5811, use(other, class_1268.MAIN_HAND));
        assertEquals(class_1269.field_5814, use(other, class_1268.OFF_HAND));

        // Stone has no durability, so it passes even though the off hand is still worn.
        other.method_31548().method_5447(0, TestGame.stack(TestGame.STONE, 0));
        assertEquals(class_1269.field_5811, use(other, class_1268.MAIN_HAND));
        // With blocking turned off, the worn off-hand tool passes too.
        IcntConfigManager.save(IcntConfig.defaults().withBlockAtOneDurability(false));
        assertEquals(class_1269.field_5811, use(other, class_1268.OFF_HAND));
    }
}
