package unnamed;

public final class TweenRequest {

	/**
	 * Group bits to match against the group keys when the request is processed.
	 */
	public int key;
	public boolean force;

}
