/*
 * Caches the Choreographer of whichever thread first initializes this class.
 */
package com.yandex.pulse.mvi.longtasks;

import android.view.Choreographer;

public abstract class ChoreographerLongTaskMonitor$LazyChoreographer {
    public static final Choreographer sInstance = Choreographer.getInstance();
}
