package graphml.io.events;

/** Marker class for synthesized access wrappers. */
class SyntheticMarker {
}
