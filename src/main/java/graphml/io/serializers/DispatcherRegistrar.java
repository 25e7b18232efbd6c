/*
 * Adds a newly built DispatcherService to the registry at DISPATCHER priority.
 */
package graphml.io.serializers;

import b.c.a.HandlerPriority;
import graphml.io.events.HandlerRegistry;
import graphml.io.events.RegistrationListener;

/** Registers a {@link DispatcherService}. */
class DispatcherRegistrar implements RegistrationListener {
	
	private final SerializationModule owner;
	
	DispatcherRegistrar(final SerializationModule owner) {
		this.owner = owner;
	}
	
	/**
	 * Each call constructs a separate DispatcherService instance.
	 */
	public void register(final HandlerRegistry registry) {
		registry.addHandler(new DispatcherService(), HandlerPriority.DISPATCHER);
	}
	
}
