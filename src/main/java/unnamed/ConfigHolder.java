/*
 * Holds static setup; init makes a two-by-two FixedSize and clears ready.
 */
package unnamed;

public final class ConfigHolder {

	private static FixedSize size;
	private static boolean  ready;

	public static final void init() {
		size = new FixedSize(2, 2);

		ready = false;
	}

}
