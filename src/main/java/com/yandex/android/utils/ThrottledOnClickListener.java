/*
 * Wraps a View.OnClickListener and forwards a click only when at least 1000 ms of elapsed realtime
 * have passed since the last forwarded one.
 */
package com.yandex.android.utils;

import android.os.SystemClock;
import android.view.View;

public final class ThrottledOnClickListener implements View.OnClickListener {
    public final View.OnClickListener original;
    public long mLastClickTime;
    public final int classId;


    public ThrottledOnClickListener(View.OnClickListener original) {
        classId = 0;
        this.original = original;
        mLastClickTime = 0L;
    }

    // The merged build's second constructor (class id 1, taking a HeaderView$$ExternalSyntheticLambda2
    // that exists in no file) is cut: no file creates it.

    @Override
    public final void onClick(View view) {
        switch (classId) {
            case 0:
                // The first click always passes because mLastClickTime starts at 0. After a
                // forwarded click at 5000, a click at 5800 gives 800 and is dropped, and one at
                // 6000 gives 1000 and passes; dropped clicks leave mLastClickTime unchanged.
                if (mLastClickTime == 0L || SystemClock.elapsedRealtime() - mLastClickTime >= 1000L) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    original.onClick(view);
                }
                break;
            default: {
                final long currentElapsedTime = SystemClock.elapsedRealtime();
                final long timeAfterLastClick = currentElapsedTime - mLastClickTime;
                if (timeAfterLastClick < 0 || timeAfterLastClick > 1000) {
                    mLastClickTime = currentElapsedTime;
                    this.original.onClick(view);
                }
            }
        }

    }
}
