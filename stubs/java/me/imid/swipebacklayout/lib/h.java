/*
 * Stand-in for the listener interface of the SwipeBackLayout library (me.imid.swipebacklayout.lib),
 * which is not served; written from its callers (me.imid.swipebacklayout.lib.a.c implements it).
 */
package me.imid.swipebacklayout.lib;

public interface h {

	/** The drag has gone past the threshold at which releasing closes the activity. */
	void a();

	/** The drag state (SwipeBackLayout's STATE_*) and how far the content is slid, 0 to 1. */
	void a(int state, float percent);

	/** A touch came down on an edge (SwipeBackLayout.EDGE_LEFT). */
	void a(int edgeFlag);
}
