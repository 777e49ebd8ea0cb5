/*
 * Stand-in for the visualization spec library's edges of a frame.
 */
package com.qualara.vis.specification.layout;

public enum LocationPartType {
    RIGHT, BOTTOM
}
