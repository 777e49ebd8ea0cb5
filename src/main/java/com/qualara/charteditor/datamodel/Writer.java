package com.qualara.charteditor.datamodel;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Writes a DOM tree as XML. Subclasses decide through beginNode and endNode what goes before a
 * node and before an end tag, and see every nested node through write.
 */
public class Writer
{
    protected PrintWriter fOut;
    protected boolean fCanonical;
    protected boolean _printWhiteSpace;

    private int fIndent = 0;

    public Writer()
    {
    }

    public void setOutput(java.io.Writer writer)
    {
        fOut = new PrintWriter(writer);
    }

    public void setOutput(OutputStream stream)
    {
        setOutput(new OutputStreamWriter(stream, StandardCharsets.UTF_8));
    }

    /**
     * Whether line breaks and indentation are written.
     */
    public void setPrintWhiteSpace(boolean printWhiteSpace)
    {
        _printWhiteSpace = printWhiteSpace;
    }

    /**
     * beginNode is called for every node but the Document itself.
     */
    public void write(Node node)
    {
        switch (node.getNodeType())
        {
            case Node.DOCUMENT_NODE:
                fOut.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                writeChildren(node);
                break;
            case Node.ELEMENT_NODE:
                fOut.write(beginNode(node));
                fOut.write("<" + node.getNodeName());
                NamedNodeMap attrs = node.getAttributes();
                for (int i = 0; i < attrs.getLength(); i++)
                {
                    fOut.write(" " + attrs.item(i).getNodeName() + "=\"");
                    boolean oldFormat = fCanonical;
                    fCanonical = true;
                    normalizeAndPrint(attrs.item(i).getNodeValue());
                    fCanonical = oldFormat;
                    fOut.write("\"");
                }
                if (!node.hasChildNodes())
                {
                    fOut.write("/>");
                    break;
                }
                fOut.write(">");
                incrementIndent();
                writeChildren(node);
                decrementIndent();
                fOut.write(endNode(node));
                fOut.write("</" + node.getNodeName() + ">");
                break;
            case Node.TEXT_NODE:
                fOut.write(beginNode(node));
                normalizeAndPrint(node.getNodeValue());
                break;
            case Node.CDATA_SECTION_NODE:
                fOut.write(beginNode(node));
                fOut.write("<![CDATA[" + node.getNodeValue() + "]]>");
                break;
            case Node.COMMENT_NODE:
                fOut.write(beginNode(node));
                fOut.write("<!--" + node.getNodeValue() + "-->");
                break;
            default:
                break;
        }
        fOut.flush();
    }

    private void writeChildren(Node node)
    {
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
        {
            write(child);
        }
    }

    /**
     * With whitespace printing, a new line before each element.
     */
    protected String beginNode(Node node)
    {
        return (_printWhiteSpace && node.getNodeType() == Node.ELEMENT_NODE) ? beginLine() : "";
    }

    /**
     * With whitespace printing, a new line before the end tag of an element that holds elements.
     */
    protected String endNode(Node node)
    {
        if (_printWhiteSpace)
        {
            for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
            {
                if (child.getNodeType() == Node.ELEMENT_NODE)
                    return beginLine();
            }
        }
        return "";
    }

    protected String beginLine()
    {
        return "\n" + "  ".repeat(fIndent);
    }

    protected void incrementIndent()
    {
        fIndent++;
    }

    protected void decrementIndent()
    {
        fIndent--;
    }

    /**
     * Writes the text with &amp;, &lt; and &gt; escaped; in canonical mode also quotes and line
     * breaks, as character references.
     */
    protected void normalizeAndPrint(String s)
    {
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c == '&')
                fOut.write("&amp;");
            else if (c == '<')
                fOut.write("&lt;");
            else if (c == '>')
                fOut.write("&gt;");
            else if (fCanonical && (c == '"' || c == '\r' || c == '\n'))
                fOut.write("&#" + (int) c + ";");
            else
                fOut.write(c);
        }
    }
}
