/*
 * Clears the owner's dragged realizer when a drag ends, but only if it is still the realizer this
 * listener was created for.
 */
package app.table;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndListener extends DragSourceAdapter {

	private final NodeRealizer nodeRealizer;
	private final DragSupport owner;

	DragEndListener(DragSupport owner, NodeRealizer nodeRealizer) {
		this.owner = owner;
		this.nodeRealizer = nodeRealizer;
	}

	public void dragDropEnd(DragSourceDropEvent dsde) {
		// The identity check keeps a drag that ended late from clearing a newer drag's realizer.
		if (DragSupport.getDraggedRealizer(owner) == nodeRealizer) {
			DragSupport.setDraggedRealizer(owner, null);
			DragSupport.setDraggedRealizer(owner, null);
		}
	}
}
