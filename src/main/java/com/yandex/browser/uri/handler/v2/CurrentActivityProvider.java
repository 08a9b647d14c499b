/*
 * Tracks the most recently created Activity through activity lifecycle callbacks and serves it as
 * a Provider.
 */
package com.yandex.browser.uri.handler.v2;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.yandex.browser.utils.SimpleActivityLifecycleCallbacks;

import javax.inject.Provider;

public final class CurrentActivityProvider extends SimpleActivityLifecycleCallbacks
        implements Provider<Activity> {

    public @Nullable Activity currentActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the field whichever activity is destroyed, so get() returns null until another
        // activity is created.
        currentActivity = null;
    }

    @Nullable
    @Override
    public Activity get() {
        return currentActivity;
    }
}
