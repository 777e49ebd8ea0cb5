/*
 * Groups every change made to the visualization specification since construction into one step of
 * the editor's undo manager, by setting a mark in the specification's own undo manager and undoing
 * or redoing back to that mark.
 */
package com.qualara.charteditor.datamodel;

import com.qualara.charteditor.EditorInfo;
import com.qualara.vis.specification.VisualizationSpecification;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

public class ChartUndoEdit extends AbstractUndoableEdit {
    private VisualizationSpecification mVisSpec = null;
    
    public ChartUndoEdit(EditorInfo info)
    {
        mVisSpec = info.getVisualizationSpecification();
        mVisSpec.getUndoManager().setUndoMark();
        info.getUndoManager().addEdit(this);
    }
    
    public void undo() throws CannotUndoException 
    {
        mVisSpec.getUndoManager().undoToMark();
    }
    
    /**
     * Availability comes from the specification's manager, not from this edit's own state, because
     * undo and redo never call the superclass versions.
     */
    public boolean canUndo()
    {
        return (mVisSpec.getUndoManager().getAvailableUndoCount() > 0);
    }
    
    public void redo() throws CannotRedoException
    {
        mVisSpec.getUndoManager().redoToMark();
    }
    
    public boolean canRedo()
    {
        return (mVisSpec.getUndoManager().getAvailableRedoCount() > 0);                                               
    }
    
    public void die()
    {
        super.die();
        mVisSpec = null;
    }
}
