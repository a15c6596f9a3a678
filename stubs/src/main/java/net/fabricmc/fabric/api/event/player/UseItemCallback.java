package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * Stand-in for Fabric API's item use event: the game refuses the use when the result is not pass.
 */
@FunctionalInterface
public interface UseItemCallback {
    Event<UseItemCallback> EVENT = new Event<>(listeners -> (player, world, hand) ->
            Event.firstResult(listeners, listener -> listener.interact(player, world, hand), class_1269.field_5811));

    class_1269 interact(class_1657 player, class_1937 world, class_1268 hand);
}
