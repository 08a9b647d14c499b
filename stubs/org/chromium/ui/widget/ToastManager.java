// Stand-in for the browser engine's ToastManager: toasts queued by priority and shown one at a time (its native library is not available).
package org.chromium.ui.widget;

import android.os.Handler;
import android.os.Looper;

import java.util.Comparator;
import java.util.PriorityQueue;

public class ToastManager {
    /** Told when a queued toast is shown. */
    public interface ToastEvent {
        void onShow(Toast toast);
    }

    /** Waiting toasts, lowest mPriority first. */
    public final PriorityQueue<Toast> mToastQueue = new PriorityQueue<>(Comparator.comparingInt(toast -> toast.mPriority));
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final ToastEvent mToastEvent;
    /** The toast on screen, or null. */
    public Toast mCurrentToast;

    public ToastManager(ToastEvent toastEvent) {
        mToastEvent = toastEvent;
    }
}
