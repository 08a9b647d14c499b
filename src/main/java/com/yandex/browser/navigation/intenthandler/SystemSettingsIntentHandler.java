/*
 * Holds only the main activity, passed in through the constructor; no behaviour is defined here.
 */
package com.yandex.browser.navigation.intenthandler;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;

public final class SystemSettingsIntentHandler {

    public final Activity activity;

    public SystemSettingsIntentHandler(YandexBrowserMainActivity activity) {
        this.activity = activity;
    }
}
