package com.qualara.charteditor.util;

import com.qualara.charteditor.EditorInfo;
import com.qualara.vis.specification.GraphSpecification;

public class TrinityUtil {

    /**
     * The selected graph: the first graph that the editor's spec holds, as the library has no
     * other selection. Null when the spec holds no graph.
     */
    public static GraphSpecification getSelectedGraphSpec(EditorInfo info) {
        GraphSpecification[] graphs = info.getVisualizationSpecification().getGraphs();
        return (graphs.length > 0) ? graphs[0] : null;
    }
}
