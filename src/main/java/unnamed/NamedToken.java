package unnamed;

/**
 * Key paired with a display text; {@link #toString()} returns the text.
 */
final class NamedToken {

	/**
	 * Package-visible so callers can read the key directly. Only message is displayed.
	 */
	String label;

	private String message;

	NamedToken(String label, String message) {
		this.label = label;
		this.message = message;
	}

	public final String toString() {
		return message;
	}
}
