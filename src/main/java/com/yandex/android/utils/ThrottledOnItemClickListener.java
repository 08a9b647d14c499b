/*
 * Forwards item clicks to the wrapped AdapterView.OnItemClickListener, dropping any that arrive
 * less than 1000 ms of elapsed realtime after the last forwarded one.
 */
package com.yandex.android.utils;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

public final class ThrottledOnItemClickListener implements AdapterView.OnItemClickListener {
    public final AdapterView.OnItemClickListener original;
    public long mLastClickTime;

    public ThrottledOnItemClickListener(AdapterView.OnItemClickListener original) {
        this.original = original;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Using ElapsedTime to not affect on last click time if time changes on a device
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        // Only forwarded clicks reach this line, so dropped clicks never refresh mLastClickTime; a
        // gap of exactly 1000 ms passes.
        mLastClickTime = SystemClock.elapsedRealtime();
        this.original.onItemClick(parent, view, position, id);
    }
}
