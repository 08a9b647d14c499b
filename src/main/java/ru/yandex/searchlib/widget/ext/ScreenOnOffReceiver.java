package ru.yandex.searchlib.widget.ext;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands each screen on/off broadcast to its ScreenWatcher, which fans it out to the listeners.
 */
public final class ScreenOnOffReceiver extends BroadcastReceiver {
    public final ScreenWatcher mScreenWatcher;

    public ScreenOnOffReceiver(ScreenWatcher screenWatcher) {
        mScreenWatcher = screenWatcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mScreenWatcher.notifyScreenStateChanged(context, Intent.ACTION_SCREEN_ON.equals(intent.getAction()));
    }
}
