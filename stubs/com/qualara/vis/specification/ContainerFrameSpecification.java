/*
 * Stand-in for the visualization spec library's frame: it holds locations and graphs. Adding a
 * location is recorded by the undo manager of the spec the frame belongs to.
 */
package com.qualara.vis.specification;

import com.qualara.vis.specification.layout.LocationSpecification;

import java.util.ArrayList;
import java.util.List;

public class ContainerFrameSpecification {

    /** The undo manager of the spec; null for a frame outside a spec. */
    SpecificationUndoManager mUndoManager = null;

    private final List<LocationSpecification> mLocations = new ArrayList<LocationSpecification>();
    private final List<GraphSpecification> mGraphs = new ArrayList<GraphSpecification>();

    /**
     * The locations in the order they were added.
     */
    public LocationSpecification[] getLocations() {
        return mLocations.toArray(new LocationSpecification[0]);
    }

    public void addLocation(LocationSpecification location) {
        int index = mLocations.size();
        location.setUndoManager(mUndoManager);
        mLocations.add(location);
        if (mUndoManager != null)
            mUndoManager.record(() -> mLocations.remove(index), () -> mLocations.add(index, location));
    }

    public void addGraph(GraphSpecification graph) {
        graph.mParent = this;
        mGraphs.add(graph);
    }

    public GraphSpecification[] getGraphs() {
        return mGraphs.toArray(new GraphSpecification[0]);
    }
}
