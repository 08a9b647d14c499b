/*
 * Caches a native check for moving input to Viz and can request JVM garbage collection.
 */
package org.chromium.components.input;

import J.N;

public final class InputUtils {
    public static Boolean sIsTransferInputToVizSupported;

    public static boolean isTransferInputToVizSupported() {
        // Null means not yet asked, so the native call runs once.
        if (sIsTransferInputToVizSupported == null) {
            sIsTransferInputToVizSupported = N.MsNyAbPg();
        }
        return sIsTransferInputToVizSupported.booleanValue();
    }

    public static void runGarbageCollection() {
        System.gc();
    }
}
