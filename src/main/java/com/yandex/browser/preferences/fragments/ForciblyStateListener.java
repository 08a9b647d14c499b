/*
 * Observer added to the forcibly-state observers of PowerSavingModeController. It points back to
 * the hint controller that created it.
 */
package com.yandex.browser.preferences.fragments;

import com.yandex.iot.qr.ui.QrActivityModule;

public final class ForciblyStateListener {
    public final QrActivityModule controller;

    public ForciblyStateListener(QrActivityModule controller) {
        this.controller = controller;
    }
}
