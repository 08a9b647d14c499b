package com.yandex.browser.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The screen on/off receiver of a ScreenLockWatcher: screen off reports the screen locked, screen
 * on reports it unlocked.
 */
public final class ScreenLockReceiver extends BroadcastReceiver {
    public final ScreenLockWatcher watcher;

    public ScreenLockReceiver(ScreenLockWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ScreenLockWatcher.notifyScreenLockChange(watcher, "android.intent.action.SCREEN_OFF".equals(intent.getAction()));
    }
}
