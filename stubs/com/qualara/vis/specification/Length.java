/*
 * Stand-in for the visualization spec library's length: a value in a unit.
 */
package com.qualara.vis.specification;

public class Length {

    private final double mValue;
    private final UnitType mUnit;

    public Length(double value, UnitType unit) {
        mValue = value;
        mUnit = unit;
    }

    public double getValue() {
        return mValue;
    }
}
