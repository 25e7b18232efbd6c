/*
 * Answers element queries by offering an ElementParser for the elements that parser accepts.
 */
package graphml.io.serializers;

import b.c.a.a.ElementQuery;
import b.c.a.a.ElementQueryListener;

import org.w3c.dom.Element;

/** Assigns an {@link ElementParser} to queried elements that it accepts. */
class ElementHandler implements ElementQueryListener {
	private final SerializationModule owner;
	
	ElementHandler(final SerializationModule owner) {
		this.owner = owner;
	}
	
	public void handle(final ElementQuery query) {
		final Element key = query.getElement();
		final ElementParser parser = new ElementParser();
		// An existing handler is left in place, so whichever handler was set first wins. The
		// parser built above is simply discarded when it is not installed.
		if (!(query.hasHandler()) && parser.accepts(key)) {
			query.setHandler(parser);
		}
	}
}
