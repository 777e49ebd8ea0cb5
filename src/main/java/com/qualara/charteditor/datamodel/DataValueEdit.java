/*
 * Records one string change in an object array as an undoable edit. The constructor saves the old
 * entry, writes the new one and registers itself with the editor's undo manager, so creating it
 * both applies and records the change. Undo and redo swap the entry back and forth.
 */
package com.qualara.charteditor.datamodel;

import com.qualara.charteditor.EditorInfo;

import javax.swing.undo.AbstractUndoableEdit;

public class DataValueEdit extends AbstractUndoableEdit {

	public DataValueEdit(EditorInfo info, Object[] dataArray, int rowIndex,
			String value) {
		super();
		mDataArray = dataArray;
		mRowIndex = rowIndex;
		mNewValue = value;
		mPreviousValue = (String) mDataArray[mRowIndex];
		mDataArray[mRowIndex] = mNewValue;
		info.getUndoManager().addEdit(this);
	}

	public void undo() {
		super.undo();
		mDataArray[mRowIndex] = mPreviousValue;
	}
	public void redo() {
		super.redo();
		mDataArray[mRowIndex] = mNewValue;
	}
	public void die() {
		super.die();
		mDataArray = null;
		mPreviousValue = null;
		mNewValue = null;
	}

	private Object[] mDataArray = null;
	private String mPreviousValue = null;
	private String mNewValue = null;
	private int mRowIndex = 0;
}
