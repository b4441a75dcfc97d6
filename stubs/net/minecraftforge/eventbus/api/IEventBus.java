// Stand-in for Forge's event bus: a listener that rejects an event's type is skipped.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) {
        listeners.add((Consumer<Object>) listener);
    }

    public void post(Object event) {
        for (Consumer<Object> listener : listeners) {
            // Also swallows ClassCastExceptions thrown by matching listeners, unlike Forge's.
            try {
                listener.accept(event);
            } catch (ClassCastException otherEventType) {
            }
        }
    }
}
