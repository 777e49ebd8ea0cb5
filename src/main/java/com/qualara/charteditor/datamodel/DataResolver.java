/*
 * Base for the editor's data access: instance methods look up VizDataSource objects held by a
 * VizDataProcessor, either by source id or by a column name a source contains, and read or write
 * cells as doubles converted from and to strings. Static helpers work on an
 * EmbeddedSourceSpecification instead, whose data is an array of columns matched by position to
 * its names. Subclasses provide size().
 */
package com.qualara.charteditor.datamodel;

import com.qualara.charteditor.EditorInfo;
import com.qualara.vis.specification.data.EmbeddedSourceSpecification;
import com.qualara.vizimager.VizDataProcessor;
import com.qualara.vizimager.VizDataSource;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public abstract class DataResolver {

    protected VizDataProcessor mDataProcessor;
    
    public DataResolver()
    {
        mDataProcessor = new VizDataProcessor();
    }
    
    public DataResolver(VizDataProcessor dataProcessor)
    {
        mDataProcessor = dataProcessor;
    }
    
    public void setDataProcessor(VizDataProcessor dataProcessor)
    {
        mDataProcessor = dataProcessor;
    }
    
    public VizDataProcessor getDataProcessor()
    {
        return mDataProcessor;
    }

    public void add(VizDataSource source)
    {
        mDataProcessor.addSource(source);
    }
        
    public Collection<VizDataSource> getSources() {
        // Returns null when no processor is set; the lookups below iterate the result directly.
        return (null == mDataProcessor) ? null : mDataProcessor.getSources();
    }

    public abstract int size();
    
    public VizDataSource getSourceByID(String sourceID) {
        Collection<VizDataSource> sources = getSources();
        Iterator<VizDataSource> iter = sources.iterator();
        VizDataSource temp;
        
        while (iter.hasNext()) {
            temp = iter.next();
            if (temp.getID().equals(sourceID)) {
                return temp;
            }
        }
        return null;
    }

    /**
     * Returns the first source, in the processor's collection order, that contains the named
     * column.
     */
    public VizDataSource getSource(String sourceName) {
	Collection<VizDataSource> sources = getSources();
	Iterator<VizDataSource> iter = sources.iterator();
	VizDataSource temp;

	while (iter.hasNext()) 
	{
	    temp = iter.next();
	    if (temp.hasSourceName(sourceName))
		return temp;
	}
	return null;
    }
    
    public void releaseAllData() {
        mDataProcessor.releaseAllData();
    }

    
    public String getValue(String sourceName, int rowIndex) {
	String ret = null;
	VizDataSource source = getSource(sourceName);
	if (source != null) 
	{
	    // The cell is read as a double and formatted back to text by the source's asString.
	    ret = source.asString(source.getDoubleValue(sourceName, rowIndex));
	}
	return ret;
    }
    
    public boolean setDataValueInSrc(String sourceID, String sourceName, int rowIndex, String newValue) 
    {
	boolean ret = false;
	VizDataSource source = getSourceByID(sourceID);
	// A null value is stored as NaN; any other text must parse as a double, or
	// NumberFormatException reaches the caller before anything is written.
	double newValDouble = Double.NaN;
	if (newValue != null) {
            newValDouble = Double.parseDouble(newValue);
	}
        if (source != null) {
        ret = source.setDoubleValue(sourceName, rowIndex, newValDouble);
        } 
        else if (this.getSources().size() > 0) {
        VizDataSource temp = this.getSources().iterator().next();
        temp.setDoubleValue(sourceName, rowIndex, newValDouble);
        ret = true;
        }
        
	return ret;
    }

    
    public boolean hasSourceName(String sourceName) {
        return getSource(sourceName) != null;
    }

    public String[] getColumn(String sourceName) {
        
    	String[] temp = null;
    	VizDataSource source = getSource(sourceName);
    	if (source != null) 
    	{
		temp = source.getDoubleColumnAsString(sourceName);
	}
        return temp;
    }
    
    public boolean removeColumn(String sourceName)
    {
	boolean ret = false;
	VizDataSource source = getSource(sourceName);
	if (source != null)
	{
	    ret = source.removeColumn(sourceName);
	}
	return ret;
    }
    
    public void setValuesAtRows(String sourceName, int[] rowIndex, String newValue) 
    {
	VizDataSource source = getSource(sourceName);
	if (source != null) {
	    // Parsed once and written to every listed row; nothing happens if no source holds the
	    // column.
	    double newValDouble = Double.parseDouble(newValue);
	    for (int i = 0; i < rowIndex.length; i++) {
		source.setDoubleValue(sourceName, rowIndex[i], newValDouble);
	    }
	}
    }
    
    /**
     * Rows are matched by walking the whole column and checking each index against the list, so
     * indexes outside the column are ignored; with row {1, 3} on a 3-cell column only cell 1 is
     * set. The string itself is stored, not a number.
     */
    public static void setDataValuesAtRows(EmbeddedSourceSpecification embeddedSpec, String columnName, int[] row, String newValue){
        
        //Get column value using columnName
        int colNum = getColumnBySourceName(embeddedSpec, columnName);
        
        // Despite the variable name, getData() holds one array per column, indexed by the position
        // from getColumnBySourceName.
        Object[] theRow = embeddedSpec.getData();
        
        // more error checking here if specs aren't trustworthy.
        if (( colNum > -1 ) && ( theRow[colNum] instanceof Object[] )) {
            Object[] col = (Object[])theRow[colNum];
            
            for (int i=0; i < col.length; i++) {
                boolean isMatch = false;
                for (int r : row) {
                    if (i == r) {
                        
                        isMatch = true;
                        break;
                    }
                }
                if (isMatch) col[i] = newValue;
            }
        }   
    }
    
    public static String getDataValue(EmbeddedSourceSpecification embeddedSpec, String columnName, int row)
    {
        String value = null;
        Object[] theRow = embeddedSpec.getData();

        int colNum = getColumnBySourceName(embeddedSpec, columnName);
        
        if (( colNum > -1 ) && ( theRow[colNum] instanceof Object[] )) {
            Object[] col = (Object[])theRow[colNum];        
        
            // Only rows below the column length are read; other rows give null, as do an unknown
            // column and a column that is not an array.
            if (null != col && row < col.length)
                value = col[row].toString(); // Lose format info here?
        }
        
        return value;
    }
    
    public static void setDataValue(EmbeddedSourceSpecification embeddedSpec, String columnName, int row, String newValue, EditorInfo info)
    {
        Object[] theRow = embeddedSpec.getData();
        
        int colNum = getColumnBySourceName(embeddedSpec, columnName);
        if (( colNum > -1 ) && ( theRow[colNum] instanceof Object[] )) {
            Object[] col = (Object[])theRow[colNum];

            if (null != col && row < col.length)
            {
                // The change is handed to a new DataValueEdit with the column array, row and
                // value; nothing is built when the row is past the end.
                new DataValueEdit(info, col, row, newValue);
            }
        }
    }
    
    
    /**
     * Finds the number (position) in the model of the column provided
     */
    public static int getColumnBySourceName(EmbeddedSourceSpecification embeddedSpec, String columnName){
    
        // The first exact match wins; -1 means no column has that name.
        int colNum = -1;
        
        String names[] = embeddedSpec.getNames();
        for (int i=0; i<names.length; i++) {
            if (names[i].equals(columnName)) {
                colNum = i;
                break;
            }
        }
        return colNum;
    }
    

    public static int getRowCount(EmbeddedSourceSpecification embeddedSpec){
        int rowCount = 0;
        Object[] data = embeddedSpec.getData();
        // The row count comes from the first column only, and is 0 when there are no columns or
        // the first is not an array.
        if ((data.length > 0) && (data[0] instanceof Object[])) {
            rowCount = ((Object[])data[0]).length;
        }
        return rowCount;
    }

    public static String[] getColumn(EmbeddedSourceSpecification embeddedSpec, String columnName){

        Vector<Object> values = new Vector<Object>();
        Object[] data = embeddedSpec.getData();
        int colNum = getColumnBySourceName(embeddedSpec, columnName);
        
        if (( colNum > -1 ) && ( data[colNum] instanceof Object[] )) {
            Object[] column = (Object[])data[colNum];
            // Cells are copied and then turned into strings with toString; an unknown column gives
            // an empty array, not null.
            for (int thisEntry=0; (null != column) && thisEntry < column.length; thisEntry++) {
                values.add(column[thisEntry]);
            }
        }
        
        String[] stringValues = new String[values.size()];
        for (int c=0; c<values.size(); c++) {
            stringValues[c] = values.get(c).toString();
        }
        return stringValues;
    }
    
    public int readDataSources(ByteBuffer buffer)
    {
        // Both transfers delegate wholly to the processor.
        return mDataProcessor.readDataSources(buffer);
    }
    
    public ByteBuffer writeDataSources()
    {
        return mDataProcessor.writeDataSources();
    }
}
