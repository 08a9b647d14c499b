// Stand-in for the browser engine's ApplicationStatus.ActivityStateListener (its native library is not available).
package org.chromium.base;

public interface ApplicationStatus$ActivityStateListener {
    public default void onActivityStateChange(android.app.Activity p0, int p1) {
    }

    public default void syncStateChanged() {
    }
}
