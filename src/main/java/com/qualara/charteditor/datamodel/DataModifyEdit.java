/*
 * Sets one cell of a data column through the shared DataResolver and keeps what is needed to
 * reverse it. The constructor notes whether the column already existed and its old value, writes
 * the new value, registers with the undo manager and marks the data dirty; undo either removes the
 * newly created column or writes the old value back.
 */
package com.qualara.charteditor.datamodel;

import com.qualara.charteditor.EditorInfo;

import javax.swing.undo.AbstractUndoableEdit;

public class DataModifyEdit extends AbstractUndoableEdit {
    private EditorInfo mInfo;
    private boolean mSourceCreated = false;
    private String mSource = null;
    private String mSourceName = null;
    private String mPreviousValue = null;
    private String mNewValue = null;
    private int mRowIndex = 0;

    private boolean mWasDirty;

    public DataModifyEdit(EditorInfo info, String source, String sourceName, int rowIndex, String newValue) {

        mInfo = info;
        mSource = source;
        mSourceName = sourceName;
        mNewValue = newValue;
        mRowIndex = rowIndex;

        DataResolver dataResolver = EditorInfo.getDataResolver();

        // A column name no source holds means this edit creates the column, so undo must remove it
        // rather than restore a value.
        mSourceCreated = !dataResolver.hasSourceName(mSourceName);
        if (!mSourceCreated) {

            // Get previous value for undo
            
            mPreviousValue = dataResolver.getValue(mSourceName, mRowIndex);
        }

        // Set the new value

         dataResolver.setDataValueInSrc(mSource, mSourceName, mRowIndex, mNewValue);
        // The id passed in is replaced by that of the source now holding the new column, which
        // redo then writes into.
        if (mSourceCreated) {
            
            // The sourceID wasn't known before - get it from
            // the DataResolver now that the column has been created.
            
            mSource = dataResolver.getSource(mSourceName).getID();
        }
	
        info.getUndoManager().addEdit(this);
        
        // Read before the flag is forced on, so undo clears dirtiness only when this edit is what
        // made the data dirty.
        mWasDirty = info.isDataDirty();
        info.setDataDirty(true);
    }

    public void undo() {
        super.undo();
        DataResolver dataResolver = EditorInfo.getDataResolver(); 
        if (mSourceCreated) {
            dataResolver.removeColumn(mSourceName);
        }
        else {
            dataResolver.setDataValueInSrc(mSource, mSourceName, mRowIndex, mPreviousValue);
        }
        if (!mWasDirty)
            mInfo.setDataDirty(false);
    }

    public void redo() {
        super.redo();

        EditorInfo.getDataResolver().setDataValueInSrc(mSource, mSourceName, mRowIndex, mNewValue);
        if (!mWasDirty)
            mInfo.setDataDirty(true);
    }

    public void die()
    {
        super.die();
        mSource = null;
        mSourceCreated = false;
        mPreviousValue = null;
        mNewValue = null;
        mSourceName = null;
        mInfo = null;
    }
}
