/*
 * Stand-in for the imaging engine's data processor, which can't be had: it holds the data sources
 * of one chart and saves them to a buffer and back. The engine's date handling belongs to its
 * renderer, which is not rebuilt here.
 */
package com.qualara.vizimager;

import com.qualara.vis.specification.VisualizationSpecification;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.util.ArrayList;
import java.util.List;

public class VizDataProcessor {

    private final List<VizDataSource> mSources = new ArrayList<VizDataSource>();

    public void addSource(VizDataSource source) {
        mSources.add(source);
    }

    /**
     * The sources in the order they were added.
     */
    public List<VizDataSource> getSources() {
        return mSources;
    }

    /**
     * A new empty source with the given ID, added to this processor.
     */
    public VizDataSource createDataSource(String id, int rowCount) {
        VizDataSource source = new VizDataSource(id, rowCount);
        addSource(source);
        return source;
    }

    public void releaseAllData() {
        mSources.clear();
    }

    /**
     * Stand-in: setting up date variables is the renderer's work, and the renderer is not rebuilt,
     * so nothing is done here.
     */
    public void setupDateVariables(VisualizationSpecification spec) {
    }

    /**
     * A buffer, ready to read, holding every source's ID, row count, column names and values.
     */
    public ByteBuffer writeDataSources() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(mSources.size());
            for (VizDataSource source : mSources) {
                String[] names = source.getSourceNames();
                out.writeUTF(source.getID());
                out.writeInt(source.size());
                out.writeInt(names.length);
                for (String name : names) {
                    out.writeUTF(name);
                    for (int row = 0; row < source.size(); row++) {
                        out.writeDouble(source.getDoubleValue(name, row));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    /**
     * Adds the sources that a buffer from writeDataSources holds; a source whose ID is already
     * held is replaced. Returns how many sources were read.
     */
    public int readDataSources(ByteBuffer buffer) {
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                VizDataSource source = new VizDataSource(in.readUTF(), in.readInt());
                int columns = in.readInt();
                for (int c = 0; c < columns; c++) {
                    String name = in.readUTF();
                    double[] values = new double[source.size()];
                    for (int row = 0; row < values.length; row++) {
                        values[row] = in.readDouble();
                    }
                    source.setColumn(name, DoubleBuffer.wrap(values));
                }
                int index = indexOf(source.getID());
                if (index >= 0)
                    mSources.set(index, source);
                else
                    addSource(source);
            }
            return count;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private int indexOf(String id) {
        for (int i = 0; i < mSources.size(); i++) {
            if (mSources.get(i).getID().equals(id))
                return i;
        }
        return -1;
    }
}
