/*
 * Stand-in for the imaging engine's data source, which can't be had: named columns of doubles
 * over a fixed row count, with only the members that the chart editor calls.
 */
package com.qualara.vizimager;

import com.qualara.vis.Row;

import java.math.BigDecimal;
import java.nio.DoubleBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VizDataSource {

    private final String mID;
    private final int mRowCount;
    private final Map<String, double[]> mColumns = new LinkedHashMap<String, double[]>();

    public VizDataSource(String id, int rowCount) {
        mID = id;
        mRowCount = rowCount;
    }

    public String getID() {
        return mID;
    }

    public int size() {
        return mRowCount;
    }

    public boolean hasSourceName(String name) {
        return mColumns.containsKey(name);
    }

    /**
     * Column names in the order the columns were made.
     */
    public String[] getSourceNames() {
        return mColumns.keySet().toArray(new String[0]);
    }

    /**
     * NaN where there is no value: an unknown column, a row outside the source or an empty cell.
     */
    public double getDoubleValue(String name, int row) {
        double[] column = mColumns.get(name);
        return (column == null || row < 0 || row >= mRowCount) ? Double.NaN : column[row];
    }

    /**
     * A missing column is made, empty, first. False when the row is outside the source.
     */
    public boolean setDoubleValue(String name, int row, double value) {
        double[] column = mColumns.computeIfAbsent(name, k -> emptyColumn());
        if (row < 0 || row >= mRowCount)
            return false;
        column[row] = value;
        return true;
    }

    /**
     * Each cell through asString; null for an unknown column.
     */
    public String[] getDoubleColumnAsString(String name) {
        double[] column = mColumns.get(name);
        if (column == null)
            return null;
        String[] values = new String[column.length];
        for (int i = 0; i < column.length; i++) {
            values[i] = asString(column[i]);
        }
        return values;
    }

    /**
     * Null for NaN; a whole number without a decimal part; else the shortest decimal text.
     */
    public String asString(double value) {
        if (Double.isNaN(value))
            return null;
        if (Double.isInfinite(value))
            return Double.toString(value);
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    public boolean removeColumn(String name) {
        return mColumns.remove(name) != null;
    }

    /**
     * Makes or replaces the column from the buffer's values, read from index 0 up to its limit;
     * rows past them stay empty.
     */
    public void setColumn(String name, DoubleBuffer values) {
        double[] column = emptyColumn();
        for (int i = 0; i < Math.min(mRowCount, values.limit()); i++) {
            column[i] = values.get(i);
        }
        mColumns.put(name, column);
    }

    /**
     * The rows with the given numbers, in order; null gives every row.
     */
    public Iterator<Row> iterator(int[] rows) {
        List<Row> list = new ArrayList<Row>();
        for (int i = 0; i < (rows == null ? mRowCount : rows.length); i++) {
            list.add(new Row(this, rows == null ? i : rows[i]));
        }
        return list.iterator();
    }

    /**
     * True when the row has at least one value.
     */
    public boolean rowHasData(Row row) {
        for (String name : mColumns.keySet()) {
            if (row.getString(name) != null)
                return true;
        }
        return false;
    }

    private double[] emptyColumn() {
        double[] column = new double[mRowCount];
        Arrays.fill(column, Double.NaN);
        return column;
    }
}
