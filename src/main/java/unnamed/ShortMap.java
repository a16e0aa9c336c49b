/*
 * ByteKeyMap that stores and returns boxed Short values under byte keys.
 */
package unnamed;

public final class ShortMap extends ByteKeyMap {

	public final Short getShort(final byte key) {
		return (Short)getByKey(key);
	}

	public final void putShort(final byte key, final short value) {
		putByKey(key, new Short(value));
	}

}
