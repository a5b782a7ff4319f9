/*
 * Immutable pair of a value and an enabled flag, returned unchanged through the State accessors.
 */
package unnamed;

public final class ValueHolder implements State {
	public final Object value;
	public final boolean enabled;

	public ValueHolder(Object value, boolean enabled) {
		this.value = value;
		this.enabled = enabled;
	}

	@Override
	public final boolean isEnabled() {
		return enabled;
	}

	@Override
	public final Object getValue() {
		return value;
	}
}
