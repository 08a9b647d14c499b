/*
 * Opens an IoT link by launching the main browser activity with an internal iot-internal URI that
 * carries the link. The URL goes in the uri query parameter next to action=open, and Uri.Builder
 * percent-encodes it. FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing main activity in
 * its task instead of stacking another copy.
 */
package com.yandex.browser.iot;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;


import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.utils.DaggerKt;

/**
 * Opens iot links in the main activity.
 */
public final class CustomQuasarOpenHandlerImpl {

    public final Application application;

    public CustomQuasarOpenHandlerImpl(Application application) {
        this.application = application;
    }

    public final void openQuasar(String url) {
        Application app = application;
        DaggerKt.tryStartActivityNewTask(app, new Intent(app, YandexBrowserMainActivity.class)
                .setData(new Uri.Builder()
                        .scheme("iot-internal")
                        .appendQueryParameter("action", "open")
                        .appendQueryParameter("uri", url)
                        .build())
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
