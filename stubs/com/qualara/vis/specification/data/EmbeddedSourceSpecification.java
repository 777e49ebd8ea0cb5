/*
 * Stand-in for the visualization spec library's embedded data: named columns held in the spec,
 * each entry of the data one column (an Object[] of Strings).
 */
package com.qualara.vis.specification.data;

public class EmbeddedSourceSpecification {

    private final String[] mNames;
    private final Object[] mData;

    public EmbeddedSourceSpecification(String[] names, Object[] data) {
        mNames = names;
        mData = data;
    }

    public String[] getNames() {
        return mNames;
    }

    public Object[] getData() {
        return mData;
    }
}
