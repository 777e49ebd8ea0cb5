/*
 * Records and applies a resize of the chart's outer frame as one undoable step. The constructor
 * writes the new width and height into the RIGHT and BOTTOM locations of the selected graph's
 * parent frame, keeps the values those locations held before, pushes the size to the editor and
 * then registers itself with the editor's undo manager. Undo and redo only pass the kept original
 * or the changed size back to the editor.
 */
package com.qualara.charteditor.datamodel;

import com.qualara.charteditor.EditorInfo;
import com.qualara.charteditor.util.TrinityUtil;
import com.qualara.vis.specification.ContainerFrameSpecification;
import com.qualara.vis.specification.Length;
import com.qualara.vis.specification.UnitType;
import com.qualara.vis.specification.layout.LocationPartType;
import com.qualara.vis.specification.layout.LocationSpecification;

import javax.swing.undo.AbstractUndoableEdit;

public class ChartOuterFrameCoordsEdit extends AbstractUndoableEdit {

    /**
     * Cleared by die(); after that, super.undo() and super.redo() throw because the edit is no
     * longer alive, so this null is not reached there.
     */
    EditorInfo mEditorInfo;
    /**
     * Taken from the frame's existing locations before they are overwritten; for an edge that had
     * no location they equal the new size.
     */
    int mOriginalWidth, mOriginalHeight;
    int mChangedWidth, mChangedHeight;

    public ChartOuterFrameCoordsEdit(EditorInfo info, int width, int height)
    {
        mEditorInfo = info;
        mChangedWidth = width;
        mChangedHeight = height;

        // Runs before addEdit, so the change is already applied and the originals captured when
        // the edit reaches the undo stack.
        setLocation(width, height);
                
        mEditorInfo.getUndoManager().addEdit(this);
    }

    public void undo() 
    {
	super.undo();
	mEditorInfo.getEditor().setOuterFrameSize(mOriginalWidth, mOriginalHeight, false);
    }

    public void redo() 
    {
	super.redo();
	mEditorInfo.getEditor().setOuterFrameSize(mChangedWidth, mChangedHeight, false);
    }

    private void setLocation(int width, int height) {
	
        ContainerFrameSpecification frameSpec;
        
        frameSpec = TrinityUtil.getSelectedGraphSpec(mEditorInfo).getParent();

        if (frameSpec != null) {
            LocationSpecification locs[] = frameSpec.getLocations();
            Length oldWidthLength = null, oldHeightLength = null;

            for (int i = 0; i < locs.length; i++) {

                // Find if locations for the right and bottom edges exist

                LocationPartType part = locs[i].getPart();
                // Every RIGHT and BOTTOM location is overwritten in pixels; if several exist, the
                // old value of the last one is the one kept.
                if (LocationPartType.RIGHT == part) {
                    oldWidthLength = locs[i].getFixedValue();
                    locs[i].setFixedValue(new Length(width, UnitType.PX));
                }
                else if (LocationPartType.BOTTOM == part){
                    oldHeightLength = locs[i].getFixedValue();
                    locs[i].setFixedValue(new Length(height, UnitType.PX));
                }
            }
            
            // When no RIGHT location exists, there is no older width to go back to: mOriginalWidth
            // is the new width, and a new location is added to the same frame.
            if (null != oldWidthLength) 
                mOriginalWidth = (int) oldWidthLength.getValue();
            else
            {
                mOriginalWidth = width;
                LocationSpecification rightLoc = new LocationSpecification(LocationPartType.RIGHT);
                rightLoc.setFixedValue(new Length(width, UnitType.PX));
                frameSpec.addLocation(rightLoc);
            }

            // The cast truncates, so a previous bottom of 300.9 gives an original height of 300.
            if (null != oldHeightLength) 
                mOriginalHeight = (int) oldHeightLength.getValue();
            else
            {
                mOriginalHeight = height;
                LocationSpecification bottomLoc = new LocationSpecification(LocationPartType.BOTTOM);
                bottomLoc.setFixedValue(new Length(height, UnitType.PX));
                frameSpec.addLocation(bottomLoc);
            }

        }
	// Runs even when the selected graph has no parent frame, so the editor shows the new size
	// either way.
	mEditorInfo.getEditor().setOuterFrameSize(width, height, false);
    }
    public void die()
    {
        super.die();
        mEditorInfo = null;
    }
}
