package com.qualara.charteditor.util;

/**
 * Traces caught exceptions when the editor runs in debug mode.
 */
public class CETracer {

    public static void printStackTrace(Exception e, boolean debug) {
        if (debug)
            e.printStackTrace();
    }
}
