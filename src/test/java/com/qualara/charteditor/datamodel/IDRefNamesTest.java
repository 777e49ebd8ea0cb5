/*
 * Pins the derived id constants to the prefixes they are built from, so changing a prefix is
 * expected to change each id built on it.
 */
package com.qualara.charteditor.datamodel;

import static org.junit.Assert.*;

import org.junit.Test;

public class IDRefNamesTest {

    @Test
    public void derivedIdsFollowTheirPrefixes() {
        assertEquals("legend_legend_bin_1", IDRefNames.kLegendForBinId);
        assertEquals(IDRefNames.kLegendLabelIdPrefix + "bin_1", IDRefNames.kLegendLabelForBinId);
        assertEquals(IDRefNames.kElementExceptionsID + "_cycle1", IDRefNames.kElementExceptionsCycleID);
        assertEquals(IDRefNames.kStyleCycleDefault, IDRefNames.kStyleCycleDefaultId);
        assertEquals(IDRefNames.kInternalVarPrefix + "aggregate", IDRefNames.kInternalAggregate);
        assertEquals(IDRefNames.kExternalVarPrefix + "datasource", IDRefNames.kExternalDatasource);
    }
}
