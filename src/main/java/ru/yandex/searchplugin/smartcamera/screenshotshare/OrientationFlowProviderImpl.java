/*
 * Turns the activity's configuration changes into orientation callbacks for Kotlin function
 * listeners. Each listener is wrapped in a Consumer that forwards Configuration.orientation. The
 * wrapper is kept in a map keyed by the listener, because the activity can only unregister the
 * exact Consumer it was given.
 */
package ru.yandex.searchplugin.smartcamera.screenshotshare;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.activity.ComponentActivity;
import androidx.core.util.Consumer;

import com.yandex.browser.YandexBrowserMainActivity;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrientationFlowProviderImpl {

    public final Activity activity;

    /** Each listener's configuration callback, so removeListener can unregister it. */
    private final Map<Function1<? super Integer, Unit>, Consumer<Configuration>> mListeners = new HashMap<>();

    public OrientationFlowProviderImpl(YandexBrowserMainActivity activity) {
        this.activity = activity;
    }

    /** The listener gets Configuration.orientation on each configuration change of the activity. */
    public final void addListener(Function1<? super Integer, Unit> listener) {
        // A new wrapper is made on every call, so it must be stored to be found again on removal.
        Consumer<Configuration> callback = configuration -> listener.invoke(configuration.orientation);
        mListeners.put(listener, callback);
        ((ComponentActivity) activity).addOnConfigurationChangedListener(callback);
    }

    public final void removeListener(Function1<? super Integer, Unit> listener) {
        Consumer<Configuration> callback = mListeners.remove(listener);
        // Null when the listener was never added or was already removed, so removal is a no-op.
        if (callback != null) {
            ((ComponentActivity) activity).removeOnConfigurationChangedListener(callback);
        }
    }
}
