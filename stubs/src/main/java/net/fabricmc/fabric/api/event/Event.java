// Stand-in for Fabric API's event holder: keeps its listeners, and the invoker the host calls runs them all.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    /**
     * The factory gets the live listener list, so listeners registered later are still called.
     */
    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(listeners);
    }

    public void register(T listener) {
        // A null listener is stored here, where Fabric API rejects it.
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }
}
