/*
 * Screen-lock observer that the picture-in-picture controller registers and removes; its lock
 * callback has an empty body.
 */
package com.yandex.browser.overlaywindow.pip;

import com.yandex.browser.utils.ScreenLockWatcher$ScreenStateObserver;

public final class YandexPictureInPictureController$PipScreenLockWatcher implements ScreenLockWatcher$ScreenStateObserver {
    @Override
    public void onScreenLocked() {
    }
}
