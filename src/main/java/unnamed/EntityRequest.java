/*
 * Group key and force flag, read per request by EntityManager.flushQueue.
 */
package unnamed;

public final class EntityRequest {

	public int key;
	public boolean force;

}
