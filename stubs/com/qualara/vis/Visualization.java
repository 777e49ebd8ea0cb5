/*
 * Stand-in for the visualization library's renderer, which is not rebuilt: it holds the chart's
 * specification and draws nothing.
 */
package com.qualara.vis;

import com.qualara.vis.specification.VisualizationSpecification;

public class Visualization {

    private VisualizationSpecification mSpecification;

    public Visualization(VisualizationSpecification specification) {
        mSpecification = specification;
    }

    public VisualizationSpecification getSpecification() {
        return mSpecification;
    }

    public void setSpecification(VisualizationSpecification specification) {
        mSpecification = specification;
    }
}
