/*
 * One ActivityCreate implementation whose constructors fill three untyped fields differently;
 * onActivityCreate casts them back according to variant. Variant 0 registers fragment lifecycle
 * callbacks and variant 1 a local broadcast receiver plus a dispatcher listener. Variant 2
 * attaches a pre-draw listener built in its constructor, and any other value adds a ConfigSaver
 * listener. Constructor arguments must match the variant, since a mismatch throws
 * ClassCastException only when the activity is created.
 */
package com.yandex.app.lib.preferences;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.internal.BoltsMeasurementEventListener;
import com.google.mlkit.vision.barcode.internal.zza;
import com.yandex.browser.NativeUITasksController$$ExternalSyntheticLambda0;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.firstscreen.FirstScreenCallbacks;
import com.yandex.browser.histogram.intentstart.IntentStartHistogramsWrapper;
import com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher;
import com.yandex.browser.speech.alice.AliceFirstFrameListener;
import com.yandex.browser.ui.rootlayout.WindowHelper;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.dialog.AliceActivity$1;
import ru.yandex.searchplugin.modernsettings.accessibility.AccessibilityLogOutNotifierListener;
import ru.yandex.searchplugin.settings.config.ConfigSaver;

/**
 * Runs activity-create work selected by {@link #variant}: settings toolbar content,
 * download completion listening, first frame pre-draw listening or config saver listening.
 * */

public final class SettingsToolbarController implements ActivityCreate {

    /**
     * The first constructor fixes 0 and the third fixes 2; only the second takes any value, so it
     * is the one that yields 1 or the default branch.
     */
    public final int variant;
    public final Object activity;
    public final Object updater;
    /**
     * Holds the settings title string for variant 0, the listener host from the second
     * constructor, or the pre-draw listener for variant 2.
     */
    public final Object defaultTitle;

    public SettingsToolbarController(AppCompatActivity activity, zza updater) {
        variant = 0;
        this.activity = activity;
        this.updater = updater;
        // The title is resolved once here, so it keeps the language in effect at construction.
        defaultTitle = activity.getString(R.string.bro_settings);
    }

    public SettingsToolbarController(Activity activity, Lazy updater, Object listenerHost, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.updater = updater;
        defaultTitle = listenerHost;
    }

    public SettingsToolbarController(IntentStartHistogramsWrapper activity, WindowHelper updater,
            FrameDrawTimeDispatcher dispatcher) {
        variant = 2;
        defaultTitle = new AliceActivity$1(this, 5);
        this.activity = activity;
        this.updater = updater;
        // All fields are already assigned when this object is handed to the first-frame listener.
        dispatcher.addStickyFirstFramePostPreDrawListener(new AliceFirstFrameListener(this,
                0));
    }

    @Override
    public final void onActivityCreate(@Nullable Intent intent, @Nullable Bundle savedInstanceState) {
        switch (variant) {
            case 0:
                ((AppCompatActivity) activity).getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(new FirstScreenCallbacks(this, 1), false);
                return;
            case 1:
                {
                    BoltsMeasurementEventListener listener = new BoltsMeasurementEventListener(this, 11);
                    // The receiver only gets this action when it is sent through
                    // LocalBroadcastManager in the same process; the same receiver object is then
                    // passed to the listener added to the dispatcher.
                    LocalBroadcastManager.getInstance((Activity) activity)
                            .registerReceiver(listener,
                            new IntentFilter("com.yandex.browser.ACTION_DOWNLOAD_COMPLETED"));
                    ((ActivityCallbackDispatcher) defaultTitle)
                            .addListener(new NativeUITasksController$$ExternalSyntheticLambda0(6, this, listener));
                    return;
                }
            case 2:
                {
                    WindowHelper windowHelper = (WindowHelper) updater;
                    AliceActivity$1 preDrawListener = (AliceActivity$1) defaultTitle;
                    // The listener instance built in the constructor is attached to the decor
                    // view's tree observer.
                    windowHelper.getDecor().getViewTreeObserver().addOnPreDrawListener(preDrawListener);
                    return;
                }
            default:
                ((ConfigSaver) defaultTitle)
                        .addListener(new AccessibilityLogOutNotifierListener(this));
                return;
        }
    }
}
