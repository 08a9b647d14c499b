// Stand-in for the browser engine's CachedFlagsSafeMode: how cached flags are read after crashes at start-up (its native library is not available).
package org.chromium.components.cached_flags;

import java.util.concurrent.atomic.AtomicInteger;

public class CachedFlagsSafeMode {
    public static final CachedFlagsSafeMode sInstance = new CachedFlagsSafeMode();

    /** 0 until decided; 2 reads the saved safe values, 3 and 4 the defaults (as its readers do). */
    public final AtomicInteger mBehavior = new AtomicInteger();
}
