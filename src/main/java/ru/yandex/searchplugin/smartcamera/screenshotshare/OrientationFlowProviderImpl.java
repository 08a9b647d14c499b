package ru.yandex.searchplugin.smartcamera.screenshotshare;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;

public final class OrientationFlowProviderImpl {

    /**
     * The constructor takes only YandexBrowserMainActivity, but it is kept as a plain Activity.
     */
    public final Activity activity;

    public OrientationFlowProviderImpl(YandexBrowserMainActivity activity) {
        this.activity = activity;
    }
}
