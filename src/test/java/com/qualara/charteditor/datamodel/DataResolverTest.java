/*
 * Exercises DataResolverEx over VizDataSource objects: undoable cell edits, lookups by column name
 * and by source id, bulk row updates, and a save and reload through a ByteBuffer. Each test starts
 * from a new editor, so it gets a new resolver holding s1, whose column x is 1, 2 and empty.
 */
package com.qualara.charteditor.datamodel;

import static org.junit.Assert.*;

import com.qualara.charteditor.EditorInfo;
import com.qualara.charteditor.MyEditor;
import com.qualara.vis.Visualization;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vizimager.VizDataSource;

import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;

import org.junit.Before;
import org.junit.Test;

public class DataResolverTest {

    private EditorInfo mInfo;
    private DataResolverEx mResolver;
    private VizDataSource mSource;

    @Before
    public void setUp() {
        // Creating the editor installs a fresh static resolver, so data from other tests does not
        // carry over.
        mInfo = new MyEditor(new Visualization(new VisualizationSpecification())).getEditorInfo();
        mResolver = EditorInfo.getDataResolver();
        mSource = new VizDataSource("s1", 3);
        mSource.setDoubleValue("x", 0, 1);
        mSource.setDoubleValue("x", 1, 2);
        mResolver.add(mSource);
    }

    @Test
    public void cellEditIsUndoneAndRedone() {
        ChartUndoManager undoManager = mInfo.getUndoManager();
        new DataModifyEdit(mInfo, "s1", "x", 1, "7");
        assertEquals("7", mResolver.getValue("x", 1));
        assertTrue(mInfo.isDataDirty());
        undoManager.undo();
        assertEquals("2", mResolver.getValue("x", 1));
        // Undo is expected to clear the dirty flag that the edit set.
        assertFalse(mInfo.isDataDirty());
        assertTrue(undoManager.canRedo());
        undoManager.redo();
        assertEquals("7", mResolver.getValue("x", 1));
        assertTrue(mInfo.isDataDirty());

        // Editing a column that does not exist yet creates it, and undoing that edit is expected
        // to remove the column entirely.
        new DataModifyEdit(mInfo, "s1", "z", 0, "5");
        assertEquals("5", mResolver.getValue("z", 0));
        undoManager.undo();
        assertFalse(mResolver.hasSourceName("z"));
        undoManager.redo();
        assertEquals("5", mResolver.getValue("z", 0));
    }

    @Test
    public void valueThatIsNoNumberIsRefused() {
        // A value that does not parse must leave the cell at 1 and record nothing to undo.
        assertThrows(NumberFormatException.class, () -> new DataModifyEdit(mInfo, "s1", "x", 0, "abc"));
        assertEquals("1", mResolver.getValue("x", 0));
        assertFalse(mInfo.getUndoManager().canUndo());
    }

    @Test
    public void resolverLooksUpAndChangesData() {
        VizDataSource second = new VizDataSource("s2", 5);
        mResolver.add(second);
        // Cells hold doubles, so "2.50" reads back as "2.5".
        mResolver.setDataValueInSrc("s2", "y", 0, "2.50");
        assertEquals("2.5", mResolver.getValue("y", 0));
        assertSame(second, mResolver.getSource("y"));
        assertSame(second, mResolver.getSourceByID("s2"));
        // An unknown source id is expected to put the value into s1 and return true.
        assertTrue(mResolver.setDataValueInSrc("unknown", "w", 2, "3"));
        assertEquals("3", mSource.asString(mSource.getDoubleValue("w", 2)));

        mResolver.setValuesAtRows("x", new int[] { 0, 2 }, "9");
        assertArrayEquals(new String[] { "9", "2", "9" }, mResolver.getColumn("x"));
        assertArrayEquals(new int[] { 0, 2 }, mResolver.getCases("x", "9"));
        // A null value is expected to match every row, 3 here, while an unknown column matches
        // none.
        assertEquals(3, mResolver.getCases("x", null).length);
        assertEquals(0, mResolver.getCases("none", null).length);
        // Size follows the longest source: s2 has 5 rows to s1's 3.
        assertEquals(5, mResolver.size());
        assertTrue(mResolver.removeColumn("y"));
        assertFalse(mResolver.hasSourceName("y"));

        mResolver.setColumn("unknown", "v", DoubleBuffer.wrap(new double[] { 1, 2, 3, 4, 5, 6 }).limit(2));
        // The buffer holds 6 doubles, but its limit is 2, so only 1 and 2 are filled. The new
        // source is expected to get 6 rows, which makes size 6.
        assertArrayEquals(new String[] { "1", "2", null, null, null, null }, mResolver.getColumn("v"));
        assertEquals(6, mResolver.size());
        assertTrue(mResolver.getSourceByID("unknown").hasSourceName("v"));
    }

    @Test
    public void sourcesAreSavedAndReadBack() {
        ByteBuffer buffer = mResolver.writeDataSources();
        mResolver.releaseAllData();
        assertTrue(mResolver.getSources().isEmpty());
        assertEquals(1, mResolver.readDataSources(buffer));
        assertEquals("s1", mResolver.getSource("x").getID());
        // The empty row 2 is expected to come back as null.
        assertArrayEquals(new String[] { "1", "2", null }, mResolver.getColumn("x"));
        // Has no assertion; the test only requires that this runs without throwing.
        mResolver.setupDateVariables();
    }
}
