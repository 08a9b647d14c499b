/*
 * Registers itself for activity destruction in the constructor and drops every showToast call once
 * onActivityDestroy has cleared mActivityAlive.
 */
package com.yandex.browser.ui;

import android.app.Activity;

import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

/**
 * Stops showing toasts after Activity "onDestroy"
 */
public final class Toaster extends AppToaster implements ActivityDestroy {

    /**
     * Starts true and is never set back, so once the activity is destroyed this instance stays
     * silent for good.
     */
    public boolean mActivityAlive = true;

    public Toaster(final Activity hostActivity, final ActivityCallbackDispatcher activityCallbackDispatcher) {
        super(hostActivity);
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public void onActivityDestroy() {
        mActivityAlive = false;
    }

    @Override
    public void showToast(final int showLength, final CharSequence text) {
        if (!mActivityAlive) {
            return;
        }
        super.showToast(showLength, text);
    }
}
