/*
 * Stand-in for the visualization spec library's chart specification: the chart's outermost frame,
 * with the undo manager that records the changes made to it.
 */
package com.qualara.vis.specification;

public class VisualizationSpecification extends ContainerFrameSpecification {

    public VisualizationSpecification() {
        mUndoManager = new SpecificationUndoManager();
    }

    public SpecificationUndoManager getUndoManager() {
        return mUndoManager;
    }
}
