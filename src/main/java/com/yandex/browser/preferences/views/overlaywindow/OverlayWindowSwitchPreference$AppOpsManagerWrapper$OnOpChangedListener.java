/*
 * App-ops listener that re-dispatches each op change on the UI thread to every observer registered
 * in its list.
 */
package com.yandex.browser.preferences.views.overlaywindow;

import android.app.AppOpsManager;

import com.yandex.pay.base.api.YPay;

import org.chromium.base.ObserverList;

public final class OverlayWindowSwitchPreference$AppOpsManagerWrapper$OnOpChangedListener
        implements AppOpsManager.OnOpChangedListener {
    /**
     * Observers must implement AppOpsManager.OnOpChangedListener, since each one is cast to it
     * during dispatch; any other type throws ClassCastException.
     */
    public final ObserverList mOnOpChangedListener = new ObserverList();

    @Override
    public final void onOpChanged(String op, String packageName) {
        // App-ops callbacks arrive off the UI thread; observers are notified on it.
        YPay.postOnUiThread(() -> {
            for (Object observer : mOnOpChangedListener) {
                ((AppOpsManager.OnOpChangedListener) observer).onOpChanged(op, packageName);
            }
        }, 7);
    }
}
