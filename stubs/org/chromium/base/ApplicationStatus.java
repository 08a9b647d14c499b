// Stand-in for the browser engine's ApplicationStatus (its native library is not available).
package org.chromium.base;

public class ApplicationStatus implements org.chromium.base.ApplicationStatusMembers {
    public static android.app.Activity sActivity;

    public static org.chromium.base.ObserverList sApplicationStateListeners;

    public static Object getLastTrackedFocusedActivity() {
        return null;
    }

    public static java.util.List<android.app.Activity> getRunningActivities() {
        return null;
    }

    public static boolean getStateForActivity(Object p0) {
        return false;
    }

    public static int getStateForApplication() {
        return 0;
    }

    public static boolean hasVisibleActivities() {
        return false;
    }

    public static void initialize(android.app.Application p0) {
    }

    public static boolean isInitialized() {
        return false;
    }

    public static Object registerApplicationStateListener(Object p0) {
        return null;
    }

    public static Object registerStateListenerForActivity(Object p0, Object p1) {
        return null;
    }

    public static Object registerStateListenerForAllActivities(Object p0) {
        return null;
    }

    public static void unregisterActivityStateListener(Object p0) {
    }
}
