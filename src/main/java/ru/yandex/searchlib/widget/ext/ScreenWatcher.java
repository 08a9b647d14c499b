/*
 * Keeps a list of screen-state listeners and passes each screen on or off change to every one of
 * them, using the application context. It prepares an intent filter for both screen actions and a
 * receiver bound to this watcher. It also holds a volatile flag and a lock that track whether that
 * receiver is registered.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class ScreenWatcher {

    public static final IntentFilter SCREEN_ON_OFF_INTENT_FILTER;

    static {
        SCREEN_ON_OFF_INTENT_FILTER = new IntentFilter();
        SCREEN_ON_OFF_INTENT_FILTER.addAction(Intent.ACTION_SCREEN_ON);
        SCREEN_ON_OFF_INTENT_FILTER.addAction(Intent.ACTION_SCREEN_OFF);
    }

    @NonNull
    public final List<ScreenWatcher$ScreenStateChangeListener> mScreenStateListeners = Collections.synchronizedList(new LinkedList<ScreenWatcher$ScreenStateChangeListener>());

    public final Object mRegistrationLock = new Object();
    public volatile boolean mIsRegistered;

    @NonNull
    public final ScreenOnOffReceiver mScreenOnOffReceiver = new ScreenOnOffReceiver(this);

    /**
     * A listener that throws is skipped, so the listeners after it in the list are still notified.
     */
    public void notifyScreenStateChanged(@NonNull Context context, boolean isScreenOn) {
        for (ScreenWatcher$ScreenStateChangeListener listener : mScreenStateListeners) {
            try {
                listener.onScreenStateChange(context.getApplicationContext(), isScreenOn);
            } catch (Exception ignored) {
            }
        }
    }
}
