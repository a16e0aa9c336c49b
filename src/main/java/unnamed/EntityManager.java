package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Static registry of entities under one root node. init must run before any other method, since
 * every field starts null.
 */
public final class EntityManager {

	private static Hashtable groups;
	private static Hashtable holders;

	private static Vector pending;
	private static Vector removals;
	private static Vector queue;

	private static boolean paused;

	private static Offset areaSize;
	private static SpriteNode root;

	public static final void init() {
		groups = new Hashtable();
		holders = new Hashtable();

		pending = new Vector();
		removals = new Vector();
		queue = new Vector();

		paused = false;

		areaSize = new Offset();
		// The root starts at the origin until configure moves it.
		root = new SpriteNode(new Point());
	}

	/**
	 * Kills all entities matching the group.
	 */
	public static final void kill(final int groupID, final boolean queued) {
		// The queued flag is ignored; the group's entities are always removed at once.
		collect(groupID, true, true);
	}

	/**
	 * Copies the rectangle's size into the global state and its position into the root.
	 * @param size the target rectangle
	 */
	public static final void configure(final Rect size) {
		areaSize.dx = size.width;
		areaSize.dy = size.height;
		root.position.x = size.x;
		root.position.y = size.y; 
	}

	/**
	 * Flushes entities from the pending queue.
	 */
	public static final void flush() {
		// Each pending entity is added to group 0 and attached to holder 0.
		for (int i = 0; i < pending.size(); i++) {
			Entity entity = (Entity)pending.elementAt(i);
			Vector group;

			// Every entity is placed under group key 0 and holder key 0, whatever group it was
			// meant for.
			if ((group = (Vector)groups.get(new Integer(0))) == null) {
				groups.put(new Integer(0), group = new Vector());
			}
			SpriteNode holder;

			if ((holder = (SpriteNode)holders.get(new Integer(0))) == null) {
				holders.put(new Integer(0), holder = new SpriteNode(new Point()));
				// The holder is created lazily and attached to the root once, on the first flush.
				root.addChild(holder, 0);
			}
			group.addElement(entity);
			holder.addChild(entity, 0);
		}

		// Cleared only after the loop, so each entity pending at flush is added exactly once.
		pending.removeAllElements();
	}

	public static final void flushQueue() {
		for (int i = 0; i < queue.size(); i++) {
			EntityRequest request = (EntityRequest)queue.elementAt(i);
			// Queued requests only mark entities; removeMarked afterwards removes them all in one
			// pass.
			collect(request.key, request.force, false);
		}

		queue.removeAllElements();
		removeMarked();
	}

	/**
	 * Marks every entity in the matching groups for removal. With immediate set they are removed
	 * now; otherwise they wait for removeMarked.
	 */
	private static final void collect(int groupID, boolean clean, boolean immediate) {
		Enumeration keys = groups.keys();
		int key;

		while (keys.hasMoreElements()) {
			Integer id = (Integer)keys.nextElement();
			key = id.intValue();
			// Group 0 matches every key; otherwise a key matches when it shares any bit with
			// groupID.
			if ((groupID == 0) || ((key & groupID) != 0)) {
				Vector entities = (Vector)groups.get(id);

				for (int i = 0; i < entities.size(); i++) {
					Entity entity = (Entity)entities.elementAt(i);
					removals.addElement(entity);
				}
			}
		}

		if (immediate) {
			removeMarked();
		}


		// Walks backwards, so removing an element does not shift the ones still to visit.
		for (int i = pending.size() - 1; i >= 0; i--) {
			Entity entity = (Entity)pending.elementAt(i);
			// Pending entities count as group 0, so they are dropped only when groupID is 0.
			if ((groupID == 0) || ((0 & groupID) != 0)) {
				pending.removeElement(entity);
			}
		}
	}

	/**
	 * Each marked entity is detached from holder 0, stopped, has its effects killed and leaves
	 * group 0. An entity marked twice goes through these steps twice.
	 */
	private static final void removeMarked() {
		for (int i = 0; i < removals.size(); i++) {
			Entity entity = (Entity)removals.elementAt(i);
			((SpriteNode)holders.get(new Integer(0))).removeChild(entity);
			entity.stop();
			Effect.killAll(entity);
			((Vector)groups.get(new Integer(0))).removeElement(entity);
		}

		removals.removeAllElements();
	}

	

}
