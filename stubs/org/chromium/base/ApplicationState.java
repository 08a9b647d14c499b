// Stand-in for the browser engine's ApplicationState (its native library is not available).
package org.chromium.base;

public class ApplicationState {
    public static final int HAS_RUNNING_ACTIVITIES = 1;
    public static final int HAS_PAUSED_ACTIVITIES = 2;
    public static final int HAS_STOPPED_ACTIVITIES = 3;
    public static final int HAS_DESTROYED_ACTIVITIES = 4;
}
