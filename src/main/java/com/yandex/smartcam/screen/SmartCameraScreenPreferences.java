/*
 * Keeps the application context of the given Activity and a preferences object that is created
 * lazily, through a SharedFunction0 over this instance, on first access.
 */
package com.yandex.smartcam.screen;

import android.app.Activity;
import android.content.Context;

import com.yandex.smartcam.SharedFunction0;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class SmartCameraScreenPreferences {
    public final Context context;
    public final Lazy prefs$delegate;

    public SmartCameraScreenPreferences(Activity activity) {
        // Only the application context is stored, so this object does not hold on to the Activity
        // itself.
        Context applicationContext = activity.getApplicationContext();
        this.context = applicationContext;
        this.prefs$delegate = LazyKt.lazy(new SharedFunction0(this, 19));
    }
}
