/*
 * Stand-in for the visualization spec library's graph: it knows the frame that holds it.
 */
package com.qualara.vis.specification;

public class GraphSpecification {

    ContainerFrameSpecification mParent = null;

    public ContainerFrameSpecification getParent() {
        return mParent;
    }
}
