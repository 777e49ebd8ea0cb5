/*
 * Checks undo and redo for edits to the chart spec: an outer-frame resize, spec changes grouped
 * after an undo mark, replacing the whole spec, and cell edits inside embedded data. setUp builds
 * a spec with one graph plus RIGHT 400 and BOTTOM 300 locations before any mark is set, so
 * SpecificationUndoManager records none of that.
 */
package com.qualara.charteditor.datamodel;

import static org.junit.Assert.*;

import com.qualara.charteditor.EditorInfo;
import com.qualara.charteditor.MyEditor;
import com.qualara.vis.Visualization;
import com.qualara.vis.specification.GraphSpecification;
import com.qualara.vis.specification.Length;
import com.qualara.vis.specification.UnitType;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.data.EmbeddedSourceSpecification;
import com.qualara.vis.specification.layout.LocationPartType;
import com.qualara.vis.specification.layout.LocationSpecification;

import org.junit.Before;
import org.junit.Test;

public class SpecificationEditsTest {

    private VisualizationSpecification mSpec;
    private LocationSpecification mRight;
    private LocationSpecification mBottom;
    private EditorInfo mInfo;
    private ChartUndoManager mUndoManager;

    @Before
    public void setUp() {
        mSpec = new VisualizationSpecification();
        mSpec.addGraph(new GraphSpecification());
        mRight = addLocation(LocationPartType.RIGHT, 400);
        mBottom = addLocation(LocationPartType.BOTTOM, 300);
        // The editor is created after the locations are added, so its undo manager starts with
        // nothing to undo.
        mInfo = new MyEditor(new Visualization(mSpec)).getEditorInfo();
        mUndoManager = mInfo.getUndoManager();
    }

    private LocationSpecification addLocation(LocationPartType part, int px) {
        LocationSpecification location = new LocationSpecification(part);
        location.setFixedValue(new Length(px, UnitType.PX));
        mSpec.addLocation(location);
        return location;
    }

    private void assertSize(int width, int height) {
        assertEquals(width, mRight.getFixedValue().getValue(), 0);
        assertEquals(height, mBottom.getFixedValue().getValue(), 0);
    }

    @Test
    public void outerFrameResizeIsUndoneAndRedone() {
        // The size goes through an undoable edit, so one undo restores 400 by 300.
        mInfo.getEditor().setOuterFrameSize(640, 480, true);
        assertSize(640, 480);
        mUndoManager.undo();
        assertSize(400, 300);
        assertTrue(mUndoManager.canRedo());
        mUndoManager.redo();
        assertSize(640, 480);
    }

    @Test
    public void frameWithoutLocationsIsNotCollapsedByUndo() {
        VisualizationSpecification spec = new VisualizationSpecification();
        spec.addGraph(new GraphSpecification());
        EditorInfo info = new MyEditor(new Visualization(spec)).getEditorInfo();
        // This frame has no locations, so the resizes must supply them.
        info.getEditor().setOuterFrameSize(640, 480, true);
        info.getEditor().setOuterFrameSize(800, 600, true);
        info.getUndoManager().undo();
        info.getUndoManager().undo();
        LocationSpecification[] locations = spec.getLocations();
        // Two locations are expected to remain, holding the first size, 640 by 480, rather than
        // the frame being emptied.
        assertEquals(2, locations.length);
        assertEquals(640, locations[0].getFixedValue().getValue(), 0);
        assertEquals(480, locations[1].getFixedValue().getValue(), 0);
    }

    @Test
    public void specChangesAfterTheMarkAreOneUndoStep() {
        // Sets a mark, so the two changes below form one undo step.
        mUndoManager.addSpecUndo();
        mRight.setFixedValue(new Length(500, UnitType.PX));
        addLocation(LocationPartType.RIGHT, 10);
        assertTrue(mUndoManager.canUndo());
        // Undo reverts the step newest first: it removes the added location, taking the count from
        // 3 to 2, then sets the width from 500 back to 400.
        mUndoManager.undo();
        assertSize(400, 300);
        assertEquals(2, mSpec.getLocations().length);
        // There was only one step, and the setUp changes came before any mark.
        assertFalse(mUndoManager.canUndo());
        assertTrue(mUndoManager.canRedo());
        // Redo reapplies oldest first: width 500, then the third location.
        mUndoManager.redo();
        assertSize(500, 300);
        assertEquals(3, mSpec.getLocations().length);
        assertFalse(mUndoManager.canRedo());
    }

    @Test
    public void wholeSpecIsReplacedWithUndo() {
        VisualizationSpecification next = new VisualizationSpecification();
        // Constructing ModelSetModel is expected to swap in the new spec right away.
        new ModelSetModel(mInfo, next);
        assertSame(next, mInfo.getVisualizationSpecification());
        // The dirty flag is expected to be false after applying the new spec and true after
        // undoing it.
        assertFalse(mInfo.isChartDirty());
        mUndoManager.undo();
        assertSame(mSpec, mInfo.getVisualizationSpecification());
        assertTrue(mInfo.isChartDirty());
        mUndoManager.redo();
        assertSame(next, mInfo.getVisualizationSpecification());
    }

    private static EmbeddedSourceSpecification embeddedData() {
        // Builds data stored by column: x holds a, b, c and y holds 1, 2, 3, giving 3 rows.
        return new EmbeddedSourceSpecification(new String[] { "x", "y" },
                new Object[] { new Object[] { "a", "b", "c" }, new Object[] { "1", "2", "3" } });
    }

    @Test
    public void embeddedCellIsEditedAndRead() {
        EmbeddedSourceSpecification data = embeddedData();
        // Passing the EditorInfo makes this change undoable.
        DataResolver.setDataValue(data, "y", 1, "9", mInfo);
        assertEquals("9", DataResolver.getDataValue(data, "y", 1));
        mUndoManager.undo();
        assertEquals("2", DataResolver.getDataValue(data, "y", 1));
        assertTrue(mUndoManager.canRedo());
        mUndoManager.redo();
        assertEquals("9", DataResolver.getDataValue(data, "y", 1));

        // Row 5 lies past the 3 rows, so only row 0 changes and the row count stays 3.
        DataResolver.setDataValuesAtRows(data, "x", new int[] { 0, 5 }, "z");
        assertArrayEquals(new String[] { "z", "b", "c" }, DataResolver.getColumn(data, "x"));
        assertEquals(3, DataResolver.getRowCount(data));
        // Columns are indexed from 0, so y is 1.
        assertEquals(1, DataResolver.getColumnBySourceName(data, "y"));
    }

    @Test
    public void embeddedCellPastTheEndIsNotEdited() {
        EmbeddedSourceSpecification data = embeddedData();
        // Row 3 equals the row count, so no cell changes and nothing is recorded.
        DataResolver.setDataValue(data, "y", 3, "9", mInfo);
        assertArrayEquals(new String[] { "1", "2", "3" }, DataResolver.getColumn(data, "y"));
        assertFalse(mUndoManager.canUndo());
    }
}
