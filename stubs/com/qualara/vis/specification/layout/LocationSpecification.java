/*
 * Stand-in for the visualization spec library's location: the fixed position of one edge of a
 * frame. Setting it is recorded by the undo manager of the spec it was added to.
 */
package com.qualara.vis.specification.layout;

import com.qualara.vis.specification.Length;
import com.qualara.vis.specification.SpecificationUndoManager;

public class LocationSpecification {

    private final LocationPartType mPart;
    private Length mFixedValue = null;
    private SpecificationUndoManager mUndoManager = null;

    public LocationSpecification(LocationPartType part) {
        mPart = part;
    }

    public LocationPartType getPart() {
        return mPart;
    }

    public Length getFixedValue() {
        return mFixedValue;
    }

    public void setFixedValue(Length value) {
        Length old = mFixedValue;
        mFixedValue = value;
        if (mUndoManager != null)
            mUndoManager.record(() -> mFixedValue = old, () -> mFixedValue = value);
    }

    /**
     * Set by the frame that the location is added to.
     */
    public void setUndoManager(SpecificationUndoManager undoManager) {
        mUndoManager = undoManager;
    }
}
