/*
 * Declares the GraphML key of the edge paths, <key id="d0" for="edge" attr.name="path"/>, at the
 * start of the graphml element, before the graph.
 */
package graphml.io.serializers;

import graphml.io.events.GraphmlWriter;
import graphml.io.events.WriteEvent;
import graphml.io.events.WriteListenerAdapter;
import graphml.io.events.XmlWriter;

/** Writes the key declaration of the edge paths. */
class ContextService extends WriteListenerAdapter {
	static final String PATH_KEY = "d0";

	public void onGroupStart(final WriteEvent event) {
		final XmlWriter writer = event.getContext().getGraph();
		writer.startElement("key", GraphmlWriter.GRAPHML_NS);
		writer.writeAttribute("id", PATH_KEY);
		writer.writeAttribute("for", "edge");
		writer.writeAttribute("attr.name", "path");
		writer.endElement();
	}
}
