/*
 * Replaces the editor's visualization specification as one undoable step. The constructor stores
 * the editor's current specification, installs the new one and registers the edit with the undo
 * manager. Undo and redo reinstall the stored specification and mark the chart dirty.
 */
package com.qualara.charteditor.datamodel;

import com.qualara.charteditor.EditorInfo;
import com.qualara.vis.specification.VisualizationSpecification;

import javax.swing.undo.AbstractUndoableEdit;

public class ModelSetModel extends AbstractUndoableEdit {
	EditorInfo mEditorInfo = null;

	VisualizationSpecification originalVisSpec = null;
	VisualizationSpecification currentVisSpec = null;

	public ModelSetModel(EditorInfo editorInfo, VisualizationSpecification newVisSpec) {
		mEditorInfo = editorInfo;
		originalVisSpec = mEditorInfo.getVisualizationSpecification();
		
		currentVisSpec = newVisSpec;
		
		mEditorInfo.getVisualization().setSpecification(currentVisSpec);

		mEditorInfo.getUndoManager().addEdit(this);
	}
	/**
	 * Undo is allowed whenever an original specification is stored; once die clears the fields,
	 * this returns false.
	 */
	public boolean canUndo() {
		return originalVisSpec != null;
	}

	public boolean canRedo() {
		return currentVisSpec != null;
	}

	public void undo() {
		mEditorInfo.getVisualization().setSpecification(originalVisSpec);
		mEditorInfo.setChartDirty(true);
	}

	public void redo() {
		mEditorInfo.getVisualization().setSpecification(currentVisSpec);
		mEditorInfo.setChartDirty(true);
	}

	public void die() {
		super.die();
		mEditorInfo = null;
		originalVisSpec = null;
		currentVisSpec = null;
	}
}
