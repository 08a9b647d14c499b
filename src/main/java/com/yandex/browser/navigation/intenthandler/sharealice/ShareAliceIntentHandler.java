/*
 * Bundles the main activity, image search helpers, Alice intent provider and activator that are
 * passed in at construction. It only stores them in final fields for use by code that holds this
 * handler; it defines no behavior of its own.
 */
package com.yandex.browser.navigation.intenthandler.sharealice;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.lib.alice.AliceIntentProvider;
import com.yandex.browser.sentry.panels.field.phone.ImageSearchOpenHelper;

import ru.yandex.searchplugin.dialog.ImageSearchHelper;

public final class ShareAliceIntentHandler {
    /**
     * Declared as a plain Activity, although the constructor accepts only the main browser
     * activity subclass.
     */
    public final Activity activity;
    public final Activator activator;
    public final AliceIntentProvider aliceIntentProvider;
    public final ImageSearchHelper imageSearchHelper;
    public final ImageSearchOpenHelper imageSearchOpenHelper;

    public ShareAliceIntentHandler(YandexBrowserMainActivity activity, ImageSearchOpenHelper imageSearchOpenHelper, AliceIntentProvider aliceIntentProvider, ImageSearchHelper imageSearchHelper, Activator activator) {
        this.activity = activity;
        this.imageSearchOpenHelper = imageSearchOpenHelper;
        this.aliceIntentProvider = aliceIntentProvider;
        this.imageSearchHelper = imageSearchHelper;
        this.activator = activator;
    }
}
