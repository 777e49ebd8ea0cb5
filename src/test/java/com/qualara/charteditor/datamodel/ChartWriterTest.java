/*
 * Checks that ChartWriter writes a source's data rows in place of its child elements when the
 * resolver knows the source, and that it writes the source as parsed when the resolver does not.
 */
package com.qualara.charteditor.datamodel;

import static org.junit.Assert.*;

import com.qualara.charteditor.EditorInfo;
import com.qualara.charteditor.MyEditor;
import com.qualara.vis.Visualization;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vizimager.VizDataSource;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.xml.sax.InputSource;

public class ChartWriterTest {

    private static String write(String xml) throws Exception {
        // Uses whichever resolver the newest MyEditor installed, so each test must create an
        // editor first.
        ChartWriter writer = new ChartWriter(false, EditorInfo.getDataResolver());
        writer.setPrintWhiteSpace(true);
        StringWriter out = new StringWriter();
        writer.setOutput(out);
        writer.write(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))));
        return out.toString();
    }

    @Test
    public void sourceRowsAreWrittenInline() throws Exception {
        new MyEditor(new Visualization(new VisualizationSpecification()));
        VizDataSource source = new VizDataSource("s1", 3);
        source.setDoubleValue("a\"b", 0, 1.5);
        source.setDoubleValue("c", 0, 2);
        source.setDoubleValue("c", 2, 4);
        EditorInfo.getDataResolver().add(source);
        String xml = write("<visualization><source id=\"s1\"><otherAccess/></source><label>Sales</label></visualization>");
        assertFalse(xml.contains("otherAccess"));
        // With limit -1, split returns one more piece than there are matches, so 3 means two
        // "<row>" tags: rows 0 and 2 hold values and row 1 holds none.
        assertEquals(3, xml.split("<row>", -1).length);
        // Writer escapes attribute values in canonical mode, so the quote becomes its decimal
        // character reference.
        assertTrue(xml.contains("<dataValue name=\"a&#34;b\">1.5</dataValue>"));
        assertTrue(xml.contains("<dataValue name=\"c\">2</dataValue>"));
        assertTrue(xml.contains("<dataValue name=\"c\">4</dataValue>"));
        // The three cells are a"b in row 0, c in row 0 and c in row 2.
        assertEquals(3, xml.split("<dataValue", -1).length - 1);
        assertTrue(xml.contains("<label>Sales</label>"));

        new MyEditor(new Visualization(new VisualizationSpecification()));
        // A fresh editor has a resolver without s1, so the source is written as parsed. Whitespace
        // puts each element on a new line, indented two spaces per depth, and the end tag gets its
        // own line because the source holds an element.
        assertTrue(write("<source id=\"s1\"><otherAccess/></source>").contains("<source id=\"s1\">\n  <otherAccess/>\n</source>"));
    }
}
