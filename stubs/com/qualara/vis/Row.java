/*
 * Stand-in for the visualization library's data row: one row of an imaging-engine data source.
 */
package com.qualara.vis;

import com.qualara.vizimager.VizDataSource;

public class Row {

    private final VizDataSource mSource;
    private final int mIndex;

    public Row(VizDataSource source, int index) {
        mSource = source;
        mIndex = index;
    }

    /**
     * The cell through the source's asString; null when it is empty.
     */
    public String getString(String name) {
        return mSource.asString(mSource.getDoubleValue(name, mIndex));
    }
}
