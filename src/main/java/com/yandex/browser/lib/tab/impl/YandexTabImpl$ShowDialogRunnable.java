package com.yandex.browser.lib.tab.impl;

import com.yandex.browser.popup.PopupWindow;

/**
 * Shows the keyguard dialog's popup at the centre, posted once the popup is configured. Moved, body
 * unchanged, out of com.yandex.browser.popup.ResetTaskRunnable (kind 3).
 */
final class YandexTabImpl$ShowDialogRunnable implements Runnable {
    private final YandexTabImpl target;

    YandexTabImpl$ShowDialogRunnable(YandexTabImpl target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((PopupWindow) target.lifecycle).showAtCenter();
    }
}
