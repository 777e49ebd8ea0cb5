/*
 * Sets up a chart spec and its editor, then runs a cell edit and its undo, a frame resize, and an
 * XML write, printing each result before it opens a window. The data resolver is fetched only
 * after the editor exists, because creating an EditorInfo installs a new one. Both edits go
 * through that editor's undo manager.
 */
import com.qualara.charteditor.EditorInfo;
import com.qualara.charteditor.MyEditor;
import com.qualara.charteditor.component.WindowsButtonGroup;
import com.qualara.charteditor.datamodel.ChartWriter;
import com.qualara.charteditor.datamodel.DataModifyEdit;
import com.qualara.charteditor.datamodel.DataResolverEx;
import com.qualara.vis.Visualization;
import com.qualara.vis.specification.GraphSpecification;
import com.qualara.vis.specification.Length;
import com.qualara.vis.specification.UnitType;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.layout.LocationPartType;
import com.qualara.vis.specification.layout.LocationSpecification;
import com.qualara.vizimager.VizDataSource;

import java.awt.GridLayout;
import java.io.StringReader;

import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

/**
 * The library's one short example: a data edit and its undo, a resize of the outer frame, the
 * chart's XML with its data inline, and a radio group driven by the arrow keys.
 */
public class ChartEditorExample {

    public static void main(String[] args) throws Exception {
        VisualizationSpecification spec = new VisualizationSpecification();
        spec.addGraph(new GraphSpecification());
        // Gives one fixed location of 300 px per part, so the resize below has RIGHT and BOTTOM
        // entries to overwrite and every other part keeps 300.
        for (LocationPartType part : LocationPartType.values()) {
            LocationSpecification location = new LocationSpecification(part);
            location.setFixedValue(new Length(300, UnitType.PX));
            spec.addLocation(location);
        }
        MyEditor editor = new MyEditor(new Visualization(spec));
        EditorInfo info = editor.getEditorInfo();

        // Holds the resolver that belongs to the editor made just above; a later MyEditor would
        // replace it.
        DataResolverEx resolver = EditorInfo.getDataResolver();
        VizDataSource source = new VizDataSource("sales", 3);
        // Fills three rows: month 1, 2, 3 and amount 10.5, 21, 31.5.
        for (int row = 0; row < 3; row++) {
            source.setDoubleValue("month", row, row + 1);
            source.setDoubleValue("amount", row, 10.5 * (row + 1));
        }
        resolver.add(source);

        // The edit is only constructed; the next line reads row 1, which held 21, to show 99.
        new DataModifyEdit(info, "sales", "amount", 1, "99");
        System.out.println("amount[1] after the edit: " + resolver.getValue("amount", 1));
        info.getUndoManager().undo();
        System.out.println("amount[1] after undo: " + resolver.getValue("amount", 1));

        // With addUndo true, the size goes through a ChartOuterFrameCoordsEdit, so RIGHT reads 640
        // and BOTTOM reads 480 below.
        editor.setOuterFrameSize(640, 480, true);
        for (LocationSpecification location : spec.getLocations()) {
            System.out.println(location.getPart() + " = " + location.getFixedValue().getValue() + " px");
        }

        // The resolver lets the writer put the rows of source "sales" into the output.
        ChartWriter writer = new ChartWriter(false, resolver);
        writer.setPrintWhiteSpace(true);
        writer.setOutput(System.out);
        writer.write(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(
                "<visualization><source id=\"sales\"><otherAccess/></source><label>Sales</label></visualization>"))));
        // The writer ends without a line break, so this ends the XML line.
        System.out.println();

        // The Swing components are built on the event dispatch thread, and main returns while the
        // window stays open.
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("WindowsButtonGroup: use the arrow keys");
            frame.setLayout(new GridLayout(0, 1));
            WindowsButtonGroup group = new WindowsButtonGroup();
            for (String name : new String[] { "Bar", "Line", "Pie" }) {
                JRadioButton button = new JRadioButton(name);
                group.add(button);
                frame.add(button);
            }
            // Bar starts selected, so the arrow keys have a selection to move from.
            group.setIndexSelected(0);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.pack();
            frame.setVisible(true);
        });
    }
}
