/*
 * Collects the handlers (WriteListeners and ContextWriters) that RegistrationListeners add for one
 * write; they come out ordered by priority, and in the order added within a priority.
 */
package graphml.io.events;

import b.c.a.HandlerPriority;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EventListener;
import java.util.List;
import java.util.Map;

public final class HandlerRegistry {
  private final Map<HandlerPriority, List<EventListener>> handlers = new EnumMap<>(HandlerPriority.class);

  HandlerRegistry() {
  }

  public void addHandler(EventListener handler, HandlerPriority priority) {
    handlers.computeIfAbsent(priority, p -> new ArrayList<>()).add(handler);
  }

  List<EventListener> getHandlers() {
    List<EventListener> all = new ArrayList<>();
    for (List<EventListener> l : handlers.values())
      all.addAll(l);
    return all;
  }
}
