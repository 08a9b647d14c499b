// Stand-in for the browser engine's ActivityState (its native library is not available).
package org.chromium.base;

public class ActivityState {
    public static int DESTROYED;

    public static int RESUMED;

    public static int STOPPED;
}
