/*
 * Binds PathSerializer to a DefaultEdge element in the library's graphml namespace, with a null
 * prefix. Instances come only through the package constructor, which ignores its ElementHandler
 * argument.
 */
package graphml.io.serializers;

/**
 * Serializes and deserializes instances of the default edge realizer.
 */

final class DefaultEdgeSerializer extends PathSerializer {

    private DefaultEdgeSerializer() {
    }

    public String getElementName() {
        return "DefaultEdge";
    }

    public String getNamespaceUri() {
        return "http://www.graphtools.example/xml/graphml";
    }

    public String getNamespacePrefix() {
        return null;
    }

    DefaultEdgeSerializer(ElementHandler marker) {
        this();
    }

}
