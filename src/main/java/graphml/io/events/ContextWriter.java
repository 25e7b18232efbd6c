/*
 * Single callback for writing one value; an implementation marks the event handled once it has
 * written the value.
 */
package graphml.io.events;

import java.util.EventListener;

/**
 * Interface for writing context data.
 */
public interface ContextWriter extends EventListener {
	public void write(ContextEvent event) throws GraphMLIOException;
}
