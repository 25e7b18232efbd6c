/*
 * Fans each write-phase callback out to every registered WriteListener, in the order the listeners
 * were added. The sixteen fire methods mirror WriteListener one for one. Each takes a snapshot of
 * the listener list and calls the matching on-method with the same WriteEvent. The writer drives
 * the fire methods, and listeners come and go through addListener and removeListener. A
 * GraphMLIOException thrown by one listener propagates out, and the listeners after it are not
 * called for that event.
 */
package graphml.io.events;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A simple listener adapter and event dispatcher that forwards the interface methods
 * to all registered listeners, thus really firing the events as their name advertises.
 */
class EventDispatcher implements WriteEventDispatcher {
    /**
     * A LinkedList keeps insertion order, which fixes the notification order. It also allows
     * duplicates, so a listener added twice is called twice per event.
     */
    private List<WriteListener> listeners = new LinkedList<>();

    public void fireDocumentStart(WriteEvent context) throws GraphMLIOException {
        if (listeners != null) {
            // Iterating over a copy lets a listener add or remove listeners inside its callback
            // without a ConcurrentModificationException. Such changes apply from the next event,
            // not the current one.
            for (WriteListener actual: new ArrayList<>(listeners)) {
                actual.onDocumentStart(context);
            }
        }
    }

    public void fireDocumentEnd(WriteEvent context) throws GraphMLIOException {
        if (listeners != null) {
            for (WriteListener actual: new ArrayList<>(listeners)) {
                actual.onDocumentEnd(context);
            }
        }
    }

    public void fireGraphStart(WriteEvent context) throws GraphMLIOException {
        if (listeners != null) {
            for (WriteListener actual: new ArrayList<>(listeners)) {
                actual.onGraphStart(context);
            }
        }
    }

    public void fireGraphEnd(WriteEvent context) throws GraphMLIOException {
        if (listeners != null) {
            for (WriteListener actual: new ArrayList<>(listeners)) {
                actual.onGraphEnd(context);
            }
        }
    }

    public void fireNodeStart(WriteEvent context) throws GraphMLIOException {
        if (listeners != null) {
            for (WriteListener actual: new ArrayList<>(listeners)) {
                actual.onNodeStart(context);
            }
        }
    }

    public void fireNodeEnd(WriteEvent context) throws GraphMLIOException {
        if (listeners != null) {
            for (WriteListener actual: new ArrayList<>(listeners)) {
                actual.onNodeEnd(context);
            }
        }
    }

    public void fireEdgeStart(WriteEvent context) throws GraphMLIOException {
        if (listeners != null) {
            for (WriteListener actual: new ArrayList<>(listeners)) {
                actual.onEdgeStart(context);
            }
        }
    }

    public void fireEdgeEnd(WriteEvent context) throws GraphMLIOException {
        if (listeners != null) {
            for (WriteListener actual: new ArrayList<>(listeners)) {
                actual.onEdgeEnd(context);
            }
        }
    }

    public void firePortStart(WriteEvent context) throws GraphMLIOException {
        if (listeners != null) {
            for (WriteListener actual: new ArrayList<>(listeners)) {
                actual.onPortStart(context);
            }
        }
    }

    public void firePortEnd(WriteEvent context) throws GraphMLIOException {
        if (listeners != null) {
            for (WriteListener actual: new ArrayList<>(listeners)) {
                actual.onPortEnd(context);
            }
        }
    }

    /**
     * Group events are the ones SchemaWriter overrides, to declare namespaces and schema locations
     * on the output.
     */
    public void fireGroupStart(WriteEvent context) throws GraphMLIOException {
        if (listeners != null) {
            for (WriteListener actual: new ArrayList<>(listeners)) {
                actual.onGroupStart(context);
            }
        }
    }

    public void fireGroupEnd(WriteEvent context) throws GraphMLIOException {
        if (listeners != null) {
            for (WriteListener actual: new ArrayList<>(listeners)) {
                actual.onGroupEnd(context);
            }
        }
    }

    public void fireDataStart(WriteEvent context) throws GraphMLIOException {
        if (listeners != null) {
            for (WriteListener actual: new ArrayList<>(listeners)) {
                actual.onDataStart(context);
            }
        }
    }

    public void fireDataEnd(WriteEvent context) throws GraphMLIOException {
        if (listeners != null) {
            for (WriteListener actual: new ArrayList<>(listeners)) {
                actual.onDataEnd(context);
            }
        }
    }

    public void fireLabelStart(WriteEvent context) throws GraphMLIOException {
        if (listeners != null) {
            for (WriteListener actual: new ArrayList<>(listeners)) {
                actual.onLabelStart(context);
            }
        }
    }

    public void fireLabelEnd(WriteEvent context) throws GraphMLIOException {
        if (listeners != null) {
            for (WriteListener actual: new ArrayList<>(listeners)) {
                actual.onLabelEnd(context);
            }
        }
    }

    /**
     * Callers should pass a non-null listener, since every fire method calls into each stored
     * entry.
     */
    public void addListener(WriteListener l) {
        listeners.add(l);
    }

    /**
     * Removes only the first entry equal to l. A listener added twice stays registered once, and
     * removing one that was never added does nothing.
     */
    public void removeListener(WriteListener l) {
        listeners.remove(l);
    }
}
