package com.yandex.attachments.chooser;

import android.util.SparseArray;

/**
 * Registry shared between controllers. A controller registers its callback here when it is
 * constructed.
 */
public final class ActivityDelegate {

    // Callbacks keyed by activity request code.
    public final SparseArray<Object> mStartActivityForResultCallbacks = new SparseArray<>();
}
