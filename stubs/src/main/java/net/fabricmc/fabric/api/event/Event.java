package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Stand-in for Fabric API's event: listeners registered in order, called through one invoker.
 */
public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    /**
     * The factory builds the invoker over the live list of listeners.
     */
    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(this.listeners);
    }

    public void register(T listener) {
        this.listeners.add(listener);
    }

    /**
     * Host's part: what the game calls to fire the event.
     */
    public T invoker() {
        return this.invoker;
    }

    /**
     * The first listener's result that is not the pass result, else pass.
     */
    public static <T, R> R firstResult(List<T> listeners, Function<T, R> call, R pass) {
        for (T listener : listeners) {
            R result = call.apply(listener);
            if (result != pass) {
                return result;
            }
        }
        return pass;
    }
}
