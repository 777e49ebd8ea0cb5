package com.qualara.charteditor;

import com.qualara.charteditor.datamodel.ChartUndoManager;
import com.qualara.charteditor.datamodel.DataResolverEx;
import com.qualara.vis.Visualization;
import com.qualara.vis.specification.VisualizationSpecification;

/**
 * What the edits reach the editor through: its undo manager, its visualization, its data resolver
 * and its dirty flags.
 */
public class EditorInfo {

    /**
     * Static, as the edits ask for it without an EditorInfo; the editor made last owns it.
     */
    private static DataResolverEx mDataResolver = null;

    private MyEditor mEditor;
    private Visualization mVisualization;
    private ChartUndoManager mUndoManager;
    private boolean mDataDirty = false;
    private boolean mChartDirty = false;

    public EditorInfo(MyEditor editor, Visualization visualization) {
        mEditor = editor;
        mVisualization = visualization;
        mUndoManager = new ChartUndoManager(this);
        mDataResolver = new DataResolverEx(this);
    }

    public static DataResolverEx getDataResolver() {
        return mDataResolver;
    }

    public ChartUndoManager getUndoManager() {
        return mUndoManager;
    }

    public MyEditor getEditor() {
        return mEditor;
    }

    public Visualization getVisualization() {
        return mVisualization;
    }

    /**
     * The visualization's current spec, so after a ModelSetModel it is the new one.
     */
    public VisualizationSpecification getVisualizationSpecification() {
        return mVisualization.getSpecification();
    }

    public boolean isDataDirty() {
        return mDataDirty;
    }

    public void setDataDirty(boolean dirty) {
        mDataDirty = dirty;
    }

    public boolean isChartDirty() {
        return mChartDirty;
    }

    public void setChartDirty(boolean dirty) {
        mChartDirty = dirty;
    }
}
