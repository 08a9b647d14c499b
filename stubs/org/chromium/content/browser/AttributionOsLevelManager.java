// Stand-in for the browser engine's AttributionOsLevelManager (its native library is not available).
package org.chromium.content.browser;

public class AttributionOsLevelManager {
    public static Object _$$Nest$smconvertToOperationResult(Throwable p0) {
        return null;
    }

    public static void onMeasurementStateReturned(Integer p0, int p1) {
    }

    public static void onMeasurementStateReturned(int p0, Object p1) {
    }
}
