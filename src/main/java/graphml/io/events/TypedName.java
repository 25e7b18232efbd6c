/*
 * Pairs a property name with its ValueType. The type is fixed at construction, while setName can
 * replace the name.
 */
package graphml.io.events;

/** Holds type information about properties. */
class TypedName {
	private ValueType type;
	private String name;

	public TypedName(ValueType type, String name) {
		this.type = type;
		this.name = name;
	}

	public ValueType getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
