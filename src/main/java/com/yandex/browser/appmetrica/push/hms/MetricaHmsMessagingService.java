/*
 * An Android service that returns null from onBind, so it cannot be bound, and records component
 * usage before the standard service creation.
 */
package com.yandex.browser.appmetrica.push.hms;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.yandex.browser.ComponentsUsage;

public class MetricaHmsMessagingService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        ComponentsUsage.setComponentsUsed();
        super.onCreate();
    }
}
