/*
 * Forwards app-ops change callbacks to an overlay window switch preference, which redraws itself
 * through updateUI; the op name and package are ignored.
 */
package com.yandex.browser.preferences.views.overlaywindow;

import android.app.AppOpsManager;

public final class OpChangedForwarder implements AppOpsManager.OnOpChangedListener {
    public final OverlayWindowSwitchPreference preference;

    public OpChangedForwarder(OverlayWindowSwitchPreference overlayWindowSwitchPreference) {
        this.preference = overlayWindowSwitchPreference;
    }

    @Override
    public final void onOpChanged(String op, String packageName) {
        this.preference.updateUI();
    }
}
