package com.qualara.charteditor.datamodel;

import com.qualara.charteditor.EditorInfo;
import com.qualara.vizimager.VizDataSource;

import java.nio.DoubleBuffer;
import java.util.Vector;

public class DataResolverEx extends DataResolver {
	
	public DataResolverEx(EditorInfo info) {
		super();
		mEditorInfo = info;
	}
	
	public EditorInfo getEditorInfo() {
		return mEditorInfo;
	}
	
	public void setupDateVariables() {
		mDataProcessor.setupDateVariables(mEditorInfo.getVisualizationSpecification());
	}

	/**
	 * Row count is the longest source's size; zero when there are no sources.
	 */
	public int size() {
		int s = 0;
		for (VizDataSource ds : getSources()) {
			s = Math.max(ds.size(), s);
		}
		return s;
	}
	public void setColumn(String domainId, String role, DoubleBuffer values) {
		VizDataSource ds = getSourceByID(domainId);
		if (ds == null) {
			// A missing source gets the domain id as its ID and the buffer's capacity as its row
			// count, whatever the buffer's position or limit.
			ds = mDataProcessor.createDataSource(domainId, values.capacity());
		}
		ds.setColumn(role, values);
	}
	/**
	 * Get a list of case numbers for data cases that match a given value. If
	 * the value is null get a list of all cases
	 */
	public int[] getCases(String columnName, String valueFilter) {
		String[] values = null;
		Vector<Integer> validItems = new Vector<Integer>();
		values = getColumn(columnName);
		for (int i = 0; values != null && i < values.length; i++) {
			// Null cells match only a null filter; a null column yields an empty array. Indices
			// come out ascending.
			if ( (values[i] != null && values[i].equals(valueFilter)) || (valueFilter == null) ) {
				validItems.add(Integer.valueOf(i));
			}
		}
		int[] out = new int[validItems.size()];
		for (int i = 0; i < validItems.size(); i++) {
			out[i] = validItems.get(i);
		}
		return out;
	}

	protected EditorInfo mEditorInfo = null;

}
