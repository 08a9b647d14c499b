// Stand-in for the browser engine's AttributionOsLevelManager (its native library is not available).
package org.chromium.content.browser;

public class AttributionOsLevelManager {
    public static void onMeasurementStateReturned(Integer p0, int p1) {
    }
}
