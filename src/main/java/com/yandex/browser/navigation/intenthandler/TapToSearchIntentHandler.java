/*
 * Gathers the main activity, an image-search open helper, an Alice intent provider, a smart camera
 * screen intent builder and the activator. Each is stored as a public final field from the
 * constructor. No methods act on them here, so any behaviour lies with the code that reads these
 * fields.
 */
package com.yandex.browser.navigation.intenthandler;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.lib.alice.AliceIntentProvider;
import com.yandex.browser.sentry.panels.field.phone.ImageSearchOpenHelper;
import com.yandex.browser.smartcamera.SmartCameraScreenIntentBuilderImpl;

public final class TapToSearchIntentHandler {

    public final Activity activity;
    public final ImageSearchOpenHelper imageSearchOpenHelper;
    public final AliceIntentProvider aliceIntentProvider;
    public final SmartCameraScreenIntentBuilderImpl smartCameraScreenIntentBuilder;
    public final Activator activator;

    public TapToSearchIntentHandler(
        YandexBrowserMainActivity activity, ImageSearchOpenHelper imageSearchOpenHelper,
        AliceIntentProvider aliceIntentProvider, SmartCameraScreenIntentBuilderImpl smartCameraScreenIntentBuilder,
        Activator activator) {
        this.activity = activity;
        this.imageSearchOpenHelper = imageSearchOpenHelper;
        this.aliceIntentProvider = aliceIntentProvider;
        this.smartCameraScreenIntentBuilder = smartCameraScreenIntentBuilder;
        this.activator = activator;
    }
}
