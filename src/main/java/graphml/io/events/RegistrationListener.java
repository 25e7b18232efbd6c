/*
 * Callback through which a component adds its handlers to a HandlerRegistry, as
 * DispatcherRegistrar and ContextRegistrar do.
 */
package graphml.io.events;

import java.util.EventListener;

/**
 * Callback interface for registering a transformation object during persisting.
 */
public interface RegistrationListener extends EventListener {
	public void register(HandlerRegistry registry) throws GraphMLIOException;
}
