// Stand-in for the browser engine's ApplicationStatus.ApplicationStateListener (its native library is not available).
package org.chromium.base;

public interface ApplicationStatus$ApplicationStateListener {
    public default Object getMLauncherHandler() {
        return null;
    }

    public void onApplicationStateChange(int p0);
}
