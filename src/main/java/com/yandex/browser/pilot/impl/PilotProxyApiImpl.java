/*
 * Holds the main browser activity given at construction.
 */
package com.yandex.browser.pilot.impl;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;

public final class PilotProxyApiImpl {

    /**
     * Typed as a plain Activity, although the constructor only accepts the main browser activity;
     * it is final, so it never changes after construction.
     */
    public final Activity activity;

    public PilotProxyApiImpl(YandexBrowserMainActivity activity) {
        this.activity = activity;
    }
}
