// Stand-in for the browser engine's PropertyModel (its native library is not available).
package org.chromium.ui.modelutil;

public class PropertyModel {
    public int get(Object p0) {
        return 0;
    }

    public void set(Object p0, android.graphics.Rect p1) {
    }

    public void set(org.chromium.ui.modelutil.PropertyModel$WritableIntPropertyKey p0, int p1) {
    }
}
