// Stand-in for the browser engine's ActivityState (its native library is not available).
package org.chromium.base;

public class ActivityState {
    public static final int CREATED = 1;

    public static final int STARTED = 2;

    public static final int RESUMED = 3;

    public static final int PAUSED = 4;

    public static final int STOPPED = 5;

    public static final int DESTROYED = 6;
}
