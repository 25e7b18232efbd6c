/*
 * Recognises the key element that the writer declares for edge paths (for="edge",
 * attr.name="path"), so that the reader reads the data under it.
 */
package graphml.io.serializers;

import org.w3c.dom.Element;

class ElementParser {
	boolean accepts(final Element key) {
		return "edge".equals(key.getAttribute("for")) && "path".equals(key.getAttribute("attr.name"));
	}
}
