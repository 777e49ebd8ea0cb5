/*
 * Stand-in for the visualization spec library's units of length.
 */
package com.qualara.vis.specification;

public enum UnitType {
    PX
}
