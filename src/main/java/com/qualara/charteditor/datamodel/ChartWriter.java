/*
 * Serializes a chart document through the Writer base class, choosing where line breaks go and,
 * when a DataResolver is given, writing a data source's rows in place of its otherAccess element.
 * Each otherAccess under a source with a known id is replaced by row elements holding one
 * dataValue per column, streamed from the resolved VizDataSource.
 */
package com.qualara.charteditor.datamodel;

import com.qualara.charteditor.MyEditor;
import com.qualara.charteditor.util.CETracer;
import com.qualara.vis.Row;
import com.qualara.vizimager.VizDataSource;

import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ChartWriter extends Writer
{
    /**
     * Null with the no-argument constructor, which turns the row substitution in write() off.
     */
    private DataResolver fDataResolver = null;
    
    public ChartWriter()
    {
        super();
        fCanonical = false;
    }
    
    public ChartWriter(boolean canonical, DataResolver dataResolver)
    {
        super();
        fCanonical = canonical;
        fDataResolver = dataResolver;
    }
    
    /**
     * Returns beginLine() output only when whitespace printing is on and the node is a document
     * child, or has an element parent other than label or descriptionGroup and no text just before
     * it; otherwise an empty string, so existing text keeps its layout.
     */
    protected String beginNode(Node node) {
        String ret = "";
        if(_printWhiteSpace) {
            Node parent = node.getParentNode();
            if (parent.getNodeType()==Node.ELEMENT_NODE){
                
                String parentName = ((Element)parent).getTagName();
                
                if (!parentName.equals("label") && 
                  !parentName.equals("descriptionGroup")) {

                    Node prev = node.getPreviousSibling();
                    if (prev == null || prev.getNodeType() != Node.TEXT_NODE) {
                        
                        ret = ret.concat(beginLine());
                    }
                }
            } else if (parent.getNodeType()== Node.DOCUMENT_NODE) {
            	
                ret = ret.concat(beginLine());
            }
        }
        
        return ret;
    }
    
    
    /**
     * Same rule for the closing tag, keyed on the element's own name and its last child, so an
     * element that ends in text closes on the same line.
     */
    protected String endNode(Node node) {
        String ret = "";
        if(_printWhiteSpace) {
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                
                String nodeName = ((Element)node).getTagName();
                if (!nodeName.equals("label") && 
                  !nodeName.equals("descriptionGroup")) {
                    Node temp = node.getLastChild();
                    if (temp == null || temp.getNodeType() != Node.TEXT_NODE) {
                        ret = ret.concat(beginLine());
                    }
                }
            }
        }
        
        return ret;
    }
    
    public void write(Node node)
    {
        if (isOtherAccessForResolverSource(node)) {
            // The parent source element is passed, since writeExternalData reads its id.
            writeExternalData(node.getParentNode());
        }
        else {
            super.write(node);
        }
    }
    
    protected boolean isOtherAccessForResolverSource(Node node)
    {
        boolean bool = false;
        
        if (fDataResolver != null)
        {
            // True only for an element named otherAccess whose parent is a source element with an
            // id the resolver can find.
            if (node != null && node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equals("otherAccess"))
            {
                Element otherAccess = (Element)node;
                Element source = (Element)otherAccess.getParentNode();
                if (source.getNodeName().equals("source")) 
                {
                    String value = source.getAttribute("id");
                    if (value != null)
                    {
                        if (fDataResolver.getSourceByID(value) != null)
                            bool = true;
                    }
                }
            }
        }
        return bool;
    }
    
    public void writeExternalData(Node node) 
    {
        try {
            String sourceID = ((Element)node).getAttribute("id");
            VizDataSource source = fDataResolver.getSourceByID(sourceID);
            String[] sourceNames = source.getSourceNames();
            Iterator<Row> rowItr = source.iterator(null);
            while (rowItr.hasNext())
            {
                Row row = rowItr.next();
                // Rows the source reports as empty produce no row element.
                if (!source.rowHasData(row))
                    continue;
                fOut.flush();
                String str = beginNode(node);
                
                fOut.write(str);
                // Forces a line break when beginNode gave none, so each row starts on its own
                // line.
                if (str != null && str.indexOf('\n') == -1)
                    fOut.write(beginLine());

                fOut.write("<row>");
                incrementIndent();
                for (int i = 0; i < sourceNames.length; i++)
                {
                    String value = row.getString(sourceNames[i]);
                    if (value != null) {
                        fOut.write(beginLine());
                     
                        fOut.write("<dataValue name=\"");
                        
                        // Canonical mode is forced on only for the column name and then restored,
                        // so the value uses the writer's own setting.
                        boolean oldFormat = fCanonical;
                        fCanonical = true;
                        normalizeAndPrint(sourceNames[i]);
                        fCanonical = oldFormat;
                        fOut.write("\">");
                    
                        normalizeAndPrint(value);
                    
                        fOut.write("</dataValue>");
                    }
                }
                decrementIndent();
                fOut.write(beginLine());
                fOut.write("</row>");
                
            }
            fOut.flush();
        }
        catch(Exception e) 
        {
            // Any exception ends the remaining rows and is only traced, never rethrown.
            CETracer.printStackTrace(e, MyEditor.debug);
        }
    }
}
