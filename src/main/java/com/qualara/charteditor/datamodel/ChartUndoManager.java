package com.qualara.charteditor.datamodel;

import com.qualara.charteditor.EditorInfo;

import javax.swing.undo.UndoManager;

public class ChartUndoManager extends UndoManager
{
    EditorInfo mInfo = null;
    
    public ChartUndoManager(EditorInfo info)
    {
        mInfo = info;
    }
    
    /**
     * The constructor does the registering, so the new object is not kept.
     */
    public void addSpecUndo()
    {
        // The edit registers itself with the undo manager
        new ChartUndoEdit(mInfo);
    }
}
