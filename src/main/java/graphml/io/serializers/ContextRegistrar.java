/*
 * Adds a newly built ContextService to the registry at CONTEXT priority.
 */
package graphml.io.serializers;

import b.c.a.HandlerPriority;
import graphml.io.events.HandlerRegistry;
import graphml.io.events.RegistrationListener;

/** Registers a {@link ContextService}. */
class ContextRegistrar implements RegistrationListener {
	private final SerializationModule owner;
	
	ContextRegistrar(final SerializationModule owner) {
		this.owner = owner;
	}
	
	/**
	 * Each call constructs a separate ContextService instance.
	 */
	public void register(final HandlerRegistry registry) {
		registry.addHandler(new ContextService(), HandlerPriority.CONTEXT);
	}
}
