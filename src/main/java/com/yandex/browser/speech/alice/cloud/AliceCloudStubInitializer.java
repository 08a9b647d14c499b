/*
 * Keeps a reference to the main activity, typed as a plain Activity, and does nothing else.
 */
package com.yandex.browser.speech.alice.cloud;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;

public final class AliceCloudStubInitializer {
    public final Activity activity;

    public AliceCloudStubInitializer(YandexBrowserMainActivity activity) {
        this.activity = activity;
    }
}
