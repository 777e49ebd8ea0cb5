package com.qualara.charteditor;

import com.qualara.charteditor.datamodel.ChartOuterFrameCoordsEdit;
import com.qualara.charteditor.util.TrinityUtil;
import com.qualara.vis.Visualization;
import com.qualara.vis.specification.ContainerFrameSpecification;
import com.qualara.vis.specification.Length;
import com.qualara.vis.specification.UnitType;
import com.qualara.vis.specification.layout.LocationPartType;
import com.qualara.vis.specification.layout.LocationSpecification;

/**
 * The chart editor over one visualization.
 */
public class MyEditor {

    /**
     * Turns on tracing of caught exceptions.
     */
    public static boolean debug = false;

    private EditorInfo mEditorInfo;

    public MyEditor(Visualization visualization) {
        mEditorInfo = new EditorInfo(this, visualization);
    }

    public EditorInfo getEditorInfo() {
        return mEditorInfo;
    }

    /**
     * Writes the size, in px, into the RIGHT and BOTTOM fixed locations of the frame that holds
     * the selected graph. With addUndo the change is recorded as a ChartOuterFrameCoordsEdit,
     * which applies it.
     */
    public void setOuterFrameSize(int width, int height, boolean addUndo) {
        if (addUndo) {
            new ChartOuterFrameCoordsEdit(mEditorInfo, width, height);
            return;
        }
        ContainerFrameSpecification frame = TrinityUtil.getSelectedGraphSpec(mEditorInfo).getParent();
        for (LocationSpecification loc : frame.getLocations()) {
            if (LocationPartType.RIGHT == loc.getPart())
                loc.setFixedValue(new Length(width, UnitType.PX));
            else if (LocationPartType.BOTTOM == loc.getPart())
                loc.setFixedValue(new Length(height, UnitType.PX));
        }
    }
}
